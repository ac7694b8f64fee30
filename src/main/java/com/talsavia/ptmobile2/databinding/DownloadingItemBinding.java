/*
 * Declares the binding for an in-progress download row. It holds the row's buttons, progress
 * container, icon and text views, and an app variable. It also provides static factories that
 * inflate layout_downloading_item or bind an existing view through DataBindingUtil. A concrete
 * subclass supplies setApp and the update pass that fills these views.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class DownloadingItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected FrontBean.App mApp;

    /**
     * The subclass passes the views in by their binding index; _localFieldCount sizes the
     * observable slots.
     */
    protected DownloadingItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, Button deleteButton, FrameLayout progressContainer, ImageView iconView, TextView sizeText, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.deleteButton = deleteButton;
        this.progressContainer = progressContainer;
        this.iconView = iconView;
        this.sizeText = sizeText;
        this.titleText = titleText;
    }
    /**
     * The implementation must store the app, mark the binding dirty and request a rebind.
     */
    public abstract void setApp(@Nullable FrontBean.App app);
    @Nullable
    public FrontBean.App getApp() {
        return mApp;
    }

    @NonNull
    public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without an explicit component, the default DataBindingComponent is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DownloadingItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_downloading_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DownloadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach; the caller places the root view.
        return android.databinding.DataBindingUtil.<DownloadingItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_downloading_item, null, false, bindingComponent);
    }
    public static DownloadingItemBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DownloadingItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The general bind result is cast to this binding type.
        return (DownloadingItemBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_downloading_item);
    }
}
