/*
 * Base binding for fragment_post_comment that exposes the layout's XRecyclerView and declares no
 * bindable variable. Static inflate overloads call DataBindingUtil.inflate with
 * R.layout.fragment_post_comment, and the bind overloads call ViewDataBinding.bind with the same
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class PostCommentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * The subclass passes its observable slot count and the XRecyclerView it found by id.
     */
    protected PostCommentFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView recyclerView
    ) {
        super (_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PostCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // params.
        return DataBindingUtil.<PostCommentFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_post_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PostCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false leave the inflated root detached.
        return DataBindingUtil.<PostCommentFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_post_comment, null, false, bindingComponent);
    }
    public static PostCommentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PostCommentFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_post_comment.
        return (PostCommentFragmentBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.fragment_post_comment);
    }
}
