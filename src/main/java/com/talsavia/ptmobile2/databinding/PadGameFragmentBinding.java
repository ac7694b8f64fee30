/*
 * Base binding for fragment_pad_game, whose only named view is an ObservableItemRecyclerView. It
 * keeps a nullable PadGamePresenter in the @Bindable mViewModel field. setViewModel is left
 * abstract for the subclass, and getViewModel reads the field. The static inflate and bind
 * overloads pass R.layout.fragment_pad_game to DataBindingUtil or to ViewDataBinding.bind. When no
 * component is given, they use DataBindingUtil.getDefaultComponent().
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

import com.talsavia.ptmobile2.view.ObservableItemRecyclerView;

public abstract class PadGameFragmentBinding extends ViewDataBinding {

    /**
     * Holds a PadGamePresenter, although the name and accessors say view model; null until
     * setViewModel runs.
     */
    @Nullable
    @Bindable
    protected com.talsavia.ptmobile2.ui.pad.PadGamePresenter mViewModel;

    @NonNull
    public final ObservableItemRecyclerView recyclerView;

    /**
     * The subclass passes its slot count and the recycler it found.
     */
    protected PadGameFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ObservableItemRecyclerView recyclerView
    ) {
        super (_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation sets the dirty flags and requests the rebind.
     */
    public abstract void setViewModel(@Nullable com.talsavia.ptmobile2.ui.pad.PadGamePresenter viewModel);
    @Nullable
    public  com.talsavia.ptmobile2.ui.pad.PadGamePresenter getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PadGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated root is added to root or only takes its layout
        // params.
        return DataBindingUtil.<PadGameFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_pad_game, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PadGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PadGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PadGameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false leave the inflated root detached.
        return DataBindingUtil.<PadGameFragmentBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.fragment_pad_game, null, false, bindingComponent);
    }
    public static PadGameFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PadGameFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_pad_game.
        return (PadGameFragmentBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.fragment_pad_game);
    }
}
