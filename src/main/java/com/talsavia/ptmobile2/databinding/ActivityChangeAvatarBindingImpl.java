/*
 * Implements the change-avatar binding. It collects the root ConstraintLayout and the grid view
 * through mapBindings and passes the grid to ActivityChangeAvatarBinding. A single dirty flag
 * under synchronized(this) records whether a rebind is pending. executeBindings only takes and
 * clears that flag, because this layout has no variables or expressions to apply.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;

import com.talsavia.ptmobile2.R;

public class ActivityChangeAvatarBindingImpl extends ActivityChangeAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    /**
     * Only gv_avatar is listed, at slot 1; the root takes slot 0 without an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at start, so a rebind is reported as pending until the first executeBindings;
     * the constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.gv_avatar,1);
    }

    public ActivityChangeAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Asks for two slots: the root and the grid view.
        this(bindingComponent,root, mapBindings(bindingComponent,root,2,sIncludes,sViewsWithIds));
    }

    private ActivityChangeAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GridView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's tag is cleared once it has been captured, and setRootTag then ties the root
        // to this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and requests a rebind; executeBindings will clear the flag
        // without changing any view.
        this.invalidateAll();

    }
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this){
            // Reads and resets the flag in one locked step, so hasPendingBindings returns false
            // once this has run.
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
        // Accepts any variableId and returns true without storing the value.
        return variableSet;
    }
}
