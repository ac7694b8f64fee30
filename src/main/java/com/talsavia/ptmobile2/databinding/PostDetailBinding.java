/*
 * Declares the post-detail binding's public view references and the static ways to create it from
 * the activity_post_detail layout, either by inflating or by binding a view that already exists.
 * The viewModel field is @Bindable and is only read here; subclasses such as PostDetailBindingImpl
 * set it and perform the actual view updates.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.PostDetailViewModel;
import com.talsavia.ptmobile2.view.NonScrollableViewPager;
import com.sendtion.xrichtext.RichTextView;

public abstract class PostDetailBinding
  extends ViewDataBinding
{
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final CoordinatorLayout coordinatorLayout;
  @NonNull
  public final CommunityItemHeadBinding headItem;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivComment;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final LinearLayout llComment;
  @NonNull
  public final LinearLayout llLike;
  @NonNull
  public final RadioButton rbComment1;
  @NonNull
  public final RadioButton rbComment2;
  @NonNull
  public final RadioGroup rgComment;
  @NonNull
  public final RichTextView rtvContent;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvCommentCount;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvReplyCount;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final NonScrollableViewPager vpContent;
  /**
   * Stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected PostDetailViewModel viewModel;
  
  /**
   * Subclasses must pass arguments in this order: the two LinearLayouts go to llLike then
   * llComment, and the five TextViews go to tvContent, tvCommentCount, tvTime, tvReplyCount and
   * tvNickname. That is not the order the fields are declared in. The int goes straight to
   * ViewDataBinding as its count of observable local fields.
   */
  protected PostDetailBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AppBarLayout paramAppBarLayout, ConstraintLayout paramConstraintLayout, CoordinatorLayout paramCoordinatorLayout, CommunityItemHeadBinding paramCommunityItemHeadBinding, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, RadioButton paramRadioButton1, RadioButton paramRadioButton2, RadioGroup paramRadioGroup, RichTextView paramRichTextView, Toolbar paramToolbar, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, NonScrollableViewPager paramNonScrollableViewPager)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.appBar = paramAppBarLayout;
    this.contentLayout = paramConstraintLayout;
    this.coordinatorLayout = paramCoordinatorLayout;
    this.headItem = paramCommunityItemHeadBinding;
    // Marks headItem as contained in this binding, so its rebind requests are routed through this
    // one instead of running on their own.
    setContainedBinding(this.headItem);
    this.ivAvatar = paramImageView1;
    this.ivComment = paramImageView2;
    this.ivShare = paramImageView3;
    this.llLike = paramLinearLayout1;
    this.llComment = paramLinearLayout2;
    this.rbComment1 = paramRadioButton1;
    this.rbComment2 = paramRadioButton2;
    this.rgComment = paramRadioGroup;
    this.rtvContent = paramRichTextView;
    this.toolbar = paramToolbar;
    this.tvContent = paramTextView1;
    this.tvCommentCount = paramTextView2;
    this.tvTime = paramTextView3;
    this.tvReplyCount = paramTextView4;
    this.tvNickname = paramTextView5;
    this.vpContent = paramNonScrollableViewPager;
  }
  
  /**
   * The one-argument form inflates without a parent and uses the default DataBindingComponent.
   */
  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // With no parent and attachToParent false, the caller has to place the root view itself.
    return (PostDetailBinding)DataBindingUtil.<PostDetailBinding>inflate(paramLayoutInflater, R.layout.activity_post_detail, null, false, paramDataBindingComponent);
  }
  
  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * The three-argument form lands here with the default component; the parent and the attach flag
   * are passed through to the layout inflation.
   */
  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    return (PostDetailBinding)DataBindingUtil.<PostDetailBinding>inflate(paramLayoutInflater, R.layout.activity_post_detail, paramViewGroup, paramBoolean, paramDataBindingComponent);
  }
  
  public static PostDetailBinding bindView(@NonNull View paramView)
  {
    return bindView(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Binds a view that is already inflated instead of inflating one; the cast assumes the view came
   * from activity_post_detail.
   */
  public static PostDetailBinding bindView(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    return (PostDetailBinding)bind(paramDataBindingComponent, paramView, R.layout.activity_post_detail);
  }
  
  /**
   * Returns whatever was last stored, which may be null.
   */
  @Nullable
  public PostDetailViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  /**
   * PostDetailBindingImpl stores the model in viewModel and schedules a rebind, so getViewModel
   * reflects the new model at once.
   */
  public abstract void setViewModel(@Nullable PostDetailViewModel paramPostDetailViewModel);
}
