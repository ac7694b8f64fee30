/*
 * Describes a reply notification row inflated from R.layout.layout_notify_reply_list_item. It
 * holds six view fields and one bindable NotifyListViewModel.NotifyItemViewModel named item, the
 * same type the notification row binds. Each inflate overload finishes in DataBindingUtil.inflate
 * with this layout and uses DataBindingUtil.getDefaultComponent() when no component is supplied.
 * The bind overloads attach to a view already inflated from the layout. setItem is abstract, so
 * the item reaches the views only through a subclass.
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

public abstract class NotifyReplyListItemBinding extends ViewDataBinding {
  /**
   * The row's ConstraintLayout, kept as a named field rather than reached through getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A plain View used as the separator; it is typed View, so only View methods apply.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  /**
   * The item view model for this row. It is null until setItem runs, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected NotifyListViewModel.NotifyItemViewModel item;

  /**
   * Stores the views located by the subclass. _localFieldCount is forwarded to ViewDataBinding as
   * the number of observable slots to reserve.
   */
  protected NotifyReplyListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View dividerView, ImageView avatarView,
      TextView contentText, TextView dateText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.avatarView = avatarView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.nameText = nameText;
  }

  /**
   * Declared abstract, so the item reaches the views only through a subclass's implementation;
   * null is allowed by the annotation.
   */
  public abstract void setItem(@Nullable NotifyListViewModel.NotifyItemViewModel item);

  @Nullable
  public NotifyListViewModel.NotifyItemViewModel getItem() {
    return item;
  }

  @NonNull
  public static NotifyReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root is detached. The cast throws
    // if the layout yields another binding class.
    return (NotifyReplyListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_notify_reply_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static NotifyReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifyReplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The caller chooses the parent and whether the inflated row is attached to it.
    return (NotifyReplyListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_notify_reply_list_item, root, attachToRoot, bindingComponent);
  }

  public static NotifyReplyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NotifyReplyListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view inflated elsewhere from this same layout through ViewDataBinding.bind.
    return (NotifyReplyListItemBinding)bind(bindingComponent, view, R.layout.layout_notify_reply_list_item);
  }
}
