/*
 * Holds the fragment_app_list view hierarchy, its recycler view and an AppListViewModel, and
 * offers typed ways to create it. Every inflate overload ends in DataBindingUtil.inflate with that
 * layout, and the bind overloads wrap a view already inflated from it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Storing the view model and scheduling a
 * rebind is left to the concrete subclass.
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

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.common.AppListViewModel;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class AppListBinding extends ViewDataBinding {

    @Bindable
    protected AppListViewModel mViewModel;

    @NonNull
    public final XRecyclerView mRecyclerView;

    protected AppListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , XRecyclerView rvRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = rvRecyclerView;
    }
    /**
     * Implementations must assign mViewModel and request a rebind; until the first call
     * getViewModel returns null.
     */
    public abstract void setViewModel(@Nullable AppListViewModel viewModel);
    @Nullable
    public AppListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached: a null root with attachToRoot false, so the caller adds the returned root
     * view itself.
     */
    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (AppListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_app_list, null, false, bindingComponent);
    }
    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AppListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_app_list, root, attachToRoot, bindingComponent);
    }
    public static AppListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view is the root of a fragment_app_list layout.
     */
    public static AppListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AppListBinding)bind(bindingComponent, view, R.layout.fragment_app_list);
    }
}
