/*
 * Declares the typed handle for the fragment_discovery layout, which exposes one RecyclerView and
 * no bindable variables. The inflate and bind factories pass R.layout.fragment_discovery to the
 * data binding utility and cast the result to this type. Forms without a component use the default
 * one.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsavia.ptmobile2.R;

public abstract class DiscoveryFragmentBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores the recycler view. localFieldCount passes straight to the base class.
     */
    protected DiscoveryFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Builds a detached tree, with no parent and attachToRoot false, using the default component.
     */
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If the binding made for fragment_discovery is not this type, the cast throws
        // ClassCastException.
        return (DiscoveryFragmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_discovery, null, false, bindingComponent);
    }
    /**
     * A given root supplies layout parameters. With attachToRoot true the tree is also added to
     * it.
     */
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoveryFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoveryFragmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_discovery, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from fragment_discovery instead of inflating a new one.
     */
    public static DiscoveryFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoveryFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoveryFragmentBinding)bind(bindingComponent, view, R.layout.fragment_discovery);
    }
}
