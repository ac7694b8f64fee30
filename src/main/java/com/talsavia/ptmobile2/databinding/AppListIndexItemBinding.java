/*
 * Exposes the views and bindable values of the indexed app-list row layout,
 * layout_app_list_index_item: a FrameLayout container, a label TextView, an app bean and an int
 * position. A subclass supplies the setters, which must store into mApp and mPosition for the
 * getters to return them. The static inflate and bind overloads all target the same layout id
 * through DataBindingUtil or ViewDataBinding.bind, and fall back to DataBindingUtil's default
 * binding component when none is given.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class AppListIndexItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.TextView label;
    // variables
    @Bindable
    protected FrontBean.App mApp;
    @Bindable
    protected int mPosition;

    /**
     * The two views arrive from the subclass's mapped bindings array, and localFieldCount is the
     * number of observable fields that subclass tracks.
     */
    protected AppListIndexItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , android.widget.TextView label
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.label = label;
    }
    public abstract void setApp(@Nullable FrontBean.App app);
    @Nullable
    public FrontBean.App getApp() {
        return mApp;
    }
    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static AppListIndexItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so parent layout params are not applied and
     * the caller must add the returned root view itself.
     */
    @NonNull
    public static AppListIndexItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppListIndexItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_app_list_index_item, null, false, bindingComponent);
    }
    @NonNull
    public static AppListIndexItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppListIndexItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppListIndexItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_app_list_index_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, and the cast assumes that view came from
     * layout_app_list_index_item.
     */
    public static AppListIndexItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AppListIndexItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AppListIndexItemBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_app_list_index_item);
    }
}
