/*
 * Declares the binding for layout_finder_top_item_vertical, which exposes one bindable
 * FrontBean.BoardWall and no public view fields. Reading goes straight to the protected
 * mBoardWall, while writing goes through the abstract setBoardWall, so a subclass decides how a
 * change reaches the views. The short inflate and bind overloads fill in DataBindingUtil's default
 * component and delegate to the full ones.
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

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public abstract class FinderTopVerticalBinding extends ViewDataBinding {
  /**
   * Holds the current item; it is set only via setBoardWall and read by getBoardWall and by the
   * subclass during rebinding.
   */
  @Bindable
  protected FrontBean.BoardWall mBoardWall;

  protected FinderTopVerticalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The shown implementation stores the value, flags it dirty and schedules a rebind; a null value
   * is allowed.
   */
  public abstract void setBoardWall(@Nullable FrontBean.BoardWall boardWall);

  @Nullable
  public FrontBean.BoardWall getBoardWall() {
    return mBoardWall;
  }

  @NonNull
  public static FinderTopVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinderTopVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent: the root is returned detached, and the caller must add it to a
    // hierarchy.
    return DataBindingUtil.<FinderTopVerticalBinding>inflate(inflater, R.layout.layout_finder_top_item_vertical, null, false, bindingComponent);
  }

  @NonNull
  public static FinderTopVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinderTopVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A given root supplies layout params; attachToRoot true also makes the view its child
    // immediately.
    return DataBindingUtil.<FinderTopVerticalBinding>inflate(inflater, R.layout.layout_finder_top_item_vertical, root, attachToRoot, bindingComponent);
  }

  public static FinderTopVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FinderTopVerticalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view that already came from this layout; the result is cast to this type.
    return (FinderTopVerticalBinding)bind(bindingComponent, view, R.layout.layout_finder_top_item_vertical);
  }
}
