/*
 * Binds a CommunityPresenter to the top layout's XRecyclerView. The recycler gets a fixed item
 * layout on each full invalidation, and the presenter's topPosts list whenever the presenter or
 * that list changes. The list is observed as local field 0, so a change to it sets bit 0x1;
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings reads and clears these bits
 * under the lock and acts on them.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;
import com.talsavia.ptmobile2.view.XRecyclerView;

public class CommunityTopBindingImpl
  extends CommunityTopBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bits: 0x1 list changed, 0x2 presenter replaced, 0x4 full invalidation. The initial all-ones
   * value is replaced by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  
  public CommunityTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // No includes and no ids, so both slots, root and recycler, are found through their layout
    // tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  
  private CommunityTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // 1 observed field: the presenter's topPosts list, registered as local field 0.
    super(bindingComponent, root, 1, (XRecyclerView)bindings[1]);
    this.mboundView0 = ((LinearLayout)bindings[0]);
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Only field id 0 marks the list dirty; other ids return false and request no rebind.
   */
  private boolean onChangeList(ObservableArrayList<CommunityPresenter.TopPostItem> topPosts, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Stores the presenter before flagging 0x2, so the pass that follows reads the new presenter.
   */
  @Override
  public void setViewModel(@Nullable CommunityPresenter presenter)
  {
    this.viewModel = presenter;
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
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableArrayList<CommunityPresenter.TopPostItem> topPosts = null;
    CommunityPresenter presenter = this.viewModel;
    // 0x7 covers a list change, a new presenter or a full invalidation. With a null presenter,
    // topPosts stays null: the old list is unregistered and setData receives null.
    long listFlags = 0x7 & dirtyFlags;
    if (listFlags != 0L)
    {
      if (presenter != null) {
        topPosts = presenter.topPosts;
      }
      updateRegistration(0, topPosts);
    }
    // Only a full invalidation sets the item layout; presenter or list changes leave it as it was.
    if ((dirtyFlags & 0x4) != 0L) {
      this.recyclerView.setItemLayout(R.layout.layout_top_topic_list_item);
    }
    if (listFlags != 0L) {
      this.recyclerView.setData(topPosts);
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
    }
    return false;
  }
  
  /**
   * 0x4 lies inside the 0x7 mask, so a full invalidation also rebinds the list.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  /**
   * Any local field other than 0 reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeList((ObservableArrayList)object, fieldId);
  }
  
  /**
   * Only variable id 23, the one setViewModel notifies, is taken. A non-null value of another type
   * fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (23 == variableId)
    {
      setViewModel((CommunityPresenter)variable);
      return true;
    }
    return false;
  }
}
