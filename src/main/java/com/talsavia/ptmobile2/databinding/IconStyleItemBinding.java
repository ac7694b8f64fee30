/*
 * Binds an icon-style item layout to a FrontBean.Board. Callers inflate or bind the layout, then
 * pass a board through setBoard. A subclass implements setBoard to fill the icon and title views,
 * which this class keeps as final fields. The board is held in mBoard and returned by getBoard.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;

public abstract class IconStyleItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.talsavia.ptmobile2.bean.FrontBean.Board mBoard;

    /**
     * Subclasses pass the icon view, then the title view, already found in the inflated layout.
     * The local field count goes to the base class.
     */
    protected IconStyleItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    /**
     * Implementations decide how a board, or null, reaches the two views.
     */
    public abstract void setBoard(@Nullable com.talsavia.ptmobile2.bean.FrontBean.Board Board);
    /**
     * Returns the board stored last, or null before setBoard is called.
     */
    @Nullable
    public com.talsavia.ptmobile2.bean.FrontBean.Board getBoard() {
        return mBoard;
    }
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Uses the default binding component. attachToRoot decides whether the item joins root.
     */
    @NonNull
    public static IconStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IconStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return android.databinding.DataBindingUtil.<IconStyleItemBinding>inflate(inflater, R.layout.layout_icon_style_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IconStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the item is returned detached.
     */
    @NonNull
    public static IconStyleItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IconStyleItemBinding>inflate(inflater, R.layout.layout_icon_style_item, null, false, bindingComponent);
    }
    public static IconStyleItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the root of the icon-style item layout.
     */
    public static IconStyleItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IconStyleItemBinding)bind(bindingComponent, view, R.layout.layout_icon_style_item);
    }
}
