/*
 * Declares the tab-header binding type, which exposes the badge and title text views and holds the
 * NotifyTab view model. The inflate and bindTo overloads produce a binding for
 * layout_notify_tabhost_item, using the default DataBindingComponent when none is given.
 * Subclasses supply setViewModel and the view updates.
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
import com.talsavia.ptmobile2.ui.notify.NotifyTab;

public abstract class TabhostItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView titleView;

    /**
     * Set only through a subclass's setViewModel; read back by getViewModel.
     */
    @Bindable
    protected NotifyTab viewModel;

    /**
     * localFieldCount is the number of observables the subclass watches; the two views come from
     * the subclass's mapped slots.
     */
    protected TabhostItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView badgeView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.badgeView = badgeView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable NotifyTab viewModel);

    @Nullable
    public NotifyTab getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TabhostItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabhostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent and a false attach flag return a view hierarchy not attached to any
        // parent.
        return (TabhostItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_notify_tabhost_item, null, false, component);
    }

    @NonNull
    public static TabhostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabhostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // The cast fails if the layout resolves to a binding of another type.
        return (TabhostItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_notify_tabhost_item, parent, attachToParent, component);
    }

    public static TabhostItemBinding bindTo(@NonNull View view) {
        return bindTo(view, DataBindingUtil.getDefaultComponent());
    }

    public static TabhostItemBinding bindTo(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that already holds this layout instead of inflating a new one.
        return (TabhostItemBinding) bind(component, view, R.layout.layout_notify_tabhost_item);
    }
}
