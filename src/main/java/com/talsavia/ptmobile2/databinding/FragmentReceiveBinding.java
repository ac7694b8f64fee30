/*
 * Gives typed access to the fragment_receive layout: a GiftGridView plus a bindable
 * ReceiveViewModel. The model is read back through getViewModel. Writing it is left to the
 * abstract setViewModel, which the concrete subclass implements so it can schedule the grid
 * update. The inflate overloads create the binding by inflating the layout, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default component.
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
import com.talsavia.ptmobile2.ui.discovery.gift.mygift.ReceiveViewModel;
import com.talsavia.ptmobile2.view.GiftGridView;

/**
 * Base binding for fragment_receive: the grid of games that have gifts to receive.
 */
public abstract class FragmentReceiveBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor from the view the subclass passes in.
     */
    @NonNull
    public final GiftGridView giftGridView;

    /**
     * Holds null until setViewModel is called, and getViewModel returns it as is.
     */
    @Bindable
    protected ReceiveViewModel mViewModel;

    protected FragmentReceiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            GiftGridView giftGridView) {
        super(bindingComponent, root, localFieldCount);
        this.giftGridView = giftGridView;
    }

    /**
     * The subclass stores the model here and decides when the grid is refreshed from it.
     */
    public abstract void setViewModel(@Nullable ReceiveViewModel viewModel);

    @Nullable
    public ReceiveViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters, and the caller must
        // add the returned root view to a parent.
        return DataBindingUtil.<FragmentReceiveBinding>inflate(inflater, R.layout.fragment_receive, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentReceiveBinding>inflate(inflater, R.layout.fragment_receive, null, false, bindingComponent);
    }

    public static FragmentReceiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the base class's bind, which returns a binding already kept on the view or builds one
     * for fragment_receive.
     */
    public static FragmentReceiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_receive.
        return (FragmentReceiveBinding)bind(bindingComponent, view, R.layout.fragment_receive);
    }
}
