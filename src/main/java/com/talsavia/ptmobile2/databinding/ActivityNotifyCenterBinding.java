/*
 * Abstract binding for the notify-center layout. It exposes the toolbar, tab layout and view pager
 * as final fields and declares no bindable variables. The static inflate and bind overloads
 * resolve to DataBindingUtil with the activity_notify_center layout, using the default component
 * when none is passed.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;

public abstract class ActivityNotifyCenterBinding extends ViewDataBinding {

    // views
    @NonNull public final Toolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;

    // constructor
    protected ActivityNotifyCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    Toolbar toolbar,TabLayout tabLayout,ViewPager viewPager) {
        // localFieldCount comes from the subclass; the implementation passes 0 because nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        // The three views are assigned once from the subclass's mapped array and never change
        // afterwards.
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    // inflate
    @NonNull
    public static ActivityNotifyCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNotifyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and no attach, the caller must place the returned root view itself.
        return (ActivityNotifyCenterBinding)DataBindingUtil.<ActivityNotifyCenterBinding>inflate(inflater, R.layout.activity_notify_center, null, false, component);
    }
    @NonNull
    public static ActivityNotifyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable DataBindingComponent component) {
        // Narrows the generic DataBindingUtil result to this binding type.
        return (ActivityNotifyCenterBinding)DataBindingUtil.<ActivityNotifyCenterBinding>inflate(inflater, R.layout.activity_notify_center, root, attachToRoot, component);
    }

    // bind
    public static ActivityNotifyCenterBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotifyCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from activity_notify_center, since that layout id is what is passed
        // here.
        return (ActivityNotifyCenterBinding)bind(component, view, R.layout.activity_notify_center);
    }

}
