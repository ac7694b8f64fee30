/*
 * Abstract base for the binding of fragment_download_updatable, exposing its
 * ObservableItemRecyclerView as the public final updatableList. The subclass finds that list by id
 * and passes it to the protected constructor, and this class declares no variables. The inflate
 * overloads load the layout through DataBindingUtil, using the default DataBindingComponent when
 * none is passed, and the bind overloads wrap a view already inflated from it.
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
import com.talsavia.ptmobile2.view.ObservableItemRecyclerView;

/**
 * Base binding for fragment_download_updatable: the list of apps that have an update.
 */
public abstract class FragmentDownloadUpdatableBinding extends ViewDataBinding {
    @NonNull
    public final ObservableItemRecyclerView updatableList;

    protected FragmentDownloadUpdatableBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ObservableItemRecyclerView updatableList) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once and never changed; no binding pass sets anything on the list.
        this.updatableList = updatableList;
    }

    @NonNull
    public static FragmentDownloadUpdatableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDownloadUpdatableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new view is added to root, yet the returned binding is for
        // the inflated layout, not for root.
        return DataBindingUtil.<FragmentDownloadUpdatableBinding>inflate(inflater, R.layout.fragment_download_updatable, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDownloadUpdatableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDownloadUpdatableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDownloadUpdatableBinding>inflate(inflater, R.layout.fragment_download_updatable, null, false, bindingComponent);
    }

    public static FragmentDownloadUpdatableBinding bind(@NonNull View view) {
        // The default component is null if the app never set one, and that null is then passed
        // through to the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDownloadUpdatableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_download_updatable.
        return (FragmentDownloadUpdatableBinding)bind(bindingComponent, view, R.layout.fragment_download_updatable);
    }
}
