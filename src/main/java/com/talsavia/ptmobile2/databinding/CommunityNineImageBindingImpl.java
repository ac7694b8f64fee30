/*
 * Concrete binding for the nine-image layout with no variables and no observed fields. The
 * constructor maps 13 views, twelve found by id plus the root in slot 0, and passes them to the
 * base class in a fixed order. Its binding pass only clears the dirty bit, because it has no
 * values to write.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talsavia.ptmobile2.R;

public class CommunityNineImageBindingImpl
  extends CommunityNineImageBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The slot numbers here decide which mapped view each constructor argument receives: the row
   * layouts take slots 1, 5 and 9, and the images take the slots between them.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts as all ones; the constructor's invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.ll_image_1, 1);
    sViewsWithIds.put(R.id.iv1, 2);
    sViewsWithIds.put(R.id.iv2, 3);
    sViewsWithIds.put(R.id.iv3, 4);
    sViewsWithIds.put(R.id.ll_image_2, 5);
    sViewsWithIds.put(R.id.iv4, 6);
    sViewsWithIds.put(R.id.iv5, 7);
    sViewsWithIds.put(R.id.iv6, 8);
    sViewsWithIds.put(R.id.ll_image_3, 9);
    sViewsWithIds.put(R.id.iv7, 10);
    sViewsWithIds.put(R.id.iv8, 11);
    sViewsWithIds.put(R.id.iv9, 12);
  }
  
  public CommunityNineImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  
  /**
   * The 0 tells the base class that no fields are observed, so onFieldChange has nothing to
   * handle.
   */
  private CommunityNineImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[8], (ImageView)bindings[10], (ImageView)bindings[11], (ImageView)bindings[12], (LinearLayout)bindings[0], (LinearLayout)bindings[1], (LinearLayout)bindings[5], (LinearLayout)bindings[9]);
    // Only the root had a lookup tag to clear; the other views were found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Clearing the bit under the lock makes hasPendingBindings report false once a pass has run.
   */
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets the single bit and schedules a pass that only clears it.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    return true;
  }
}
