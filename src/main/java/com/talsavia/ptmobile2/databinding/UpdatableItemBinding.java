/*
 * Declares the abstract binding for layout_updatable_item, a row for one FrontBean.App. It exposes
 * the row's action button, icon, name and description views, and it keeps the bound app in mApp,
 * which getApp returns. The static inflate and bind overloads all resolve to that layout id and
 * fall back to DataBindingUtil.getDefaultComponent() when no component is supplied. How the app's
 * fields reach the views depends on the subclass's setApp, which must store the value in mApp.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class UpdatableItemBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView name;
  @NonNull
  public final TextView description;
  @Bindable
  protected FrontBean.App mApp;

  /**
   * The four views are passed in already looked up from the inflated layout; localFieldCount is
   * the number of observable fields the subclass follows.
   */
  protected UpdatableItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , Button actionButton, ImageView icon, TextView name, TextView description) {
    super(bindingComponent, root_, localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.name = name;
    this.description = description;
  }

  public abstract void setApp(@Nullable FrontBean.App app);

  @Nullable
  public FrontBean.App getApp() {
    return mApp;
  }

  @NonNull
  public static UpdatableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdatableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates a row with no parent, so the caller must add the root view to a container itself.
    return android.databinding.DataBindingUtil.<UpdatableItemBinding>inflate(inflater, R.layout.layout_updatable_item, null, false, bindingComponent);
  }

  @NonNull
  public static UpdatableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpdatableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent
      ) {
    // When attachToRoot is true the layout is added to root during inflation; otherwise root only
    // supplies layout parameters.
    return android.databinding.DataBindingUtil.<UpdatableItemBinding>inflate(inflater, R.layout.layout_updatable_item, root, attachToRoot, bindingComponent);
  }

  public static UpdatableItemBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static UpdatableItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates a binding for a view already inflated from layout_updatable_item instead of
    // inflating a new one.
    return (UpdatableItemBinding)bind(bindingComponent, view, R.layout.layout_updatable_item);
  }
}
