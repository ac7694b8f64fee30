/*
 * Binds a comment-detail screen to PostCommentDetailViewModel: the model's reply list is fed to
 * the recycler view, and a click on the relative layout and the recycler's load-more request are
 * sent back to the model. setViewModel, invalidateAll and onChangeList record changes as bits in
 * mDirtyFlags under the object lock, and each change is followed by a rebind request.
 * executeBindings then takes those bits and updates only what they name. The reply list is watched
 * as observable local field 0.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.listener.LoadMoreListener;
import com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel;
import com.talsavia.ptmobile2.view.XRecyclerView;

public class CommentListBinding
  extends ActivityPostCommentDetailBinding
  implements ItemClickListener.ItemClickCallback, LoadMoreListener.LoadMoreCallback
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * The constructor's invalidateAll replaces this with 0x4 before any binding pass runs.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final View.OnClickListener mClickCallback;
  @Nullable
  private final BaseQuickAdapter.RequestLoadMoreListener mLoadMoreCallback;
  @NonNull
  private final ConstraintLayout mRootLayout;
  
  static
  {
    sViewsWithIds.put(R.id.t_toolbar, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.tv_reply_content, 5);
    sViewsWithIds.put(R.id.tv_public, 6);
  }
  
  public CommentListBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }
  
  private CommentListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 1 is the number of observable local fields; the reply list is the only one, registered
    // at id 0. The array indices decide which view fills each superclass slot, so sViewsWithIds
    // and these casts must change together.
    super(paramDataBindingComponent, paramView, 1, (View)paramArrayOfObject[4], (RelativeLayout)paramArrayOfObject[2], (XRecyclerView)paramArrayOfObject[1], (Toolbar)paramArrayOfObject[3], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[5]);
    this.mRootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.mRootLayout.setTag(null);
    this.relativeLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    // Both listeners exist before invalidateAll runs, so the first pass, which sees bit 0x4,
    // attaches non-null callbacks.
    this.mLoadMoreCallback = new LoadMoreListener(this, 1);
    this.mClickCallback = new ItemClickListener(this, 2);
    invalidateAll();
  }
  
  /**
   * Only fieldId 0 marks the list dirty; returning true lets the base class request a rebind,
   * while false leaves the change unhandled.
   */
  private boolean onChangeList(ObservableArrayList<PostCommentDetailViewModel.ReplyItem> replies, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
      return true;
    }
  }
  
  @Override
  public final void onItemClick(int paramInt, View paramView)
  {
    // A tap before setViewModel does nothing; the int argument is reused here as the has-model
    // flag.
    PostCommentDetailViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      paramInt = 1;
    } else {
      paramInt = 0;
    }
    if (paramInt != 0) {
      viewModel.replyToPost();
    }
  }
  
  @Override
  public final void onLoadMore(int paramInt)
  {
    PostCommentDetailViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      paramInt = 1;
    } else {
      paramInt = 0;
    }
    if (paramInt != 0) {
      viewModel.loadMore();
    }
  }
  
  @Override
  public void setViewModel(@Nullable PostCommentDetailViewModel paramPostCommentDetailViewModel)
  {
    this.viewModel = paramPostCommentDetailViewModel;
    // Bit 0x2 makes the next pass re-read the new model's list and move the registration to it; 23
    // is the id that setVariable routes here.
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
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
      // The bits are copied and cleared under the lock, so a change that arrives during the pass
      // sets fresh bits for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableArrayList<PostCommentDetailViewModel.ReplyItem> replies = null;
    PostCommentDetailViewModel viewModel = this.viewModel;
    // bit 0x1: reply list changed, bit 0x2: view model replaced
    long listDirty = 7L & dirtyFlags;
    if (listDirty != 0L)
    {
      if (viewModel != null) {
        replies = viewModel.replies;
      }
      // With a null model, registering null drops the listener on any earlier list, and setData
      // then receives null.
      updateRegistration(0, replies);
    }
    // bit 0x4 is only set by invalidateAll, so listeners are attached once
    if ((4L & dirtyFlags) != 0L)
    {
      this.relativeLayout.setOnClickListener(this.mClickCallback);
      this.recyclerView.setOnLoadMoreListener(this.mLoadMoreCallback);
    }
    if (listDirty != 0L) {
      this.recyclerView.setData(replies);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // This assigns rather than ORs; 0x4 also falls inside the 7L mask, so a full invalidation
      // rebinds the list as well as attaching the listeners.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeList((ObservableArrayList)object, fieldId);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    if (23 == paramInt)
    {
      setViewModel((PostCommentDetailViewModel)paramObject);
      return true;
    }
    return false;
  }
}
