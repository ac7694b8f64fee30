/*
 * Declares the typed cover, icon, title and two slogan views of an app detail item and the
 * FrontBean.App it shows, plus static factories that create a concrete binding through
 * DataBindingUtil. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Overloads without a parent inflate with a null root and attachToRoot false, returning an
 * unattached view. The subclass keeps mApp in step through setApp and turns it into view content.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

/**
 * Base binding for layout_detail_style: one app shown with its cover, icon, title and slogans.
 */
public abstract class DetailStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView majorText;

    @NonNull
    public final TextView minorText;

    /**
     * Holds the app last passed to setApp and is what getApp returns; it stays null until one is
     * set.
     */
    @Bindable
    protected FrontBean.App mApp;

    /**
     * localFieldCount tells the superclass how many observable fields the subclass tracks; the
     * five views are assigned once here and never change.
     */
    protected DetailStyleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView coverImage,
            ImageView iconImage,
            TextView titleText,
            TextView majorText,
            TextView minorText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.majorText = majorText;
        this.minorText = minorText;
    }

    /**
     * Implementations store the app in mApp, which getApp reads.
     */
    public abstract void setApp(@Nullable FrontBean.App app);

    @Nullable
    public FrontBean.App getApp() {
        return mApp;
    }

    @NonNull
    public static DetailStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the item is added to root, but the binding still wraps the item's
        // own root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DetailStyleBinding>inflate(inflater, R.layout.layout_detail_style, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DetailStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailStyleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent leaves the layout parameters on the item's root unresolved, and the caller
        // must add the view.
        return DataBindingUtil.<DetailStyleBinding>inflate(inflater, R.layout.layout_detail_style, null, false, bindingComponent);
    }

    public static DetailStyleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DetailStyleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from layout_detail_style.
        return (DetailStyleBinding)bind(bindingComponent, view, R.layout.layout_detail_style);
    }
}
