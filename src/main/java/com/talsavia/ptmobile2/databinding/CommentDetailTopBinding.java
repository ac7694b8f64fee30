/*
 * Declares the typed view handle for the comment detail header layout. It holds nine non-null view
 * references and three bindable variables (presenter, app, commentDetail) that a concrete subclass
 * fills in. Callers get an instance from the static inflate or bind methods, which resolve
 * layout_comment_detail_top through DataBindingUtil. They then call the abstract setters; the
 * getters only return what those setters last stored.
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

import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel;

public abstract class CommentDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickArea;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView authorIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView dateTime;

  /**
   * Assigned only by the subclass's setPresenter; getPresenter returns null until that has been
   * called.
   */
  @Bindable
  protected CommentDetailViewModel presenter;

  @Bindable
  protected FrontBean.App app;

  @Bindable
  protected FrontBean.CommentDetail commentDetail;

  /**
   * The subclass passes in views it has already looked up from its mapped array, and
   * _localFieldCount is the number of observable slots the base class tracks for change listening.
   */
  protected CommentDetailTopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clickArea, ConstraintLayout contentLayout, View divider,
      View dividerBottom, ImageView icon, ImageView authorIcon, TextView content,
      TextView authorName, TextView dateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickArea = clickArea;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.icon = icon;
    this.authorIcon = authorIcon;
    this.content = content;
    this.authorName = authorName;
    this.dateTime = dateTime;
  }

  /**
   * Abstract, so storing the value and refreshing views are left to the concrete binding; the same
   * holds for setApp and setCommentDetail.
   */
  public abstract void setPresenter(@Nullable CommentDetailViewModel presenter);

  @Nullable
  public CommentDetailViewModel getPresenter() {
    return presenter;
  }

  public abstract void setApp(@Nullable FrontBean.App app);

  @Nullable
  public FrontBean.App getApp() {
    return app;
  }

  public abstract void setCommentDetail(@Nullable FrontBean.CommentDetail commentDetail);

  @Nullable
  public FrontBean.CommentDetail getCommentDetail() {
    return commentDetail;
  }

  /**
   * All four inflate overloads funnel into the last one; this one uses the default binding
   * component, no parent and no attachment.
   */
  @NonNull
  public static CommentDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static CommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when layout_comment_detail_top is bound by a subclass of this type, so
    // the layout and this class must stay paired.
    return (CommentDetailTopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_comment_detail_top, root, attachToRoot, bindingComponent);
  }

  public static CommentDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, bind wraps a view tree that already exists and returns the binding for it.
   */
  public static CommentDetailTopBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommentDetailTopBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_comment_detail_top);
  }
}
