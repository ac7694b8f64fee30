/*
 * Declares the binding for layout_finder_top_item_horizontal_right, whose single bindable variable
 * is a FrontBean.BoardWall. getBoardWall reads the protected mBoardWall field directly, while
 * writing it is left to the abstract setBoardWall, so a subclass can pair each write with a
 * rebind. The shorter inflate and bind overloads supply DataBindingUtil's default component and
 * call the fuller ones.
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

public abstract class FinderTopHorizontalRightBinding extends ViewDataBinding {
  @Bindable
  protected FrontBean.BoardWall mBoardWall;

  protected FinderTopHorizontalRightBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In the implementation shown, this stores the value, marks it dirty and requests a rebind. Null
   * is accepted and leaves the views with empty title and image URL.
   */
  public abstract void setBoardWall(@Nullable FrontBean.BoardWall boardWall);

  @Nullable
  public FrontBean.BoardWall getBoardWall() {
    return mBoardWall;
  }

  @NonNull
  public static FinderTopHorizontalRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinderTopHorizontalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attaching: the caller places the returned root itself, and it carries no
    // parent layout params yet.
    return DataBindingUtil.<FinderTopHorizontalRightBinding>inflate(inflater, R.layout.layout_finder_top_item_horizontal_right, null, false, bindingComponent);
  }

  @NonNull
  public static FinderTopHorizontalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FinderTopHorizontalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a parent lets the root take that parent's layout params; attachToRoot true also adds
    // it as a child right away.
    return DataBindingUtil.<FinderTopHorizontalRightBinding>inflate(inflater, R.layout.layout_finder_top_item_horizontal_right, root, attachToRoot, bindingComponent);
  }

  public static FinderTopHorizontalRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FinderTopHorizontalRightBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout rather than creating one; the cast assumes
    // the lookup returns this type.
    return (FinderTopHorizontalRightBinding)bind(bindingComponent, view, R.layout.layout_finder_top_item_horizontal_right);
  }
}
