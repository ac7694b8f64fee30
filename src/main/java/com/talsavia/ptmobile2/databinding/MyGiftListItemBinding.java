/*
 * Describes a gift list row inflated from R.layout.layout_my_gift_list_item. It has five view
 * fields and one bindable GiftBean.Gift named gift. The inflate overloads resolve to
 * DataBindingUtil.inflate with that layout and use the default component when none is given. The
 * bind overloads wrap a view that already exists. MyGiftListItemBindingImpl supplies setGift and
 * turns the Gift into the code, title, validity and thumbnail views.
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
import com.talsavia.ptmobile2.bean.GiftBean;

public abstract class MyGiftListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button copyCodeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView validText;

  /**
   * The Gift currently bound to the row. It is null until setGift is called, and getGift returns
   * it unchanged.
   */
  @Bindable
  protected GiftBean.Gift gift;

  /**
   * Stores the views located by the subclass. _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve.
   */
  protected MyGiftListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button copyCodeButton, ImageView iconView, TextView codeText,
      TextView titleText, TextView validText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCodeButton = copyCodeButton;
    this.iconView = iconView;
    this.codeText = codeText;
    this.titleText = titleText;
    this.validText = validText;
  }

  /**
   * MyGiftListItemBindingImpl stores the value, sets dirty bit 0x1 and requests a rebind; null is
   * accepted.
   */
  public abstract void setGift(@Nullable GiftBean.Gift gift);

  @Nullable
  public GiftBean.Gift getGift() {
    return gift;
  }

  @NonNull
  public static MyGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false. The cast fails if the layout maps
    // to another binding class.
    return (MyGiftListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_my_gift_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static MyGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The caller chooses the parent and whether the row is attached to it.
    return (MyGiftListItemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_my_gift_list_item, root, attachToRoot, bindingComponent);
  }

  public static MyGiftListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyGiftListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view from this layout through ViewDataBinding.bind.
    return (MyGiftListItemBinding)bind(bindingComponent, view, R.layout.layout_my_gift_list_item);
  }
}
