/*
 * Concrete binding for fragment_post_comment with no variables and no observed fields. The
 * constructor finds the root ConstraintLayout by its tag and the XRecyclerView by the id
 * rv_recycler_view, then requests one bind. That bind only clears flag 0x1, so neither view is
 * changed by this class.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class PostCommentFragmentBindingImpl extends PostCommentFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rv_recycler_view maps to index 1 of the bindings array, and the root takes index 0.
        sViewsWithIds.put(R.id.rv_recycler_view, 1);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // runtime flags
    private long dirtyFlags = -1;

    public PostCommentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)); }

    private PostCommentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero slots, since nothing is observed.
        super(bindingComponent, root, 0
                , (com.talsavia.ptmobile2.view.XRecyclerView) bindings[1]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the recycler was found by its id, not by a tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings stays true until executeBindings clears
                // it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole bind.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
