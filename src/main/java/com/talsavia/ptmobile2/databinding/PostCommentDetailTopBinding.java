/*
 * Binds the post header layout to a PostCommentDetailViewModel and exposes its nine views and the
 * nested image-grid binding as public fields. Callers get an instance from an inflate overload or
 * from bindView, then pass the view model to setViewModel, which the concrete subclass implements.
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
import com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel;

public abstract class PostCommentDetailTopBinding extends ViewDataBinding {
  /**
   * The header's root layout, also the first target of a click in the subclass.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView avatarView;

  /**
   * nineImage is a nested binding for the included image grid rather than a view, so it carries
   * its own pending bindings and lifecycle owner.
   */
  @NonNull
  public final CommunityNineImageBinding nineImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView timeView;

  /**
   * Read by getViewModel and written only through setViewModel in the subclass; null is accepted.
   */
  @Bindable
  protected PostCommentDetailViewModel viewModel;

  protected PostCommentDetailTopBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, View dividerView, ImageView avatarView,
      CommunityNineImageBinding nineImage, TextView nameView, TextView dateView, TextView titleView,
      TextView likeCountView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dividerView = dividerView;
    this.avatarView = avatarView;
    this.nineImage = nineImage;
    // Links the nested grid binding to this one as its parent.
    setContainedBinding(this.nineImage);;
    this.nameView = nameView;
    this.dateView = dateView;
    this.titleView = titleView;
    this.likeCountView = likeCountView;
    this.timeView = timeView;
  }

  /**
   * Abstract because the subclass must also set its dirty bit and request a rebind when the view
   * model changes.
   */
  public abstract void setViewModel(@Nullable PostCommentDetailViewModel viewModel);

  @Nullable
  public PostCommentDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PostCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a DataBindingComponent fall back to DataBindingUtil's default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view group.
    return (PostCommentDetailTopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_post_comment_detail_top, null, false, bindingComponent);
  }

  @NonNull
  public static PostCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated header is added to that root.
    return (PostCommentDetailTopBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.layout_post_comment_detail_top, root, attachToRoot, bindingComponent);
  }

  public static PostCommentDetailTopBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  public static PostCommentDetailTopBinding bindView(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // bindView binds an already-inflated view of this layout instead of inflating a new one.
    return (PostCommentDetailTopBinding)bind(bindingComponent, view, R.layout.layout_post_comment_detail_top);
  }
}
