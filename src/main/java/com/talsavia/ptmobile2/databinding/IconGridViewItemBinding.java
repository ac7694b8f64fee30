/*
 * Binds an icon grid cell to a FrontBean.App. An inflate overload or bind gives the binding, and
 * setApp supplies the app. A subclass then copies the app into the icon and title views, which
 * this class holds as final fields. The app itself is kept in mApp and read back with getApp.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;

public abstract class IconGridViewItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.talsavia.ptmobile2.bean.FrontBean.App mApp;

    /**
     * Subclasses pass the icon view first and the title view second. Both are stored once and
     * never reassigned.
     */
    protected IconGridViewItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    /**
     * Implementations turn an app, or null, into the icon and title shown.
     */
    public abstract void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App);
    @Nullable
    public com.talsavia.ptmobile2.bean.FrontBean.App getApp() {
        return mApp;
    }
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Uses the default binding component. attachToRoot decides whether the cell is added to root.
     */
    @NonNull
    public static IconGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IconGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the cell is returned
        // detached.
        return android.databinding.DataBindingUtil.<IconGridViewItemBinding>inflate(inflater, R.layout.layout_icon_grid_view_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IconGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the cell is never attached.
     */
    @NonNull
    public static IconGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IconGridViewItemBinding>inflate(inflater, R.layout.layout_icon_grid_view_item, null, false, bindingComponent);
    }
    public static IconGridViewItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the root of the icon grid cell layout.
     */
    public static IconGridViewItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (IconGridViewItemBinding)bind(bindingComponent, view, R.layout.layout_icon_grid_view_item);
    }
}
