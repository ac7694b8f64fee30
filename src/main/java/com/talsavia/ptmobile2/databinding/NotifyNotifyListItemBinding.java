/*
 * Describes a notification list row inflated from R.layout.layout_notify_notify_list_item. It has
 * seven view fields, including an unread marker and a divider, and one bindable
 * NotifyItemViewModel named item. The inflate overloads call DataBindingUtil.inflate with that
 * layout and fall back to the default component. The bind overloads wrap an existing view.
 * NotifyNotifyListItemBindingImpl implements setItem, watches the item's read flag and handles
 * clicks on itemLayout.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel;

public abstract class NotifyNotifyListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * The unread marker. In NotifyNotifyListItemBindingImpl it is VISIBLE while the item is unread
   * and INVISIBLE once read.
   */
  @NonNull
  public final View unreadView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  /**
   * The divider carries no binding and is located by its resource id.
   */
  @NonNull
  public final View dividerView;

  /**
   * The item view model shown by the row. It is null until setItem runs, and getItem returns it as
   * stored.
   */
  @Bindable
  protected NotifyListViewModel.NotifyItemViewModel item;

  /**
   * Stores the views the subclass has found. _localFieldCount is 1 in
   * NotifyNotifyListItemBindingImpl, for the observed read flag.
   */
  protected NotifyNotifyListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemLayout, View unreadView, ImageView avatarView,
      TextView contentText, TextView dateText, TextView nameText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.unreadView = unreadView;
    this.avatarView = avatarView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.dividerView = dividerView;
  }

  /**
   * NotifyNotifyListItemBindingImpl stores the item, sets dirty bit 0x2 and requests a rebind;
   * null is accepted.
   */
  public abstract void setItem(@Nullable NotifyListViewModel.NotifyItemViewModel item);

  @Nullable
  public NotifyListViewModel.NotifyItemViewModel getItem() {
    return item;
  }

  @NonNull
  public static NotifyNotifyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyNotifyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false. The cast fails if the layout
    // resolves to a different binding class.
    return (NotifyNotifyListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_notify_notify_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static NotifyNotifyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyNotifyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Lets the caller pick the parent and whether to attach the row.
    return (NotifyNotifyListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_notify_notify_list_item, root, attachToRoot, bindingComponent);
  }

  public static NotifyNotifyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NotifyNotifyListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout.
    return (NotifyNotifyListItemBinding)bind(bindingComponent, view, R.layout.layout_notify_notify_list_item);
  }
}
