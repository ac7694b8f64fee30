/*
 * Concrete footer binding that only looks up views. It finds the root container and the progress
 * bar, then has nothing to bind, so executeBindings just clears the dirty flags.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class CommentFooterBindingImpl extends CommentFooterBinding   {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // pb_loading has an id but no binding expression, so it takes slot 1 after the root in slot 0;
    // mapBindings is therefore asked for 2 slots.
    sViewsWithIds.put(R.id.pb_loading, 1);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout container;

  public CommentFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CommentFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots are reserved because nothing in this layout watches a field.
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[1]
        );
    this.container = (android.support.constraint.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only records that a pass is pending; executeBindings reads nothing from
        // it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is handled here, yet every call returns true and the passed value is not
    // stored.
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
