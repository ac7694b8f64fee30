/*
 * Declares the typed RecyclerView of a detail gallery layout and static factories that return a
 * concrete binding for that layout from DataBindingUtil. The overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(). Those without a parent inflate unattached, with a
 * null root and attachToRoot false. No bindable data is declared, and the list is reached only
 * through recyclerView.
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

import com.talsavia.ptmobile2.R;

/**
 * Base binding for layout_detail_gallery_style: the horizontal list of a detail gallery.
 */
public abstract class DetailGalleryStyleBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor from the view the subclass maps.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected DetailGalleryStyleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DetailGalleryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, yet the binding still
        // wraps the gallery layout's own root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailGalleryStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DetailGalleryStyleBinding>inflate(inflater, R.layout.layout_detail_gallery_style, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailGalleryStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailGalleryStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, layout parameters declared on the gallery's root are not resolved, and
        // the caller adds the view itself.
        return DataBindingUtil.<DetailGalleryStyleBinding>inflate(inflater, R.layout.layout_detail_gallery_style, null, false, bindingComponent);
    }

    public static DetailGalleryStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DetailGalleryStyleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_detail_gallery_style.
        return (DetailGalleryStyleBinding)bind(bindingComponent, view, R.layout.layout_detail_gallery_style);
    }
}
