/*
 * Declares the binding for layout_full_style, exposing an icon and two text views as public fields
 * plus one bindable FrontBean.Board. getBoard returns the protected mBoard directly, while
 * setBoard is abstract so a subclass can tie the write to a rebind. The short inflate and bind
 * overloads add DataBindingUtil's default component and forward to the full ones.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class FullStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView majorText;

  @NonNull
  public final TextView minorText;

  @Bindable
  protected FrontBean.Board mBoard;

  /**
   * Keeps the three views as given; the subclass picks them out of the inflated layout, so this
   * constructor trusts their order.
   */
  protected FullStyleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView majorText, TextView minorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.majorText = majorText;
    this.minorText = minorText;
  }

  /**
   * In the implementation shown, this stores the board, flags it dirty and queues a rebind; null
   * is accepted and hides both optional text parts.
   */
  public abstract void setBoard(@Nullable FrontBean.Board board);

  @Nullable
  public FrontBean.Board getBoard() {
    return mBoard;
  }

  @NonNull
  public static FullStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching: the caller adds the detached root to a hierarchy.
    return DataBindingUtil.<FullStyleBinding>inflate(inflater, R.layout.layout_full_style, null, false, bindingComponent);
  }

  @NonNull
  public static FullStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FullStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A root provides layout params; attachToRoot true also inserts the view into it.
    return DataBindingUtil.<FullStyleBinding>inflate(inflater, R.layout.layout_full_style, root, attachToRoot, bindingComponent);
  }

  public static FullStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FullStyleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses an already inflated view of this layout and casts the looked-up binding to this type.
    return (FullStyleBinding)bind(bindingComponent, view, R.layout.layout_full_style);
  }
}
