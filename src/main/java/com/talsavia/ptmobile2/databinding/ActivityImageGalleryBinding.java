/*
 * Declares the binding for the activity_image_gallery layout: it exposes the ImageGallery view and
 * a bindable raw List slot whose setter the subclass supplies. The inflate overloads without a
 * DataBindingComponent pass DataBindingUtil's default component to the fuller overloads, which
 * inflate R.layout.activity_image_gallery. bind wraps a view that was already inflated from that
 * layout.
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

import com.talsavia.ptmobile2.view.ImageGallery;

import java.util.List;

public abstract class ActivityImageGalleryBinding extends ViewDataBinding {
    @NonNull
    public final ImageGallery imageGallery;
    /**
     * An untyped List holding whatever was last passed to setItems; it is null until set.
     */
    @Bindable
    protected List items;

    protected ActivityImageGalleryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageGallery imageGallery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageGallery = imageGallery;
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false for attach give a root that is not added to any view group.
        return (ActivityImageGalleryBinding)DataBindingUtil.<ActivityImageGalleryBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.activity_image_gallery, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is not null, the inflated layout is added to root.
        return (ActivityImageGalleryBinding)DataBindingUtil.<ActivityImageGalleryBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.activity_image_gallery, root, attachToRoot, bindingComponent);
    }

    public static ActivityImageGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityImageGalleryBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from activity_image_gallery, since that layout id is
        // what bind is given.
        return (ActivityImageGalleryBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.activity_image_gallery);
    }

    @Nullable
    public List getItems() {
        return items;
    }

    public abstract void setItems(@Nullable List items);
}
