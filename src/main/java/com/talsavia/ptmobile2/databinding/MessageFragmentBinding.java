/*
 * Base binding for fragment_message that holds an XRecyclerView and a nullable
 * NotifyListViewModel. The model field is @Bindable and protected so that the generated subclass
 * can assign it in setViewModel, which is abstract here. getViewModel only reads that field. The
 * static inflate and bind overloads pass R.layout.fragment_message to DataBindingUtil or to
 * ViewDataBinding.bind. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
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

import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class MessageFragmentBinding extends ViewDataBinding {

    /**
     * Null until setViewModel assigns it; getViewModel returns it unchanged.
     */
    @Nullable
    @Bindable
    protected com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel mViewModel;

    @NonNull
    public final XRecyclerView recyclerView;

    /**
     * The subclass passes its slot count and the XRecyclerView it found in the inflated tree.
     */
    protected MessageFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , XRecyclerView recyclerView
    ) {
        super (_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation decides which flags to mark and whether to request a rebind.
     */
    public abstract void setViewModel(@Nullable com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel viewModel);
    @Nullable
    public  com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // params.
        return DataBindingUtil.<MessageFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root stays detached.
        return DataBindingUtil.<MessageFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_message, null, false, bindingComponent);
    }
    public static MessageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MessageFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_message.
        return (MessageFragmentBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.fragment_message);
    }
}
