/*
 * Binds one gift grid cell layout to a GiftBean.GiftApp value. Callers get an instance from an
 * inflate overload, or call bind on a view that already exists, and then pass an app through
 * setApp. The class keeps the bound app in mApp. It also exposes the icon, title and total views
 * as final fields, which the constructor sets once. A subclass implements setApp and does the work
 * of copying the app into those views.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;

public abstract class GiftGridViewItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.talsavia.ptmobile2.bean.GiftBean.GiftApp mApp;

    /**
     * Only subclasses call this, passing views already found in the inflated layout in a fixed
     * order: icon, title, then total. The local field count goes straight to the base class.
     */
    protected GiftGridViewItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView totalView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.totalView = totalView;
    }
    /**
     * Implementations decide how a new app reaches the views; null is allowed.
     */
    public abstract void setApp(@Nullable com.talsavia.ptmobile2.bean.GiftBean.GiftApp App);
    /**
     * Returns whatever setApp stored last, or null before any call.
     */
    @Nullable
    public com.talsavia.ptmobile2.bean.GiftBean.GiftApp getApp() {
        return mApp;
    }
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView totalView;
    /**
     * Uses the default binding component. attachToRoot decides whether the new cell is added to
     * root.
     */
    @NonNull
    public static GiftGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the cell is returned
        // detached.
        return android.databinding.DataBindingUtil.<GiftGridViewItemBinding>inflate(inflater, R.layout.layout_gift_grid_view_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GiftGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the cell is never attached and gets no layout params from
     * a parent.
     */
    @NonNull
    public static GiftGridViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GiftGridViewItemBinding>inflate(inflater, R.layout.layout_gift_grid_view_item, null, false, bindingComponent);
    }
    public static GiftGridViewItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the root of the gift grid cell layout.
     */
    public static GiftGridViewItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (GiftGridViewItemBinding)bind(bindingComponent, view, R.layout.layout_gift_grid_view_item);
    }
}
