/*
 * Holds typed references to the icon and the two text views of the layout_simple_switcher layout,
 * which declares no bindable variables. The inflate overloads build that layout through
 * DataBindingUtil, optionally under a parent, and the bind overloads wrap a view already inflated
 * from it. Each short form supplies DataBindingUtil's default component and forwards to the long
 * form. Callers set text and images on the exposed views themselves.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public abstract class SimpleSwitcherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forceIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  /**
   * The views come from the concrete binding's view array, and localFieldCount is the number of
   * observable fields the base class tracks; that binding passes 0.
   */
  protected SimpleSwitcherBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ImageView forceIcon, TextView leftText, TextView rightText) {
    super(bindingComponent, root_, localFieldCount);
    this.forceIcon = forceIcon;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @NonNull
  public static SimpleSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SimpleSwitcherBinding>inflate(inflater, R.layout.layout_simple_switcher, null, false, bindingComponent);
  }

  @NonNull
  public static SimpleSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SimpleSwitcherBinding>inflate(inflater, R.layout.layout_simple_switcher, root, attachToRoot, bindingComponent);
  }

  public static SimpleSwitcherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SimpleSwitcherBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from layout_simple_switcher.
    return (SimpleSwitcherBinding)bind(bindingComponent, view, R.layout.layout_simple_switcher);
  }
}
