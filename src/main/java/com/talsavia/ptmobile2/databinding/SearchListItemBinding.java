/*
 * Declares the typed binding for the search list item layout. Public final fields give direct
 * access to the icon, slogan, title text, action button and the two TagsView rows, and a nullable
 * FrontBean.App is the item's data. A subclass supplies setApp, which must store the app and cause
 * the views to refresh. All inflate overloads end in DataBindingUtil.inflate with
 * R.layout.layout_search_list_item, and all bind overloads end in ViewDataBinding's bind with that
 * layout. The default binding component is used when none is passed.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.view.TagsView;

public abstract class SearchListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appSlogan;

  @NonNull
  public final Button button;

  @Bindable
  protected FrontBean.App mApp;

  @NonNull
  public final TagsView primaryTags;

  @NonNull
  public final TagsView secondaryTags;

  @NonNull
  public final TextView textView;

  /**
   * Parameter order differs from field order. The subclass passes the views by position, so any
   * reordering here must be matched there.
   */
  protected SearchListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, TagsView primaryTags, TagsView secondaryTags,
      ImageView appIcon, TextView appSlogan, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appSlogan = appSlogan;
    this.button = button;
    this.primaryTags = primaryTags;
    this.secondaryTags = secondaryTags;
    this.textView = textView;
  }

  @Nullable
  public FrontBean.App getApp() {
    return mApp;
  }

  public abstract void setApp(@Nullable FrontBean.App app);

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the root is returned detached.
    return DataBindingUtil.<SearchListItemBinding>inflate(inflater, R.layout.layout_search_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<SearchListItemBinding>inflate(inflater, R.layout.layout_search_list_item, root, attachToRoot, bindingComponent);
  }

  public static SearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from layout_search_list_item.
    return (SearchListItemBinding)bind(bindingComponent, view, R.layout.layout_search_list_item);
  }
}
