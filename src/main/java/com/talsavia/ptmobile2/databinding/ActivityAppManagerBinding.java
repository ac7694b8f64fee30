/*
 * Gives typed access to the activity_app_manager layout. The toolbar, the AppManagerTabLayout and
 * the ViewPager are exposed as final fields. The static factories either inflate the layout or
 * wrap a root view that is already inflated. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its fuller form, so all six factories end in either
 * DataBindingUtil.inflate or bind.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.download.AppManagerTabLayout;

public abstract class ActivityAppManagerBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppManagerTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * A concrete subclass calls this once it has found the three views; localFieldCount is passed
     * to ViewDataBinding as the number of observable fields that subclass tracks.
     */
    protected ActivityAppManagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Toolbar toolbar, AppManagerTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the returned root has no parent and
        // takes no layout params from a container; the caller must add it to a view tree.
        return (ActivityAppManagerBinding)DataBindingUtil.<ActivityAppManagerBinding>inflate(inflater, R.layout.activity_app_manager, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAppManagerBinding)DataBindingUtil.<ActivityAppManagerBinding>inflate(inflater, R.layout.activity_app_manager, root, attachToRoot, bindingComponent);
    }
    public static ActivityAppManagerBinding bindView(@NonNull View root) {
        return bindView(root, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAppManagerBinding bindView(@NonNull View root, @Nullable DataBindingComponent component) {
        // No views are created here: bind only attaches to views already under root, so root must
        // come from the activity_app_manager layout.
        return (ActivityAppManagerBinding)bind(component, root, R.layout.activity_app_manager);
    }
}
