/*
 * Declares the typed handle for the fragment_download_installed layout, holding one
 * ObservableItemRecyclerView named installedList and no bindable variables. Instances come from
 * the inflate factories, which inflate the layout through the data binding utility, or from bind,
 * which wraps an existing view. Each factory casts the result to this type and uses the default
 * component when none is given.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.view.ObservableItemRecyclerView;

public abstract class InstalledDownloadFragmentBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ObservableItemRecyclerView installedList;

    /**
     * Only stores installedList. localFieldCount goes to the base class as the number of
     * observables a subclass may register.
     */
    protected InstalledDownloadFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ObservableItemRecyclerView installedList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.installedList = installedList;
    }
    /**
     * Builds a detached tree, with no parent and attachToRoot false, using the default component.
     */
    @NonNull
    public static InstalledDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InstalledDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // If the binding made for fragment_download_installed is not this type, the cast throws
        // ClassCastException.
        return (InstalledDownloadFragmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_download_installed, null, false, bindingComponent);
    }
    /**
     * A given root supplies layout parameters. With attachToRoot true the new tree is also added
     * to it.
     */
    @NonNull
    public static InstalledDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InstalledDownloadFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InstalledDownloadFragmentBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_download_installed, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from fragment_download_installed instead of inflating a
     * new one.
     */
    public static InstalledDownloadFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InstalledDownloadFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inherited bind receives the layout id, and the result is cast to this type.
        return (InstalledDownloadFragmentBinding)bind(bindingComponent, view, R.layout.fragment_download_installed);
    }
}
