/*
 * Binds one gift list row to a GiftBean.Gift and a GiftFragment.GiftClaimer. A row comes from an
 * inflate overload, or from bind on an existing view, and then receives its gift and claimer
 * through the two setters. The class keeps those variables in mGift and mPresenter. It exposes six
 * row views as final fields set once in the constructor: a button, a progress bar and four text
 * views. Subclasses implement both setters and decide how each variable reaches the views.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;

public abstract class GiftItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.talsavia.ptmobile2.bean.GiftBean.Gift mGift;
    /**
     * Holds the claimer given to setPresenter. It is returned unchanged by getPresenter and is
     * null until set.
     */
    @Bindable
    protected com.talsavia.ptmobile2.ui.detail.tab.GiftFragment.GiftClaimer mPresenter;

    /**
     * Views must come in this order: button, progress bar, then the count, content, title and time
     * text views. Swapping arguments would leave fields pointing at the wrong views.
     */
    protected GiftItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.ProgressBar progressBar
        , android.widget.TextView txtGiftCount
        , android.widget.TextView txtGiftContent
        , android.widget.TextView txtGiftTitle
        , android.widget.TextView txtGiftTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.progressBar = progressBar;
        this.txtGiftCount = txtGiftCount;
        this.txtGiftContent = txtGiftContent;
        this.txtGiftTitle = txtGiftTitle;
        this.txtGiftTime = txtGiftTime;
    }
    /**
     * Implementations choose whether storing a claimer also schedules a redraw.
     */
    public abstract void setPresenter(@Nullable com.talsavia.ptmobile2.ui.detail.tab.GiftFragment.GiftClaimer Presenter);
    @Nullable
    public com.talsavia.ptmobile2.ui.detail.tab.GiftFragment.GiftClaimer getPresenter() {
        return mPresenter;
    }
    /**
     * Implementations decide how a gift, or null, is turned into text and progress.
     */
    public abstract void setGift(@Nullable com.talsavia.ptmobile2.bean.GiftBean.Gift Gift);
    @Nullable
    public com.talsavia.ptmobile2.bean.GiftBean.Gift getGift() {
        return mGift;
    }
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView txtGiftCount;
    @NonNull
    public final android.widget.TextView txtGiftContent;
    @NonNull
    public final android.widget.TextView txtGiftTitle;
    @NonNull
    public final android.widget.TextView txtGiftTime;
    /**
     * Uses the default binding component. attachToRoot decides whether the row joins root.
     */
    @NonNull
    public static com.talsavia.ptmobile2.databinding.GiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.talsavia.ptmobile2.databinding.GiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the gift item layout. With attachToRoot false, root only supplies layout
        // params.
        return android.databinding.DataBindingUtil.<com.talsavia.ptmobile2.databinding.GiftItemBinding>inflate(inflater, R.layout.layout_gift_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.talsavia.ptmobile2.databinding.GiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the row comes back detached and without layout params
     * from a parent.
     */
    @NonNull
    public static com.talsavia.ptmobile2.databinding.GiftItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<com.talsavia.ptmobile2.databinding.GiftItemBinding>inflate(inflater, R.layout.layout_gift_item, null, false, bindingComponent);
    }
    public static com.talsavia.ptmobile2.databinding.GiftItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the root of the gift item layout.
     */
    public static com.talsavia.ptmobile2.databinding.GiftItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.talsavia.ptmobile2.databinding.GiftItemBinding)bind(bindingComponent, view, R.layout.layout_gift_item);
    }
}
