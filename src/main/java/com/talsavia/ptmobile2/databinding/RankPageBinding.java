/*
 * Declares the typed binding for the fragment_rank_page layout, exposing its RecyclerView as a
 * final field. The static inflate and bind methods delegate to DataBindingUtil with
 * R.layout.fragment_rank_page, filling in the default binding component when none is given.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;

/**
 * No layout variables are declared here, only the view field.
 */
public abstract class RankPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The recycler view is set once from the mapped slot and never replaced.
   */
  protected RankPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static RankPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must add the root view.
    return (RankPageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rank_page, null, false, component);
  }

  @NonNull
  public static RankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable DataBindingComponent component) {
    // attachToParent true adds the root to parent during inflation.
    return (RankPageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_rank_page, parent, attachToParent, component);
  }

  public static RankPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RankPageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from fragment_rank_page.
    return (RankPageBinding)bind(component, view, R.layout.fragment_rank_page);
  }
}
