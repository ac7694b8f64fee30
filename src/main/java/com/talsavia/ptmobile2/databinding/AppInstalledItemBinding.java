/*
 * Declares the views of layout_download_installed_item: two Buttons, an XRatingBar, an icon
 * ImageView, and title and subtitle TextViews. It also holds the FrontBean.App that the row shows.
 * A subclass passes the views to the protected constructor in that order and implements setApp,
 * and getApp reads the mApp field back. The static inflate and bind methods call DataBindingUtil
 * with the layout_download_installed_item id; the overloads without a component argument use the
 * default component.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.view.XRatingBar;

/**
 * Base binding for layout_download_installed_item: one installed app with its icon, name, rating
 * and two action buttons.
 */
public abstract class AppInstalledItemBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final XRatingBar ratingBar;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Written by the subclass's setApp and returned by getApp.
     */
    @Bindable
    protected FrontBean.App mApp;

    /**
     * The arguments map one-to-one onto the final fields. The two Buttons and the two TextViews
     * share types, so their order is checked only by position.
     */
    protected AppInstalledItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button primaryButton,
            Button secondaryButton,
            XRatingBar ratingBar,
            ImageView iconImage,
            TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.ratingBar = ratingBar;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Abstract here; getApp returns whatever the implementation stores in mApp.
     */
    public abstract void setApp(@Nullable FrontBean.App app);

    @Nullable
    public FrontBean.App getApp() {
        return mApp;
    }

    @NonNull
    public static AppInstalledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppInstalledItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters for the row; the row is added to root only when
        // attachToRoot is true.
        return DataBindingUtil.<AppInstalledItemBinding>inflate(inflater, R.layout.layout_download_installed_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppInstalledItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppInstalledItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the row gets no parent layout parameters and is not attached.
        return DataBindingUtil.<AppInstalledItemBinding>inflate(inflater, R.layout.layout_download_installed_item, null, false, bindingComponent);
    }

    public static AppInstalledItemBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a row that is already inflated; the layout id picks the binding class, and the result
     * is cast to this base type.
     */
    public static AppInstalledItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_download_installed_item.
        return (AppInstalledItemBinding)bind(bindingComponent, view, R.layout.layout_download_installed_item);
    }
}
