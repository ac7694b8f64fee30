/*
 * Declares the typed handle for a comment list row. It holds eleven non-null view references plus
 * two bindable variables: the comment to show and a CommentFavour presenter. A concrete subclass
 * implements the abstract setters, and the getters just return the last stored values. Rows are
 * created with the static inflate methods, or an existing row view is wrapped with bind; both
 * resolve layout_comment_list_item through DataBindingUtil.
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
import com.talsavia.ptmobile2.ui.detail.tab.CommentFavour;

public abstract class CommentListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView floor;

  /**
   * Null until setComment is called; later calls replace it, and getComment returns whatever was
   * stored last.
   */
  @Bindable
  protected FrontBean.Comment comment;

  @Bindable
  protected CommentFavour presenter;

  /**
   * The subclass supplies views already looked up from the inflated layout, in this parameter
   * order; _localFieldCount tells the base class how many observable slots to track.
   */
  protected CommentListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemLayout, ConstraintLayout contentLayout,
      ImageView avatar, ImageView badge, TextView author, TextView contentText, TextView time,
      TextView score, TextView replyCount, TextView likeCount, TextView floor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.contentLayout = contentLayout;
    this.avatar = avatar;
    this.badge = badge;
    this.author = author;
    this.contentText = contentText;
    this.time = time;
    this.score = score;
    this.replyCount = replyCount;
    this.likeCount = likeCount;
    this.floor = floor;
  }

  /**
   * Abstract, so storing the comment and any view refresh are left to the concrete binding; the
   * same holds for setPresenter.
   */
  public abstract void setComment(@Nullable FrontBean.Comment comment);

  @Nullable
  public FrontBean.Comment getComment() {
    return comment;
  }

  public abstract void setPresenter(@Nullable CommentFavour presenter);

  @Nullable
  public CommentFavour getPresenter() {
    return presenter;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience overloads chain to the four-argument inflate, defaulting to the shared
    // binding component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when layout_comment_list_item is bound by a subclass of this type.
    return (CommentListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_comment_list_item, root, attachToRoot, bindingComponent);
  }

  public static CommentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated row view instead of creating one, using the given component.
   */
  public static CommentListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (CommentListItemBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_comment_list_item);
  }
}
