/*
 * Base binding for the fragment_gift layout. It exposes that layout's RecyclerView and provides
 * static factories that inflate or bind the layout through DataBindingUtil. Each inflate and bind
 * overload ends in a call that names R.layout.fragment_gift. Overloads called without a component
 * pass DataBindingUtil.getDefaultComponent(). No bindable variable is declared.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class GiftFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the subclass finds
     * the recycler view before calling this.
     */
    protected GiftFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super (_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GiftFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the inflated root is left detached.
        return DataBindingUtil.<GiftFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_gift, null, false, bindingComponent);
    }
    public static GiftFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GiftFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_gift.
        return (GiftFragmentBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.fragment_gift);
    }
}
