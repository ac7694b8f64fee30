/*
 * Declares the typed binding for the fragment_rank layout. It exposes the tab layout and view
 * pager as final fields and holds the RankViewModel variable, whose setter a subclass supplies.
 * The static inflate and bind methods all go through DataBindingUtil with R.layout.fragment_rank,
 * filling in the default binding component when none is given.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.rank.RankViewModel;

public abstract class RankBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected RankViewModel viewModel;

  /**
   * _localFieldCount sizes the observable slot table in ViewDataBinding and must match the number
   * of slots the subclass registers.
   */
  protected RankBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RankViewModel viewModel);

  @Nullable
  public RankViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the process-wide default component, which may be null unless the app set one.
   */
  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching.
    return (RankBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rank, null, false, component);
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable DataBindingComponent component) {
    return (RankBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rank, parent, attachToParent, component);
  }

  /**
   * Binds an already inflated fragment_rank view.
   */
  public static RankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_rank.
   */
  public static RankBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RankBinding)bind(component, view, R.layout.fragment_rank);
  }
}
