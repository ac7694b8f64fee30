/*
 * Holds the fragment_comment view hierarchy and its recycler view, with typed inflate and bind
 * helpers that all resolve to that layout. Unlike AppListBinding it declares no layout variable,
 * so the binding itself puts no data into mRecyclerView.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class CommentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final XRecyclerView mRecyclerView;

    /**
     * localFieldCount sizes the slots for observed fields; the subclass passes 0 because it
     * observes nothing.
     */
    protected CommentFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , XRecyclerView rvRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = rvRecyclerView;
    }

    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null root with attachToRoot false, so the returned root view is not yet in any
     * parent.
     */
    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CommentFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_comment, null, false, bindingComponent);
    }
    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated layout is added to root; a non-null root also supplies
     * the layout parameters.
     */
    @NonNull
    public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommentFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_comment, root, attachToRoot, bindingComponent);
    }
    public static CommentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view is the root of a fragment_comment layout.
     */
    public static CommentFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommentFragmentBinding)bind(bindingComponent, view, R.layout.fragment_comment);
    }
}
