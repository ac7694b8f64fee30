/*
 * Implements the change-nickname binding. It finds the root, the edit text and the hint text
 * through mapBindings and passes the last two to ActivityChangeNickNameBinding. mDirtyFlags,
 * guarded by synchronized(this), tracks whether a rebind is pending. invalidateAll sets it and
 * executeBindings clears it. No view values are bound, so a rebind changes nothing on screen.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public class ActivityChangeNickNameBindingImpl extends ActivityChangeNickNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Slot 1 is et_nick and slot 2 is tv_hint_et_bind_phone; slot 0 is reserved for the root and
     * has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at start; the constructor's invalidateAll lowers it to 1 until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.et_nick,1);
        sViewsWithIds.put(R.id.tv_hint_et_bind_phone,2);
    }

    public ActivityChangeNickNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Three slots: root, edit text and hint text.
        this(bindingComponent,root, mapBindings(bindingComponent,root,3,sIncludes,sViewsWithIds));
    }

    private ActivityChangeNickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow sViewsWithIds, with slot 1 as the EditText and slot 2 as the TextView;
        // the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's tag is cleared after capture, and setRootTag then associates the root with
        // this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this){
            // Takes and resets the flag under the lock; nothing else is done with the value.
            dirtyFlags=this.mDirtyFlags;
            this.mDirtyFlags=0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (mDirtyFlags!=0){
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            this.mDirtyFlags=1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet=true;
        // Returns true for every variableId and keeps no value.
        return variableSet;
    }
}
