/*
 * Holds typed references to the views of layout_big_detail_style: cover and icon images plus
 * score, major and title texts. It also holds one bindable FrontBean.Board. getBoard reads the
 * stored board back, while setBoard is abstract so the concrete binding can mark itself dirty and
 * schedule a rebind when the board changes. The inflate and bindView overloads mirror each other:
 * those without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the full
 * form.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class LayoutBigDetailStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView majorText;
    @NonNull
    public final TextView titleText;
    /**
     * May be null; it is protected so the subclass can store it in setBoard and read it when
     * binding.
     */
    @Bindable
    protected FrontBean.Board board;

    protected LayoutBigDetailStyleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView coverImage, ImageView iconImage, TextView scoreText, TextView majorText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.scoreText = scoreText;
        this.majorText = majorText;
        this.titleText = titleText;
    }
    /**
     * An implementation must store the board in the protected field and request a rebind; the
     * views change on the next binding pass, not inside this call.
     */
    public abstract void setBoard(@Nullable FrontBean.Board board);
    @Nullable
    public FrontBean.Board getBoard() {
        return board;
    }

    @NonNull
    public static LayoutBigDetailStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBigDetailStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutBigDetailStyleBinding)DataBindingUtil.<LayoutBigDetailStyleBinding>inflate(inflater, R.layout.layout_big_detail_style, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutBigDetailStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBigDetailStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent with attachToRoot false lets the layout's root take layout params from
        // that parent without being added to it.
        return (LayoutBigDetailStyleBinding)DataBindingUtil.<LayoutBigDetailStyleBinding>inflate(inflater, R.layout.layout_big_detail_style, root, attachToRoot, bindingComponent);
    }
    public static LayoutBigDetailStyleBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutBigDetailStyleBinding bindView(@NonNull View root, @Nullable DataBindingComponent component) {
        return (LayoutBigDetailStyleBinding)bind(component, root, R.layout.layout_big_detail_style);
    }
}
