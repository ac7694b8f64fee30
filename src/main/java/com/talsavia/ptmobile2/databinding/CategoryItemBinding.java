/*
 * Declares the typed icon, title and summary views of a discovery category item and the Category
 * it shows, plus static factories that create a concrete binding through DataBindingUtil. Each
 * inflate overload without a component uses DataBindingUtil.getDefaultComponent(). The overloads
 * without a parent inflate with a null root and attachToRoot false, so the returned view is
 * unattached. Subclasses keep mItem and decide how setItem turns it into view content.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.discovery.DiscoveryFragment;

/**
 * Base binding for layout_discovery_category_item: one entry of the discovery list.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView summaryText;

    /**
     * Holds the category last given to setItem and is what getItem returns; it stays null until
     * one is set.
     */
    @Bindable
    protected DiscoveryFragment.Category mItem;

    protected CategoryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView iconImage,
            TextView titleText,
            TextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.summaryText = summaryText;
    }

    /**
     * Implementations store the item in mItem, since getItem reads that field.
     */
    public abstract void setItem(@Nullable DiscoveryFragment.Category item);

    @Nullable
    public DiscoveryFragment.Category getItem() {
        return mItem;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true the inflated item is added to root, but the binding still
        // wraps the item layout's own root, not root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CategoryItemBinding>inflate(inflater, R.layout.layout_discovery_category_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the layout parameters on the item's root are not resolved against a
        // container, and the caller must add the view itself.
        return DataBindingUtil.<CategoryItemBinding>inflate(inflater, R.layout.layout_discovery_category_item, null, false, bindingComponent);
    }

    public static CategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CategoryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_discovery_category_item.
        return (CategoryItemBinding)bind(bindingComponent, view, R.layout.layout_discovery_category_item);
    }
}
