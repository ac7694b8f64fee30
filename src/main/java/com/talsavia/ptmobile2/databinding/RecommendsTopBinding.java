/*
 * Provides the typed binding for the recommends-top layout: a public banner view plus a nullable
 * view model, which a subclass applies through setViewModel. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.layout_recommends_top. Every bind overload ends in
 * ViewDataBinding's bind with the same layout. When no component is passed, the library's default
 * binding component is used.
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

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.recommend.RecommendViewModel;
import com.youth.banner.Banner;

public abstract class RecommendsTopBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @Bindable
  protected RecommendViewModel mViewModel;

  protected RecommendsTopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @Nullable
  public RecommendViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation must store the model and schedule a rebind so the banner reflects it.
   */
  public abstract void setViewModel(@Nullable RecommendViewModel viewModel);

  @NonNull
  public static RecommendsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the inflated root comes back detached and takes no layout
    // params from a parent.
    return DataBindingUtil.<RecommendsTopBinding>inflate(inflater, R.layout.layout_recommends_top, null, false, bindingComponent);
  }

  @NonNull
  public static RecommendsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<RecommendsTopBinding>inflate(inflater, R.layout.layout_recommends_top, root, attachToRoot, bindingComponent);
  }

  public static RecommendsTopBinding bind(@NonNull View view) {
    // Uses the library's default component, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecommendsTopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from layout_recommends_top.
    return (RecommendsTopBinding)bind(bindingComponent, view, R.layout.layout_recommends_top);
  }
}
