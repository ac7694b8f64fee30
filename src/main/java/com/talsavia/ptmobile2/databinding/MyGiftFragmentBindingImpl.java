/*
 * Concrete binding for fragment_my_gift. The constructor finds the root ConstraintLayout by its
 * tag and the RecyclerView by its id rv_content, then requests a bind with flag 0x2.
 * executeBindings only clears the flags, and nothing from the model is set on a view. setVariable
 * accepts only id 23, which it casts to MyGiftViewModel.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class MyGiftFragmentBindingImpl extends MyGiftFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // rv_content maps to index 1 of the bindings array; the root fills index 0.
        sViewsWithIds.put(R.id.rv_content, 1);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // runtime flags
    private long dirtyFlags = -1;

    public MyGiftFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)); }

    private MyGiftFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since no observable is registered.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the recycler was found by its id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag used here; hasPendingBindings stays true until executeBindings
                // clears it.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value that is not a MyGiftViewModel throws ClassCastException; other ids
        // return false.
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.discovery.gift.mygift.MyGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.discovery.gift.mygift.MyGiftViewModel ViewModel) {
        // Stores the model that getViewModel returns.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots exist, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and cleared, and nothing is bound.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
