/*
 * Looks up the three sync views of activity_splash by id, keeps them as public fields and runs an
 * empty binding cycle, because the layout has no variables. mapBindings fills a four-slot array
 * with the root first, and the private constructor casts each slot to its view type. invalidateAll
 * marks the binding dirty, and executeBindings only clears that mark.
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
 * Binding for activity_splash. It binds no data and only exposes the sync views (their group, the
 * progress bar and the message); the root is the splash ad's container.
 */
public class SplashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers decide where each view lands in the bindings array, and the constructor
     * reads the same indices, so changing one means changing the other.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout splashSync;
    @NonNull
    public final android.widget.ProgressBar splashProgress;
    @NonNull
    public final android.widget.TextView splashMessage;
    /**
     * Dirty bits: 0x1 invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.splash_progress, 1);
        sViewsWithIds.put(R.id.splash_message, 2);
        sViewsWithIds.put(R.id.splash_sync, 3);
    }

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag marks the root for later bind calls.
        this.rootLayout.setTag(null);
        this.splashProgress = (android.widget.ProgressBar) bindings[1];
        this.splashMessage = (android.widget.TextView) bindings[2];
        this.splashSync = (android.widget.LinearLayout) bindings[3];
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // True for any id with nothing stored, so setting a variable on this layout never fails.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock is the whole pass; there are no values to
        // write.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
