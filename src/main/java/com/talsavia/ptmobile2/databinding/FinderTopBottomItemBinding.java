/*
 * Abstract base for the binding of layout_finder_top_bottom_item, which exposes no child view and
 * no variable, only the root that every ViewDataBinding has. The static inflate overloads pass
 * that layout id to DataBindingUtil.inflate and add the default DataBindingComponent when none is
 * given. The bind overloads attach a binding to a view already inflated from that layout.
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

/**
 * Base binding for layout_finder_top_bottom_item: the closing row of the finder top.
 */
public abstract class FinderTopBottomItemBinding extends ViewDataBinding {
    protected FinderTopBottomItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // localFieldCount is the number of observable fields the subclass tracks; the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static FinderTopBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinderTopBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false but a non-null root, root only supplies layout params and the
        // view comes back unattached.
        return DataBindingUtil.<FinderTopBottomItemBinding>inflate(inflater, R.layout.layout_finder_top_bottom_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FinderTopBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinderTopBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Same as passing a null parent and attachToRoot false to the four-argument overload.
        return DataBindingUtil.<FinderTopBottomItemBinding>inflate(inflater, R.layout.layout_finder_top_bottom_item, null, false, bindingComponent);
    }

    public static FinderTopBottomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FinderTopBottomItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_finder_top_bottom_item.
        return (FinderTopBottomItemBinding)bind(bindingComponent, view, R.layout.layout_finder_top_bottom_item);
    }
}
