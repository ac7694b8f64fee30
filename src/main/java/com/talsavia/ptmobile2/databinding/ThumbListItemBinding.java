/*
 * Declares the binding type for a notification thumbnail row. It exposes the row's root layout, an
 * overlay view, the icon and three text views, and holds the bound NotifyItemViewModel. The
 * inflate and bindTo overloads produce a binding for layout_notify_thumb_list_item, using the
 * default DataBindingComponent when none is given. Subclasses supply setViewModel and the view
 * updates.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel;

public abstract class ThumbListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final View hiddenOverlay;

    @NonNull
    public final ImageView iconView;

    /**
     * Named item but set through setViewModel and read through getViewModel.
     */
    @Bindable
    protected NotifyListViewModel.NotifyItemViewModel item;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount is the number of observables the subclass watches; the views arrive already
     * mapped from the subclass's binding slots.
     */
    protected ThumbListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View hiddenOverlay, ImageView iconView, TextView contentView, TextView dateView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.hiddenOverlay = hiddenOverlay;
        this.iconView = iconView;
        this.contentView = contentView;
        this.dateView = dateView;
        this.nameView = nameView;
    }

    public abstract void setViewModel(@Nullable NotifyListViewModel.NotifyItemViewModel item);

    @Nullable
    public NotifyListViewModel.NotifyItemViewModel getViewModel() {
        return item;
    }

    @NonNull
    public static ThumbListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThumbListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and a false attach flag return a hierarchy not yet attached to any parent.
        return (ThumbListItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_notify_thumb_list_item, null, false, component);
    }

    @NonNull
    public static ThumbListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThumbListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // The cast fails if the layout resolves to a binding of another type.
        return (ThumbListItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_notify_thumb_list_item, parent, attachToParent, component);
    }

    public static ThumbListItemBinding bindTo(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    public static ThumbListItemBinding bindTo(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (ThumbListItemBinding) bind(component, view, R.layout.layout_notify_thumb_list_item);
    }
}
