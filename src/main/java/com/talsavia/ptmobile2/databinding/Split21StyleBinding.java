/*
 * Declares typed access to the views of layout_split21_style: a left and a right icon, each with a
 * title and subtitle. It also holds two bindable FrontBean.Board models, primaryBoard and
 * secondaryBoard, which the concrete binding uses for the left and right sides. Inflation and
 * binding go through DataBindingUtil with this layout id, and the short overloads forward with the
 * default component. Boards are set through the abstract setters, which flag their side for
 * redisplay, and the getters return the stored models unchanged.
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

public abstract class Split21StyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView leftSubtitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView rightSubtitle;

  /**
   * Read by the concrete binding to fill the left icon, title and subtitle; when it is null, that
   * side shows empty text.
   */
  @Bindable
  protected FrontBean.Board primaryBoard;

  /**
   * Feeds the right-hand views in the same way that primaryBoard feeds the left.
   */
  @Bindable
  protected FrontBean.Board secondaryBoard;

  /**
   * Icons come before titles in this parameter list, which need not match their order in the view
   * array.
   */
  protected Split21StyleBinding(DataBindingComponent bindingComponent, View root_,
      int localFieldCount, ImageView leftIcon, ImageView rightIcon, TextView leftTitle,
      TextView leftSubtitle, TextView rightTitle, TextView rightSubtitle) {
    super(bindingComponent, root_, localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftTitle = leftTitle;
    this.leftSubtitle = leftSubtitle;
    this.rightTitle = rightTitle;
    this.rightSubtitle = rightSubtitle;
  }

  @NonNull
  public static Split21StyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Split21StyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<Split21StyleBinding>inflate(inflater, R.layout.layout_split21_style, null, false, bindingComponent);
  }

  @NonNull
  public static Split21StyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Split21StyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<Split21StyleBinding>inflate(inflater, R.layout.layout_split21_style, root, attachToRoot, bindingComponent);
  }

  public static Split21StyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Split21StyleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (Split21StyleBinding)bind(bindingComponent, view, R.layout.layout_split21_style);
  }

  @Nullable
  public FrontBean.Board getPrimaryBoard() {
    return primaryBoard;
  }

  /**
   * Abstract so that the concrete binding can flag only the left side as dirty.
   */
  public abstract void setPrimaryBoard(@Nullable FrontBean.Board primaryBoard);

  @Nullable
  public FrontBean.Board getSecondaryBoard() {
    return secondaryBoard;
  }

  /**
   * Abstract so that the concrete binding can flag only the right side as dirty.
   */
  public abstract void setSecondaryBoard(@Nullable FrontBean.Board secondaryBoard);
}
