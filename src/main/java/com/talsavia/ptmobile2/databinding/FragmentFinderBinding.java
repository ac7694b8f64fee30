/*
 * Gives typed access to the views of the fragment_finder layout and exposes its GameGalleryView as
 * a final field. The static inflate overloads create a binding by inflating the layout. The bind
 * overloads attach one to a view that was already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component to its fuller sibling, so every
 * path ends in a single DataBindingUtil call with the fragment_finder layout id.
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
import com.talsavia.ptmobile2.view.GameGalleryView;

/**
 * Base binding for fragment_finder: the gallery of board walls.
 */
public abstract class FragmentFinderBinding extends ViewDataBinding {
    /**
     * Set once by the protected constructor from the view the subclass located, and never
     * reassigned afterward.
     */
    @NonNull
    public final GameGalleryView galleryView;

    protected FragmentFinderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            GameGalleryView galleryView) {
        super(bindingComponent, root, localFieldCount);
        this.galleryView = galleryView;
    }

    @NonNull
    public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view to a parent itself.
        return DataBindingUtil.<FragmentFinderBinding>inflate(inflater, R.layout.fragment_finder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFinderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFinderBinding>inflate(inflater, R.layout.fragment_finder, null, false, bindingComponent);
    }

    public static FragmentFinderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFinderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_finder.
        return (FragmentFinderBinding)bind(bindingComponent, view, R.layout.fragment_finder);
    }
}
