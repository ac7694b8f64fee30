/*
 * Declares the binding for layout_game_gift_list_item: six views (a button, a progress bar and
 * four text views) as public final fields, plus one bindable GiftBean.Gift. getGift reads the
 * protected mGift, while setGift is abstract, so a subclass decides how a new gift reaches the
 * views. The short inflate and bind overloads supply DataBindingUtil's default component and
 * delegate to the full ones.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.GiftBean;

public abstract class GameGiftListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button giftButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected GiftBean.Gift mGift;

  /**
   * Stores the six views exactly as passed, without null checks; _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected GameGiftListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button giftButton, ProgressBar progressBar, TextView titleText,
      TextView countText, TextView priceText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftButton = giftButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.countText = countText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  /**
   * Abstract, so the subclass defines how storing a gift, including null, triggers a redraw.
   */
  public abstract void setGift(@Nullable GiftBean.Gift gift);

  @Nullable
  public GiftBean.Gift getGift() {
    return mGift;
  }

  @NonNull
  public static GameGiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: the caller must add the root to a parent, for example a list row
    // container.
    return DataBindingUtil.<GameGiftListItemBinding>inflate(inflater, R.layout.layout_game_gift_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static GameGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GameGiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A given root supplies layout params; attachToRoot true also adds the view to it.
    return DataBindingUtil.<GameGiftListItemBinding>inflate(inflater, R.layout.layout_game_gift_list_item, root, attachToRoot, bindingComponent);
  }

  public static GameGiftListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated earlier from this layout; the layout id guides the lookup, and the
   * result is cast to this type.
   */
  public static GameGiftListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (GameGiftListItemBinding)bind(bindingComponent, view, R.layout.layout_game_gift_list_item);
  }
}
