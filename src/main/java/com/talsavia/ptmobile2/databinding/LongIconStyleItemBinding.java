/*
 * Declares the binding type for layout_long_icon_style_item: the icon and two text views it
 * exposes, a bindable FrontBean.Board, and static inflate and bind factories. Overloads without a
 * DataBindingComponent pass DataBindingUtil's default component to the overload that takes one.
 * The concrete binding supplies setBoard and locates the views.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LongIconStyleItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public static LongIconStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LongIconStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root that the caller must
        // place.
        return android.databinding.DataBindingUtil.<LongIconStyleItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_long_icon_style_item, null, false, bindingComponent);
    }
    @NonNull
    public static LongIconStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LongIconStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LongIconStyleItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_long_icon_style_item, root, attachToRoot, bindingComponent);
    }
    public static LongIconStyleItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LongIconStyleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is cast to this type, so the view must be a root of
        // layout_long_icon_style_item.
        return (LongIconStyleItemBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_long_icon_style_item);
    }

    protected LongIconStyleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView majorTextView
        , android.widget.TextView minorTextView
    ) {
        // The views arrive already located from the subclass and stay fixed for the binding's
        // life, since the fields are final.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.majorTextView = majorTextView;
        this.minorTextView = minorTextView;
    }
    @Nullable
    public com.talsavia.ptmobile2.bean.FrontBean.Board getBoard() {
        return board;
    }

    public abstract void setBoard(@Nullable com.talsavia.ptmobile2.bean.FrontBean.Board board);

    @Bindable
    protected com.talsavia.ptmobile2.bean.FrontBean.Board board;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView majorTextView;
    @NonNull
    public final android.widget.TextView minorTextView;
}
