/*
 * Fills the post-detail layout from a PostDetailViewModel and sends four kinds of click back to
 * it. Ten observable fields of the model are registered as local ids 0 to 4 and 6 to 10. A change
 * on id N goes through onFieldChange and its onChange helper, which set dirty bit 1<<N under the
 * object lock before the base class asks for a rebind. setViewModel and invalidateAll add broader
 * bits, so executeBindings reads only the fields that need it, pushes them to views and to the
 * included head binding, and then runs that binding's own pass. The head binding also shares
 * invalidation, pending-work checks and the lifecycle owner with this one.
 */
package com.talsavia.ptmobile2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.community.PostDetailViewModel;
import com.talsavia.ptmobile2.view.NonScrollableViewPager;
import com.sendtion.xrichtext.RichTextView;

public class PostDetailBindingImpl
  extends PostDetailBinding
  implements ItemClickListener.ItemClickCallback
{
  /**
   * There is one include: the view in slot 2 holds layout_community_item_head, whose binding lands
   * in slot 12 and becomes headItem. Slots 13 to 22 come from sViewsWithIds, and slots 0 to 11 are
   * the views whose tags the constructor clears.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Local ids 0 to 10 use bit 1<<id: date 0x1, collectIcon 0x2, title 0x4, favourCount 0x8,
   * topicName 0x10, headItem 0x20, authorName 0x40, commentIcon 0x80, viewCount 0x100, authorIcon
   * 0x200 and commentCount 0x400. Bit 0x800 marks a replaced view model and 0x1000 a full
   * invalidation. The constructor's invalidateAll overwrites this starting value.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @NonNull
  private final ConstraintLayout clFooter;
  @NonNull
  private final ConstraintLayout clHeader;
  @NonNull
  private final RelativeLayout rlItem;
  
  static
  {
    sIncludes.setIncludes(2, new String[] { "layout_community_item_head" }, new int[] { 12 }, new int[] { R.layout.layout_community_item_head });
    sViewsWithIds.put(R.id.t_toolbar, 13);
    sViewsWithIds.put(R.id.cl_content, 14);
    sViewsWithIds.put(R.id.appbar, 15);
    sViewsWithIds.put(R.id.rtv_content, 16);
    sViewsWithIds.put(R.id.rg_comment, 17);
    sViewsWithIds.put(R.id.rb_comment1, 18);
    sViewsWithIds.put(R.id.rb_comment2, 19);
    sViewsWithIds.put(R.id.vp_content, 20);
    sViewsWithIds.put(R.id.iv_comment, 21);
    sViewsWithIds.put(R.id.tv_content, 22);
  }
  
  public PostDetailBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills a 23-slot array, indices 0 to 22, which the private constructor unpacks by
    // index.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 23, sIncludes, sViewsWithIds));
  }
  
  private PostDetailBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 11 is the count of observable local fields, ids 0 to 10, matching the cases in
    // onFieldChange.
    super(paramDataBindingComponent, paramView, 11, (AppBarLayout)paramArrayOfObject[15], (ConstraintLayout)paramArrayOfObject[5], (CoordinatorLayout)paramArrayOfObject[14], (CommunityItemHeadBinding)paramArrayOfObject[12], (ImageView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[21], (ImageView)paramArrayOfObject[9], (LinearLayout)paramArrayOfObject[6], (LinearLayout)paramArrayOfObject[8], (RadioButton)paramArrayOfObject[18], (RadioButton)paramArrayOfObject[19], (RadioGroup)paramArrayOfObject[17], (RichTextView)paramArrayOfObject[16], (Toolbar)paramArrayOfObject[13], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[11], (TextView)paramArrayOfObject[22], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[3], (NonScrollableViewPager)paramArrayOfObject[20]);
    this.contentLayout.setTag(null);
    this.ivAvatar.setTag(null);
    this.ivShare.setTag(null);
    this.llLike.setTag(null);
    this.llComment.setTag(null);
    this.rlItem = ((RelativeLayout)paramArrayOfObject[0]);
    this.rlItem.setTag(null);
    this.clHeader = ((ConstraintLayout)paramArrayOfObject[1]);
    this.clHeader.setTag(null);
    this.clFooter = ((ConstraintLayout)paramArrayOfObject[2]);
    this.clFooter.setTag(null);
    this.tvContent.setTag(null);
    this.tvCommentCount.setTag(null);
    this.tvReplyCount.setTag(null);
    this.tvNickname.setTag(null);
    setRootTag(paramView);
    // The callback id chooses the action in onItemClick: 1 is share2, 2 is onCommentClick, 3 is
    // onCollectClick and 4 is onThumbClick. executeBindings attaches them to clHeader,
    // contentLayout, llLike and llComment in that order.
    this.mCallback2 = new ItemClickListener(this, 2);
    this.mCallback3 = new ItemClickListener(this, 3);
    this.mCallback1 = new ItemClickListener(this, 1);
    this.mCallback4 = new ItemClickListener(this, 4);
    invalidateAll();
  }
  
  /**
   * Sets 0x20, which no block in executeBindings tests; the rebind it causes still reaches
   * executeBindingsOn(headItem) at the end of the pass.
   */
  private boolean onChangeHeadItem(CommunityItemHeadBinding paramCommunityItemHeadBinding, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x20;
      return true;
    }
  }
  
  /**
   * Like the other onChange helpers, only fieldId 0 counts here; this one sets the bit for local
   * id 1 and returns true so the base class requests a rebind.
   */
  private boolean onChangeViewModelCollectIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
      return true;
    }
  }
  
  /**
   * Reached for id 3 (favourCount), so it sets bit 0x8.
   */
  private boolean onChangeViewModelFavourCount(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x8;
      return true;
    }
  }
  
  private boolean onChangeViewModelAuthorName(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x40;
      return true;
    }
  }
  
  private boolean onChangeViewModelCommentIcon(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x80;
      return true;
    }
  }
  
  private boolean onChangeViewModelDate(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
      return true;
    }
  }
  
  private boolean onChangeViewModelViewCount(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x100;
      return true;
    }
  }
  
  private boolean onChangeViewModelCommentCount(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x400;
      return true;
    }
  }
  
  private boolean onChangeViewModelAuthorIcon(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x200;
      return true;
    }
  }
  
  private boolean onChangeViewModelTopicName(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10;
      return true;
    }
  }
  
  private boolean onChangeViewModelTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x4;
      return true;
    }
  }
  
  /**
   * Each action runs only when a view model is set, and an unknown id returns without doing
   * anything. Case 1 leaves the switch and reaches the shared call after it.
   */
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    PostDetailViewModel viewModel;
    switch (paramInt)
    {
    default: 
      return;
    case 4: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onThumbClick();
      }
      return;
    case 3: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onCollectClick();
      }
      return;
    case 2: 
      viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.onCommentClick();
      }
      return;
    case 1: 
      break;
    }
    viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.share2();
    }
  }
  
  @Override
  public void setViewModel(@Nullable PostDetailViewModel paramPostDetailViewModel)
  {
    // Bit 0x800 lies in every field block's mask, so the next pass re-reads all ten observables of
    // the new model and moves each registration to it, without attaching the click listeners
    // again.
    this.viewModel = paramPostDetailViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x800;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The bits are copied and cleared under the lock, so changes that arrive during the pass set
      // bits for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PostDetailViewModel viewModel = this.viewModel;
    // Initialised here because, unlike the other values, its block has no else branch; when 0x400,
    // 0x800 and 0x1000 are all clear it stays null and is not used.
    String commentCountText = null;
    int dateValue;
    Drawable collectIconDrawable;
    String titleText;
    String favourCountText;
    String topicNameText;
    String authorNameText;
    Drawable commentIconDrawable;
    int viewCountValue;
    String iconUrlText;
    // every observable field of the view model except the included head binding (0x20)
    if ((0x1FDF & dirtyFlags) != 0L)
    {
      // Each block's mask is its own bit plus 0x1800. For example, when viewModel.title changes,
      // onFieldChange(2, ...) sets 0x4, and in the next pass only 0x1804 matches. So title is read
      // and only its text view is updated, while every other value keeps its null or zero default
      // and its setter below is skipped.
      if ((dirtyFlags & 0x1801) != 0L)
      {
        ObservableInt date;
        if (viewModel != null) {
          date = viewModel.date;
        } else {
          date = null;
        }
        // With no view model this registers null, which drops the listener on the previous model's
        // field, so the old model no longer triggers rebinds.
        updateRegistration(0, date);
        if (date != null) {
          // A missing model or observable yields 0, so the setter still runs and writes 0 instead
          // of leaving the old value.
          dateValue = date.get();
        } else {
          dateValue = 0;
        }
      }
      else
      {
        dateValue = 0;
      }
      if ((dirtyFlags & 0x1802) != 0L)
      {
        ObservableField<Drawable> collectIcon;
        if (viewModel != null) {
          collectIcon = viewModel.collectIcon;
        } else {
          collectIcon = null;
        }
        updateRegistration(1, collectIcon);
        if (collectIcon != null) {
          collectIconDrawable = collectIcon.get();
        } else {
          collectIconDrawable = null;
        }
      }
      else
      {
        collectIconDrawable = null;
      }
      if ((dirtyFlags & 0x1804) != 0L)
      {
        ObservableField<String> title;
        if (viewModel != null) {
          title = viewModel.title;
        } else {
          title = null;
        }
        updateRegistration(2, title);
        if (title != null) {
          titleText = title.get();
        } else {
          titleText = null;
        }
      }
      else
      {
        titleText = null;
      }
      if ((dirtyFlags & 0x1808) != 0L)
      {
        ObservableInt favourCount;
        if (viewModel != null) {
          favourCount = viewModel.favourCount;
        } else {
          favourCount = null;
        }
        updateRegistration(3, favourCount);
        // String.valueOf turns a count of 12 into "12"; a missing model gives "0", never null.
        favourCountText = String.valueOf(favourCount != null ? favourCount.get() : 0);
      }
      else
      {
        favourCountText = null;
      }
      if ((dirtyFlags & 0x1810) != 0L)
      {
        ObservableField<String> topicName;
        if (viewModel != null) {
          topicName = viewModel.topicName;
        } else {
          topicName = null;
        }
        updateRegistration(4, topicName);
        if (topicName != null) {
          topicNameText = topicName.get();
        } else {
          topicNameText = null;
        }
      }
      else
      {
        topicNameText = null;
      }
      if ((dirtyFlags & 0x1840) != 0L)
      {
        ObservableField<String> authorName;
        if (viewModel != null) {
          authorName = viewModel.authorName;
        } else {
          authorName = null;
        }
        updateRegistration(6, authorName);
        if (authorName != null) {
          authorNameText = authorName.get();
        } else {
          authorNameText = null;
        }
      }
      else
      {
        authorNameText = null;
      }
      if ((dirtyFlags & 0x1880) != 0L)
      {
        ObservableField<Drawable> commentIcon;
        if (viewModel != null) {
          commentIcon = viewModel.commentIcon;
        } else {
          commentIcon = null;
        }
        updateRegistration(7, commentIcon);
        if (commentIcon != null) {
          commentIconDrawable = commentIcon.get();
        } else {
          commentIconDrawable = null;
        }
      }
      else
      {
        commentIconDrawable = null;
      }
      if ((dirtyFlags & 0x1900) != 0L)
      {
        ObservableInt viewCount;
        if (viewModel != null) {
          viewCount = viewModel.viewCount;
        } else {
          viewCount = null;
        }
        updateRegistration(8, viewCount);
        if (viewCount != null) {
          viewCountValue = viewCount.get();
        } else {
          viewCountValue = 0;
        }
      }
      else
      {
        viewCountValue = 0;
      }
      if ((dirtyFlags & 0x1A00) != 0L)
      {
        ObservableField<String> iconUrl;
        if (viewModel != null) {
          iconUrl = viewModel.authorIcon;
        } else {
          iconUrl = null;
        }
        updateRegistration(9, iconUrl);
        if (iconUrl != null) {
          iconUrlText = iconUrl.get();
        } else {
          iconUrlText = null;
        }
      }
      else
      {
        iconUrlText = null;
      }
      if ((dirtyFlags & 0x1C00) != 0L)
      {
        ObservableInt commentCount;
        if (viewModel != null) {
          commentCount = viewModel.commentCount;
        } else {
          commentCount = null;
        }
        updateRegistration(10, commentCount);
        commentCountText = String.valueOf(commentCount != null ? commentCount.get() : 0);
      }
    }
    else
    {
      // Reached when only 0x20 or no bit at all is set. These defaults satisfy definite
      // assignment, and no setter below runs with them because each setter's mask shares bits with
      // 0x1FDF.
      commentCountText = null;
      titleText = null;
      collectIconDrawable = null;
      iconUrlText = null;
      authorNameText = null;
      commentIconDrawable = null;
      favourCountText = null;
      topicNameText = null;
      dateValue = 0;
      viewCountValue = 0;
    }
    // bit 0x1000 is only set by invalidateAll, so listeners are attached once
    if ((dirtyFlags & 0x1000) != 0L)
    {
      this.contentLayout.setOnClickListener(this.mCallback2);
      // The liked flag is a constant true, pushed to the head binding only in a full-invalidation
      // pass.
      this.headItem.setLiked(Boolean.valueOf(true));
      this.llLike.setOnClickListener(this.mCallback3);
      this.llComment.setOnClickListener(this.mCallback4);
      this.clHeader.setOnClickListener(this.mCallback1);
    }
    if ((dirtyFlags & 0x1840) != 0L) {
      this.headItem.setNickname(authorNameText);
    }
    if ((dirtyFlags & 0x1801) != 0L) {
      this.headItem.setReplyCount(Integer.valueOf(dateValue));
    }
    if ((dirtyFlags & 0x1A00) != 0L) {
      this.headItem.setIcon(iconUrlText);
    }
    if ((dirtyFlags & 0x1900) != 0L) {
      this.headItem.setLikeCount(Integer.valueOf(viewCountValue));
    }
    if ((dirtyFlags & 0x1802) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.ivAvatar, collectIconDrawable);
    }
    if ((dirtyFlags & 0x1880) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.ivShare, commentIconDrawable);
    }
    if ((dirtyFlags & 0x1810) != 0L) {
      TextViewBindingAdapter.setText(this.tvContent, topicNameText);
    }
    if ((dirtyFlags & 0x1C00) != 0L) {
      TextViewBindingAdapter.setText(this.tvCommentCount, commentCountText);
    }
    if ((dirtyFlags & 0x1808) != 0L) {
      TextViewBindingAdapter.setText(this.tvReplyCount, favourCountText);
    }
    if ((dirtyFlags & 0x1804) != 0L) {
      TextViewBindingAdapter.setText(this.tvNickname, titleText);
    }
    // Runs the included binding's own pass after its setters above, so the values pushed in this
    // pass are applied at once.
    executeBindingsOn(this.headItem);
  }
  
  /**
   * This binding's own bits are read under the lock, and the head binding is asked afterwards, so
   * pending work in either one counts.
   */
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.headItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // This assigns 0x1000 alone; because 0x1000 lies in every block mask, the next pass reads
      // every field, attaches the listeners and sets the liked flag. The head binding is
      // invalidated as well, before the single rebind request.
      this.mDirtyFlags = 4096L;
    }
    this.headItem.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Dispatches by local id to the helper that owns that id's bit, and ids outside 0 to 10 are
    // unhandled. The casts follow the types registered under each id in executeBindings.
    switch (paramInt1)
    {
    default: 
      return false;
    case 10: 
      return onChangeViewModelCommentCount((ObservableInt)paramObject, paramInt2);
    case 9: 
      return onChangeViewModelAuthorIcon((ObservableField)paramObject, paramInt2);
    case 8: 
      return onChangeViewModelViewCount((ObservableInt)paramObject, paramInt2);
    case 7: 
      return onChangeViewModelCommentIcon((ObservableField)paramObject, paramInt2);
    case 6: 
      return onChangeViewModelAuthorName((ObservableField)paramObject, paramInt2);
    case 5: 
      return onChangeHeadItem((CommunityItemHeadBinding)paramObject, paramInt2);
    case 4: 
      return onChangeViewModelTopicName((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeViewModelFavourCount((ObservableInt)paramObject, paramInt2);
    case 2: 
      return onChangeViewModelTitle((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeViewModelCollectIcon((ObservableField)paramObject, paramInt2);
    case 0: 
      break;
    }
    return onChangeViewModelDate((ObservableInt)paramObject, paramInt2);
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    // Forwarded to headItem so the included binding follows the same lifecycle owner.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.headItem.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // Only variable id 23 is accepted, the same id that setViewModel notifies.
    if (23 == paramInt)
    {
      setViewModel((PostDetailViewModel)paramObject);
      return true;
    }
    return false;
  }
}
