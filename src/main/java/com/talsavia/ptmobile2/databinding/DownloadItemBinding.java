/*
 * Exposes typed handles to the six views of the layout_test_appmanager_download_item layout: two
 * buttons and four text views. It also holds a bindable FrontBean.App for the layout's
 * expressions. The static inflate overloads build the view tree through DataBindingUtil, and the
 * bind overloads attach to a view already inflated from the same layout. In each overload family,
 * the shorter forms fill in DataBindingUtil's default component and delegate to the fullest form.
 * Storing a new app and scheduling its display is left to the abstract setApp, and callers read
 * the model back through getApp.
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
import android.widget.Button;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected FrontBean.App app;

  /**
   * The views arrive already resolved by the concrete binding, and localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected DownloadItemBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, Button primaryButton, Button secondaryButton, TextView nameText,
      TextView sizeText, TextView versionText, TextView statusText) {
    super(bindingComponent, root_, localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.versionText = versionText;
    this.statusText = statusText;
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned tree is detached and gets no layout
    // params from a parent.
    return DataBindingUtil.<DownloadItemBinding>inflate(inflater, R.layout.layout_test_appmanager_download_item, null, false, bindingComponent);
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DownloadItemBinding>inflate(inflater, R.layout.layout_test_appmanager_download_item, root, attachToRoot, bindingComponent);
  }

  public static DownloadItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DownloadItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from layout_test_appmanager_download_item.
    return (DownloadItemBinding)bind(bindingComponent, view, R.layout.layout_test_appmanager_download_item);
  }

  @Nullable
  public FrontBean.App getApp() {
    return app;
  }

  /**
   * Abstract so that the concrete binding can record the new model and request a rebind of the
   * views that depend on it.
   */
  public abstract void setApp(@Nullable FrontBean.App app);
}
