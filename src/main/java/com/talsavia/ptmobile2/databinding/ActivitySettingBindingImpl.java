/*
 * Wires the inflated activity_setting tree into the fields of ActivitySettingBinding and keeps the
 * rebind bookkeeping; the layout has no variables and no observed fields. The constructor maps the
 * tree into a six-slot array, hands slots 1 to 5 to the base class in field order, tags the root
 * with this binding and queues a first rebind. mDirtyFlags, guarded by the object's lock, is the
 * only mutable state: invalidateAll sets its one bit and executeBindings clears it.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

/**
 * Binding for activity_setting. It binds no data and only exposes the rows.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers fix the casts in the private constructor: 1 and 2 are the first two
        // rows, 3 the cache size text, and 4 and 5 the last two rows. Renumbering here without
        // changing the casts would mistype the views.
        sViewsWithIds.put(R.id.layout_account, 1);
        sViewsWithIds.put(R.id.layout_clear_cache, 2);
        sViewsWithIds.put(R.id.text_view_cache_size, 3);
        sViewsWithIds.put(R.id.layout_upgrade, 4);
        sViewsWithIds.put(R.id.layout_about, 5);
    }

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so that a later bind on the same view returns it.
        setRootTag(root);
        // Called last, once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses. Because the field starts at -1L,
            // hasPendingBindings is already true before this call.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so there is no change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock ends the pending state that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
}
