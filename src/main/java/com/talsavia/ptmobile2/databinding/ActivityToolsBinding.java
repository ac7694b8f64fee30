/*
 * Declares activity_tools' XRecyclerView and holds the ToolsViewModel for the screen. The
 * protected constructor fills the list field from a subclass's bindings array. setViewModel is
 * left to the subclass, which stores the model in mViewModel and requests a rebind, and
 * getViewModel reads that same field back. The static inflate and bind methods pass the
 * activity_tools layout id to DataBindingUtil, so they return the subclass bound to that layout.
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
import com.talsavia.ptmobile2.ui.discovery.tools.ToolsViewModel;
import com.talsavia.ptmobile2.view.XRecyclerView;

/**
 * Base binding for activity_tools: the list of tools.
 */
public abstract class ActivityToolsBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * Written only by the subclass's setViewModel and read in its executeBindings to fill the
     * list.
     */
    @Bindable
    protected ToolsViewModel mViewModel;

    protected ActivityToolsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            XRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Set once; as a final field it cannot be replaced later, so callers can keep the
        // reference.
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; a null model
     * leaves the list's current rows in place.
     */
    public abstract void setViewModel(@Nullable ToolsViewModel viewModel);

    @Nullable
    public ToolsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent, which stays null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters; the view is added to root only when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityToolsBinding>inflate(inflater, R.layout.activity_tools, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no parent layout parameters.
        return DataBindingUtil.<ActivityToolsBinding>inflate(inflater, R.layout.activity_tools, null, false, bindingComponent);
    }

    public static ActivityToolsBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that is already inflated; the layout id picks the binding class.
     */
    public static ActivityToolsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from activity_tools.
        return (ActivityToolsBinding)bind(bindingComponent, view, R.layout.activity_tools);
    }
}
