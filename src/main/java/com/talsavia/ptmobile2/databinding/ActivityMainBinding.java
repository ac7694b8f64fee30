/*
 * Gives typed access to the activity_main layout through fields for its toolbar, tab layout and
 * pager, plus one bindable variable, a MainViewModel held as mainHandler. Instances come from the
 * static inflate and bind factories, which pass the layout id and the default component to
 * DataBindingUtil. setMainHandler is abstract, so how a new handler is stored and which views it
 * refreshes is left to the layout's concrete subclass.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.main.MainViewModel;
import com.talsavia.ptmobile2.view.NonScrollableViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NonScrollableViewPager viewPager;
    @Bindable
    protected MainViewModel mainHandler;
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, TabLayout tabLayout, NonScrollableViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root view comes back detached and the caller must
        // attach it.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // General form that the other inflate overloads funnel into.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from activity_main rather than creating a new one.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }

    @Nullable
    public MainViewModel getMainHandler() {
        return mainHandler;
    }

    /**
     * Null is allowed here; any layout expression that reads mainHandler has to deal with the null
     * case.
     */
    public abstract void setMainHandler(@Nullable MainViewModel mainHandler);
}
