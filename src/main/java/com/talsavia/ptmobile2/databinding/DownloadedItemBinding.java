/*
 * Abstract binding for the downloaded-item layout. It holds the six views found in that layout
 * plus the bound FrontBean.App. Its static inflate and bind factories go through DataBindingUtil
 * with the layout_downloaded_item id. A concrete subclass supplies the views through the
 * constructor and implements setApp. getApp only returns what is stored in mApp.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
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

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class DownloadedItemBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView infoText;

    @Bindable
    protected FrontBean.App mApp;

    /**
     * The parameter order differs from the field order, with frameContainer before icon, so a
     * subclass must pass the views in this constructor's order.
     */
    protected DownloadedItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton, FrameLayout frameContainer, ImageView icon
        , TextView titleText, TextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.frameContainer = frameContainer;
        this.icon = icon;
        this.titleText = titleText;
        this.infoText = infoText;
    }

    /**
     * Abstract; the subclass decides how a new app, or null, is stored and bound to the views.
     */
    public abstract void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App app);

    @Nullable
    public com.talsavia.ptmobile2.bean.FrontBean.App getApp() {
        return mApp;
    }

    @NonNull
    public static DownloadedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument factory uses the default binding component, no parent and no attaching,
        // so the caller adds the returned root view itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DownloadedItemBinding>inflate(inflater, R.layout.layout_downloaded_item, null, false, bindingComponent);
    }

    @NonNull
    public static DownloadedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DownloadedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DownloadedItemBinding>inflate(inflater, R.layout.layout_downloaded_item, root, attachToRoot, bindingComponent);
    }

    public static DownloadedItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DownloadedItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the cast relies on the layout id resolving to
        // this binding type.
        return (DownloadedItemBinding)bind(bindingComponent, view, R.layout.layout_downloaded_item);
    }
}
