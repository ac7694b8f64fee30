/*
 * Abstract typed binding for activity_search_result with one bindable variable, a
 * SearchResultLoader. setViewModel is left to the concrete subclass. getViewModel returns
 * mViewModel, which stays null until something assigns it. The static inflate and bind overloads
 * fill in the default component when none is given, then inflate or bind
 * R.layout.activity_search_result.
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

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.search.SearchResultLoader;

/**
 * Base binding for activity_search_result: the list of apps found.
 */
public abstract class ActivitySearchResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected SearchResultLoader mViewModel;

    protected ActivitySearchResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Final and set only here, from the view the subclass resolved in the layout.
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the subclass. getViewModel sees only what that implementation stores in
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable SearchResultLoader viewModel);

    @Nullable
    public SearchResultLoader getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the generated binding from the layout id; the cast fits only that
        // layout.
        return DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the XML root's layout params are dropped and the view is left
        // unattached.
        return DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, null, false, bindingComponent);
    }

    public static ActivitySearchResultBinding bind(@NonNull View view) {
        // Binds using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from activity_search_result.
        return (ActivitySearchResultBinding)bind(bindingComponent, view, R.layout.activity_search_result);
    }
}
