/*
 * Declares the eight view fields and the gift variable for the activity_game_gift layout, plus
 * static inflate and bind helpers returning the binding for that layout. The protected constructor
 * stores the views it receives. setGift is left to a subclass, which decides how gift data reaches
 * those views.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.discovery.gift.GameGiftViewModel;

public abstract class GameGiftBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final LinearLayout downloadButton;
    @NonNull
    public final LinearLayout titleLayout;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView sizeText;
    // variables
    @Bindable
    protected GameGiftViewModel gift;

    // methods
    protected GameGiftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivIcon, LinearLayout layoutDownload, LinearLayout llDownload, LinearLayout llTitle
            , RelativeLayout rlHead, RecyclerView rvContent, TextView tvDownload, TextView tvSize) {
        // localFieldCount sets how many observables the subclass can watch at once.
        super(bindingComponent, root, localFieldCount);
        this.icon = ivIcon;
        // Parameter and field names differ: layoutDownload becomes downloadLayout and llDownload
        // becomes downloadButton, so check the subclass's casts for which view each one holds.
        this.downloadLayout = layoutDownload;
        this.downloadButton = llDownload;
        this.titleLayout = llTitle;
        this.headLayout = rlHead;
        this.contentList = rvContent;
        this.downloadText = tvDownload;
        this.sizeText = tvSize;
    }

    public abstract void setGift(@Nullable GameGiftViewModel gift);

    @Nullable
    public GameGiftViewModel getGift() {
        return gift;
    }

    /**
     * Uses the default DataBindingComponent, as do the other overloads that take none.
     */
    @NonNull
    public static GameGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Created with no parent and not attached; the caller places the returned root view.
     */
    @NonNull
    public static GameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (GameGiftBinding) DataBindingUtil.inflate(inflater, R.layout.activity_game_gift, null, false, bindingComponent);
    }

    @NonNull
    public static GameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters, and with attachToRoot true the new view is also
     * added to it.
     */
    @NonNull
    public static GameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GameGiftBinding) DataBindingUtil.inflate(inflater, R.layout.activity_game_gift, root, attachToRoot, bindingComponent);
    }

    public static GameGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_game_gift; the layout id decides which binding
     * class is built, which is why the cast holds.
     */
    public static GameGiftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GameGiftBinding) bind(bindingComponent, view, R.layout.activity_game_gift);
    }
}
