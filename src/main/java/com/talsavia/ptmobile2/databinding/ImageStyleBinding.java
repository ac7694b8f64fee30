/*
 * Declares the binding type for layout_image_style together with its static inflate and bind
 * factories. Each overload without a DataBindingComponent fills in DataBindingUtil's default
 * component and delegates to the overload that takes one. The type holds a bindable PostItem view
 * model, and each concrete binding must supply its setter.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ImageStyleBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public static ImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated root comes back unattached, so the caller must add it
        // to a view hierarchy.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ImageStyleBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_image_style, null, false, bindingComponent);
    }
    @NonNull
    public static ImageStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ImageStyleBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_image_style, root, attachToRoot, bindingComponent);
    }
    public static ImageStyleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageStyleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type, so the view passed in must be the root of
        // layout_image_style.
        return (ImageStyleBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_image_style);
    }

    protected ImageStyleBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem viewModel);

    @Bindable
    protected com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem viewModel;
}
