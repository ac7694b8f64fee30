/*
 * Declares the binding for the activity_topic_select layout. It holds public final fields for the
 * recycler view and toolbar, and a protected view model that subclasses set. Static helpers either
 * inflate the layout or bind an existing view, using DataBindingUtil's default component when none
 * is passed. A subclass supplies the concrete setter and the change tracking.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.TopicListViewModel;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class TopicSelectBinding extends android.databinding.ViewDataBinding {

    /**
     * Read through getViewModel and written by the subclass's setViewModel.
     */
    @Bindable
    protected TopicListViewModel mViewModel;

    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * The subclass passes the view references in this order; localFieldCount is the number of
     * observable slots it will register.
     */
    protected TopicSelectBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, XRecyclerView recyclerView
, android.support.v7.widget.Toolbar toolbar
) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable TopicListViewModel viewModel);

    @Nullable
    public TopicListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the two-argument form, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root view is returned detached.
        return android.databinding.DataBindingUtil.<TopicSelectBinding>inflate(inflater, R.layout.activity_topic_select, null, false, bindingComponent);
    }
    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, its layout params apply to the root; attachToRoot decides
        // whether the root is added to it.
        return android.databinding.DataBindingUtil.<TopicSelectBinding>inflate(inflater, R.layout.activity_topic_select, root, attachToRoot, bindingComponent);
    }
    public static TopicSelectBinding bind(@NonNull android.view.View view) {
        // Expects the root view of an activity_topic_select layout.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TopicSelectBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is needed because the base bind returns the general binding type.
        return (TopicSelectBinding)bind(bindingComponent, view, R.layout.activity_topic_select);
    }
}
