/*
 * Binds the reply-row layout to a PostCommentDetailViewModel.ReplyItem and exposes its six child
 * views and the nested image-grid binding as public fields. Callers get an instance from an
 * inflate overload or from bindView, then hand it an item through setViewModel, which the concrete
 * subclass implements.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel;

public abstract class PostCommentDetailListItemBinding extends ViewDataBinding {
  /**
   * nineImage is a nested binding for the included image grid, not a plain view, so it has its own
   * pending bindings and its own lifecycle owner.
   */
  @NonNull
  public final CommunityNineImageBinding nineImage;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final TextView dateView;

  /**
   * Read by getViewModel and written only through setViewModel in the subclass; null is accepted.
   */
  @Bindable
  protected PostCommentDetailViewModel.ReplyItem viewModel;

  protected PostCommentDetailListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommunityNineImageBinding nineImage, TextView contentView,
      TextView likeCountView, TextView nameView, TextView replyView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nineImage = nineImage;
    // Links the nested grid binding to this one as its parent.
    setContainedBinding(this.nineImage);;
    this.contentView = contentView;
    this.likeCountView = likeCountView;
    this.nameView = nameView;
    this.replyView = replyView;
    this.dateView = dateView;
  }

  /**
   * Abstract because the subclass must also mark its dirty flags and request a rebind when the
   * item changes.
   */
  public abstract void setViewModel(@Nullable PostCommentDetailViewModel.ReplyItem viewModel);

  @Nullable
  public PostCommentDetailViewModel.ReplyItem getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PostCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a DataBindingComponent fall back to DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view group.
    return (PostCommentDetailListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_post_comment_detail_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static PostCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostCommentDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated view is added to that root.
    return (PostCommentDetailListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_post_comment_detail_list_item, root, attachToRoot, bindingComponent);
  }

  public static PostCommentDetailListItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostCommentDetailListItemBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bindView binds an already-inflated view of this layout rather than inflating a new one.
    return (PostCommentDetailListItemBinding)bind(bindingComponent, view, R.layout.layout_post_comment_detail_list_item);
  }
}
