/*
 * Declares the binding type for layout_main_toolbar: seven toolbar views, a bindable
 * MainViewModel, and static inflate and bind factories. Overloads lacking a DataBindingComponent
 * pass DataBindingUtil's default component to the overload that takes one. The concrete binding
 * supplies setViewModel and locates the views.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MainToolbarBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the toolbar root comes back detached.
        return android.databinding.DataBindingUtil.<MainToolbarBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_main_toolbar, null, false, bindingComponent);
    }
    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainToolbarBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_main_toolbar, root, attachToRoot, bindingComponent);
    }
    public static MainToolbarBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the view must be the root of layout_main_toolbar.
        return (MainToolbarBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_main_toolbar);
    }

    protected MainToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView downloadBadge
        , android.widget.ImageView downloadIcon
        , android.widget.ImageView avatarIcon
        , android.widget.ImageView messageButton
        , android.widget.ImageView searchIcon
        , android.widget.ImageView searchBackground
        , android.widget.TextView searchHint
    ) {
        // localFieldCount is the number of observable slots the base class tracks; the concrete
        // toolbar binding passes 4.
        super(bindingComponent, root, localFieldCount);
        this.downloadBadge = downloadBadge;
        this.downloadIcon = downloadIcon;
        this.avatarIcon = avatarIcon;
        this.messageButton = messageButton;
        this.searchIcon = searchIcon;
        this.searchBackground = searchBackground;
        // All seven views arrive already located and are final, so they stay the same for the
        // binding's life.
        this.searchHint = searchHint;
    }
    @Nullable
    public com.talsavia.ptmobile2.ui.main.MainViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable com.talsavia.ptmobile2.ui.main.MainViewModel viewModel);

    @Bindable
    protected com.talsavia.ptmobile2.ui.main.MainViewModel viewModel;
    @NonNull
    public final android.widget.TextView downloadBadge;
    @NonNull
    public final android.widget.ImageView downloadIcon;
    @NonNull
    public final android.widget.ImageView avatarIcon;
    @NonNull
    public final android.widget.ImageView messageButton;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.ImageView searchBackground;
    @NonNull
    public final android.widget.TextView searchHint;
}
