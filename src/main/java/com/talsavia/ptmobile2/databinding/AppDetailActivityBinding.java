/*
 * Declares the typed handle for the activity_app_detail layout. It holds twelve views as final
 * public fields and two bindable variables, a view model and a download task, whose setters a
 * subclass must supply. Callers get an instance from the inflate or bind factories, which pass
 * R.layout.activity_app_detail to the data binding utility and cast the result. They then hand it
 * data through setViewModel and setAppInfo.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.view.AnimDownloadProgressButton;
import com.talsavia.ptmobile2.view.TagsView;
import com.talsavia.ptmobile2.view.XRatingBar;

/**
 * Abstract because storing the variables and rebinding is left to a subclass; this type only fixes
 * the view fields and the factories.
 */
public abstract class AppDetailActivityBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final XRatingBar ratingBar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AnimDownloadProgressButton downloadProgress;

    @NonNull
    public final TagsView tagsView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final ViewPager viewPager;

    // variables
    @Nullable
    @Bindable
    protected AppDetailViewModel viewModel;

    @Nullable
    @Bindable
    protected InstallableDownloadTask appInfo;

    /**
     * Only stores the views the subclass has already found and cast. localFieldCount goes to the
     * base class as the number of observables the subclass may register.
     */
    protected AppDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , XRatingBar ratingBar
        , Button actionButton
        , AnimDownloadProgressButton downloadProgress
        , TagsView tagsView
        , ImageView iconView
        , ImageView coverImage
        , Toolbar toolbar
        , TabLayout tabLayout
        , TextView titleText
        , TextView subtitleText
        , TextView ratingText
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ratingBar = ratingBar;
        this.actionButton = actionButton;
        this.downloadProgress = downloadProgress;
        this.tagsView = tagsView;
        this.iconView = iconView;
        this.coverImage = coverImage;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.ratingText = ratingText;
        this.viewPager = viewPager;
    }
    /**
     * Left abstract. getViewModel returns the protected viewModel field, which stays null until a
     * subclass setter stores a value.
     */
    public abstract void setViewModel(@Nullable AppDetailViewModel viewModel);
    @Nullable
    public AppDetailViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Left abstract like setViewModel. getAppInfo returns the protected appInfo field, which is
     * null until a subclass stores a value.
     */
    public abstract void setAppInfo(@Nullable InstallableDownloadTask appInfo);
    @Nullable
    public InstallableDownloadTask getAppInfo() {
        return appInfo;
    }
    /**
     * Uses the default DataBindingComponent. Like the two-argument form, it builds a detached tree
     * with no parent and attachToRoot false.
     */
    @NonNull
    public static AppDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast only holds if the binding made for activity_app_detail is a subclass of this
        // type; otherwise it throws ClassCastException.
        return (AppDetailActivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_app_detail, null, false, bindingComponent);
    }
    /**
     * A given root supplies layout parameters. With attachToRoot true the new tree is also added
     * to root.
     */
    @NonNull
    public static AppDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AppDetailActivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_app_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from activity_app_detail instead of inflating a new one,
     * using the default component.
     */
    public static AppDetailActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AppDetailActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inherited bind receives the layout id so the binding for activity_app_detail is
        // returned, and the result is then cast to this type.
        return (AppDetailActivityBinding)bind(bindingComponent, view, R.layout.activity_app_detail);
    }
}
