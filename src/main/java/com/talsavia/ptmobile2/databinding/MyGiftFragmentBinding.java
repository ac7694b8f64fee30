/*
 * Base binding for fragment_my_gift that holds a RecyclerView and a nullable MyGiftViewModel. The
 * model field is @Bindable and protected, and the subclass implements the abstract setViewModel.
 * getViewModel returns the field as it stands. Each static inflate and bind overload reaches
 * DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_my_gift. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class MyGiftFragmentBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setViewModel assigns it.
     */
    @Nullable
    @Bindable
    protected com.talsavia.ptmobile2.ui.discovery.gift.mygift.MyGiftViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies its observable slot count and the RecyclerView it found.
     */
    protected MyGiftFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super (_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * How a new model is stored and whether a rebind follows depends on the implementing class.
     */
    public abstract void setViewModel(@Nullable com.talsavia.ptmobile2.ui.discovery.gift.mygift.MyGiftViewModel viewModel);
    @Nullable
    public  com.talsavia.ptmobile2.ui.discovery.gift.mygift.MyGiftViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MyGiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // params.
        return DataBindingUtil.<MyGiftFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_my_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyGiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyGiftFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false leave the inflated root detached.
        return DataBindingUtil.<MyGiftFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_my_gift, null, false, bindingComponent);
    }
    public static MyGiftFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyGiftFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_my_gift.
        return (MyGiftFragmentBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.fragment_my_gift);
    }
}
