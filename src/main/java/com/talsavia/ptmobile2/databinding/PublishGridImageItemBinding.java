/*
 * Declares the binding base for one image cell of layout_publish_grid_image_item. It exposes the
 * cell's image and delete-button views as final fields, and callers wire these themselves. It has
 * no bindable variables. The inflate overloads create the cell through DataBindingUtil, using the
 * default component when none is given, and bindView wraps a view already inflated from this
 * layout.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.talsavia.ptmobile2.R;

abstract public class PublishGridImageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView image;

    protected PublishGridImageItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageView deleteButton
        , ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.image = image;
    }
    @NonNull
    public static PublishGridImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishGridImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned cell
        // to a parent itself.
        return android.databinding.DataBindingUtil.<PublishGridImageItemBinding>inflate(inflater, R.layout.layout_publish_grid_image_item, null, false, bindingComponent);
    }
    @NonNull
    public static PublishGridImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PublishGridImageItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the cell is added to root; otherwise root only supplies layout
        // params.
        return android.databinding.DataBindingUtil.<PublishGridImageItemBinding>inflate(inflater, R.layout.layout_publish_grid_image_item, root, attachToRoot, bindingComponent);
    }
    public static PublishGridImageItemBinding bindView(@NonNull android.view.View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PublishGridImageItemBinding bindView(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is expected to be the root of this layout for the cast to hold.
        return (PublishGridImageItemBinding)bind(bindingComponent, view, R.layout.layout_publish_grid_image_item);
    }

}
