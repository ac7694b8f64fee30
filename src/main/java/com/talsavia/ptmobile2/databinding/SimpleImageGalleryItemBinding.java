/*
 * Declares the two bound properties of a gallery image cell, the item and the event handler, plus
 * static factories that inflate or attach simple_image_gallery_item_view through DataBindingUtil.
 * Unlike the other bases in this package, it keeps no view references. Both setters are abstract,
 * so an implementing class decides how the item reaches the image and how a click reaches the
 * handler. The overloads without a component forward DataBindingUtil.getDefaultComponent().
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
import com.talsavia.ptmobile2.view.SimpleImageGalleryView;

/**
 * Base binding for simple_image_gallery_item_view: one image of a SimpleImageGalleryView, sized
 * and loaded from its item; a click reports the item's index to the event handler.
 */
public abstract class SimpleImageGalleryItemBinding extends ViewDataBinding {
    /**
     * getItem and getEventHandler return these fields as they stand, and they are null unless
     * something has assigned them.
     */
    @Bindable
    protected SimpleImageGalleryView.Item item;

    @Bindable
    protected SimpleImageGalleryView.EventHandler eventHandler;

    /**
     * No views are passed in; only localFieldCount reaches ViewDataBinding.
     */
    protected SimpleImageGalleryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Abstract, with null allowed; the item and the handler are set through separate calls.
     */
    public abstract void setItem(@Nullable SimpleImageGalleryView.Item item);

    @Nullable
    public SimpleImageGalleryView.Item getItem() {
        return item;
    }

    public abstract void setEventHandler(@Nullable SimpleImageGalleryView.EventHandler eventHandler);

    @Nullable
    public SimpleImageGalleryView.EventHandler getEventHandler() {
        return eventHandler;
    }

    @NonNull
    public static SimpleImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the layout params be built for that parent even when attachToRoot is
        // false.
        return DataBindingUtil.<SimpleImageGalleryItemBinding>inflate(inflater, R.layout.simple_image_gallery_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SimpleImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SimpleImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: the caller must add the returned view to a parent.
        return DataBindingUtil.<SimpleImageGalleryItemBinding>inflate(inflater, R.layout.simple_image_gallery_item_view, null, false, bindingComponent);
    }

    public static SimpleImageGalleryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleImageGalleryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from simple_image_gallery_item_view.
        return (SimpleImageGalleryItemBinding)bind(bindingComponent, view, R.layout.simple_image_gallery_item_view);
    }
}
