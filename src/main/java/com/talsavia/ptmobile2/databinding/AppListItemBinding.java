/*
 * Exposes the six views of layout_app_list_item and one bindable app bean: an action button, two
 * tag views, an icon, a title and a subtitle. The abstract setApp is left to a subclass, which
 * must store into mApp for getApp to return it. The index row binding forwards its own app into
 * this binding through setApp. Every inflate and bind overload targets the same layout id and uses
 * DataBindingUtil's default component when none is passed.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class AppListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.talsavia.ptmobile2.view.MultiStateButton actionButton;
    @NonNull
    public final com.talsavia.ptmobile2.view.TagsView tagsPrimary;
    @NonNull
    public final com.talsavia.ptmobile2.view.TagsView tagsSecondary;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    // variables
    @Bindable
    protected FrontBean.App mApp;

    /**
     * The views arrive in the order the subclass's mapped bindings array supplies them, and
     * localFieldCount counts the observable fields that subclass tracks.
     */
    protected AppListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.talsavia.ptmobile2.view.MultiStateButton actionButton
        , com.talsavia.ptmobile2.view.TagsView tagsPrimary
        , com.talsavia.ptmobile2.view.TagsView tagsSecondary
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.tagsPrimary = tagsPrimary;
        this.tagsSecondary = tagsSecondary;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setApp(@Nullable FrontBean.App app);
    @Nullable
    public FrontBean.App getApp() {
        return mApp;
    }

    @NonNull
    public static AppListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching; use the overload that takes a root when
     * parent layout params are needed.
     */
    @NonNull
    public static AppListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppListItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_app_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static AppListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so it follows the same path as the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AppListItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_app_list_item, root, attachToRoot, bindingComponent);
    }
    public static AppListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from layout_app_list_item.
     */
    public static AppListItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AppListItemBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_app_list_item);
    }
}
