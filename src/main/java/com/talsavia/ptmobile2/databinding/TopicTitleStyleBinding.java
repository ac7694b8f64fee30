/*
 * Declares the abstract binding for layout_topic_title_style. It has no bound variables and
 * exposes only the XRecyclerView found in that layout. The static inflate overloads create the
 * layout through DataBindingUtil, and the bind overloads wrap a view that already exists. Every
 * overload without a component argument substitutes DataBindingUtil.getDefaultComponent().
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class TopicTitleStyleBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final XRecyclerView recyclerView;

  protected TopicTitleStyleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , XRecyclerView recyclerView) {
    super(bindingComponent, root_, localFieldCount);
    // The field is final and set once here, so callers configure the list through this reference
    // for the life of the binding.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TopicTitleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicTitleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a root with no parent; pass a parent and attachToRoot to the other overloads to have
    // it added during inflation.
    return android.databinding.DataBindingUtil.<TopicTitleStyleBinding>inflate(inflater, R.layout.layout_topic_title_style, null, false, bindingComponent);
  }

  @NonNull
  public static TopicTitleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TopicTitleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent
      ) {
    return android.databinding.DataBindingUtil.<TopicTitleStyleBinding>inflate(inflater, R.layout.layout_topic_title_style, root, attachToRoot, bindingComponent);
  }

  public static TopicTitleStyleBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static TopicTitleStyleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the base class create this binding over an existing view from
    // layout_topic_title_style.
    return (TopicTitleStyleBinding)bind(bindingComponent, view, R.layout.layout_topic_title_style);
  }
}
