/*
 * Abstract base for the binding of layout_finder_top, holding the FinderTopView found in it as a
 * public final field. Each inflate overload ends in DataBindingUtil.inflate with that layout id
 * and fills in the default DataBindingComponent when none is given. Each bind overload wraps a
 * view already inflated from that layout. Callers use these static factories and read
 * finderTopView, and the subclass supplies the view through the protected constructor.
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
import com.talsavia.ptmobile2.view.FinderTopView;

/**
 * Base binding for layout_finder_top: the top board walls of the finder.
 */
public abstract class FinderTopBinding extends ViewDataBinding {
    @NonNull
    public final FinderTopView finderTopView;

    protected FinderTopBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FinderTopView finderTopView) {
        super(bindingComponent, root, localFieldCount);
        // Set once from the subclass's lookup of the layout's view and never reassigned.
        this.finderTopView = finderTopView;
    }

    @NonNull
    public static FinderTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinderTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FinderTopBinding>inflate(inflater, R.layout.layout_finder_top, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FinderTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the new view is not attached, and no layout params from a parent are
        // applied to it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinderTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FinderTopBinding>inflate(inflater, R.layout.layout_finder_top, null, false, bindingComponent);
    }

    public static FinderTopBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FinderTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_finder_top.
        return (FinderTopBinding)bind(bindingComponent, view, R.layout.layout_finder_top);
    }
}
