/*
 * Declares the views of activity_topic_detail that callers use: the AppBarLayout, the logo
 * ImageView, the Toolbar, the TabLayout, the title and subtitle TextViews and the ViewPager, plus
 * a slot for a TopicHeaderViewModel. A subclass supplies the views through the protected
 * constructor in that order and implements setViewModel, and getViewModel reads the same viewModel
 * field back. The static inflate and bind methods all end in DataBindingUtil with the
 * activity_topic_detail layout id; the overloads without a component argument use the default
 * component.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.TopicHeaderViewModel;

/**
 * Base binding for activity_topic_detail: the topic header (logo, title, description) in a
 * collapsing app bar above the tabs and pages of the topic's posts.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Named without the m prefix, unlike the other bases here. The subclass's setter writes it and
     * getViewModel reads it.
     */
    @Bindable
    protected TopicHeaderViewModel viewModel;

    /**
     * Each argument goes to the matching final field. Swapping two of the same type, such as
     * titleView and subtitleView, would compile and still bind the wrong views.
     */
    protected ActivityTopicDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppBarLayout appBar,
            ImageView logoView,
            Toolbar toolbar,
            TabLayout tabLayout,
            TextView titleView,
            TextView subtitleView,
            ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.logoView = logoView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }

    /**
     * Abstract here; getViewModel returns whatever the implementation stores in viewModel.
     */
    public abstract void setViewModel(@Nullable TopicHeaderViewModel viewModel);

    @Nullable
    public TopicHeaderViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout parameters for the inflated view; the view is added to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ActivityTopicDetailBinding>inflate(inflater, R.layout.activity_topic_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no parent layout parameters and is not attached.
        return DataBindingUtil.<ActivityTopicDetailBinding>inflate(inflater, R.layout.activity_topic_detail, null, false, bindingComponent);
    }

    public static ActivityTopicDetailBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree; the layout id picks the binding class, and the result is cast
     * to this base type.
     */
    public static ActivityTopicDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from activity_topic_detail.
        return (ActivityTopicDetailBinding)bind(bindingComponent, view, R.layout.activity_topic_detail);
    }
}
