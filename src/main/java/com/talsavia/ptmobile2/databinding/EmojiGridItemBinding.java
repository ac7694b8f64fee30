/*
 * Declares the typed emoji TextView of one picker grid item and static factories that return a
 * concrete binding for that layout through DataBindingUtil. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(). Overloads without a parent inflate unattached,
 * with a null root and attachToRoot false. No bindable variable is declared here, and tvEmoji is
 * the only view field.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

/**
 * Base binding for layout_emoji_grid_item: one emoji of the picker.
 */
public abstract class EmojiGridItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEmoji;

    /**
     * The TextView is assigned once here; localFieldCount tells the superclass how many observable
     * fields a subclass tracks.
     */
    protected EmojiGridItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvEmoji) {
        super(bindingComponent, root, localFieldCount);
        this.tvEmoji = tvEmoji;
    }

    @NonNull
    public static EmojiGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the item is added to root, while the binding still wraps the
        // item's own root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmojiGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EmojiGridItemBinding>inflate(inflater, R.layout.layout_emoji_grid_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmojiGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmojiGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the layout parameters on the item's root unresolved, so the caller
        // must add the view to a parent.
        return DataBindingUtil.<EmojiGridItemBinding>inflate(inflater, R.layout.layout_emoji_grid_item, null, false, bindingComponent);
    }

    public static EmojiGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmojiGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_emoji_grid_item.
        return (EmojiGridItemBinding)bind(bindingComponent, view, R.layout.layout_emoji_grid_item);
    }
}
