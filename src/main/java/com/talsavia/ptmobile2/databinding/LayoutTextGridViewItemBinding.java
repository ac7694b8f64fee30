/*
 * Gives typed access to the single TextView of the layout_text_grid_view_item layout and one
 * bindable String. The setter is left to the concrete binding. Static factories inflate the layout
 * or attach to an existing view, and use the default binding component when none is given.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

/**
 * LayoutBinding for {@code layout_text_grid_view_item.xml}.
 */
public abstract class LayoutTextGridViewItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    protected String mText;

    /**
     * localFieldCount is passed on so the base class can size its table of observable slots.
     */
    protected LayoutTextGridViewItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    /**
     * Implementations must also mark the binding dirty and request a rebind, or textView keeps its
     * old text.
     */
    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * The view is inflated without a parent and is not attached, so the caller places it.
     */
    @NonNull
    public static LayoutTextGridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTextGridViewItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_text_grid_view_item, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutTextGridViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutTextGridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the view is added to root. Otherwise root only supplies layout
     * params.
     */
    @NonNull
    public static LayoutTextGridViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTextGridViewItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_text_grid_view_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutTextGridViewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This returns the binding already on the view if there is one, otherwise a new one for this
     * layout id.
     */
    public static LayoutTextGridViewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTextGridViewItemBinding)bind(bindingComponent, view, R.layout.layout_text_grid_view_item);
    }
}
