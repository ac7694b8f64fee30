/*
 * Implements the close-account binding. It locates the root and five views through mapBindings and
 * passes the five to ActivityCloseAccountBinding in its constructor order. A synchronized dirty
 * flag records pending rebinds: invalidateAll sets it and executeBindings clears it. The layout
 * binds no values, so a rebind leaves every view as inflated.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public class ActivityCloseAccountBindingImpl extends ActivityCloseAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Slots 1 to 5 hold rl_init, cb_agree, btn_next, rl_success and tv_success; slot 0 is the root
     * and has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_init,1);
        sViewsWithIds.put(R.id.cb_agree,2);
        sViewsWithIds.put(R.id.btn_next,3);
        sViewsWithIds.put(R.id.rl_success,4);
        sViewsWithIds.put(R.id.tv_success,5);
    }

    public ActivityCloseAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Six slots: the root plus the five mapped views.
        this(bindingComponent,root, mapBindings(bindingComponent,root,6,sIncludes,sViewsWithIds));
    }

    private ActivityCloseAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: slots 3, 2, 1, 4, 5 supply button,
        // check box, init layout, success layout and success text.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (CheckBox) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's tag is cleared once captured, and setRootTag then links the root to this
        // binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this){
            // Reads and resets under the same lock that hasPendingBindings and invalidateAll use,
            // so a flag set concurrently is not lost between the read and the reset.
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
        // Every variableId is accepted and true is returned without storing anything.
        return variableSet;
    }
}
