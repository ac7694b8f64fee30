/*
 * Concrete binding for activity_reset_pwd. It fills ResetPwdBinding's eleven fields from a
 * thirteen-slot array and privately keeps the ConstraintLayout root and an ImageView at slot 1.
 * The constructor creates an ItemClickListener with this binding as callback and source id 1, then
 * sets bit 0 of mDirtyFlags. The next executeBindings installs that listener on the ImageView.
 * onItemClick, the callback method passed to the listener, calls
 * PageNavigator.finishCurrentActivity whatever its arguments.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.navigation.PageNavigator;

public class ResetPwdBindingImpl extends ResetPwdBinding implements ItemClickListener.ItemClickCallback {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Included View IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts to bind.
        sIncludes = null;
        // Ids occupy slots 2 to 12; slot 0 is the root and slot 1 the ImageView, both found by
        // their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.et_bind_phone, 3);
        sViewsWithIds.put(R.id.tv_hint_et_bind_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_send_code, 6);
        sViewsWithIds.put(R.id.tv_hint_code, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
        sViewsWithIds.put(R.id.tv_hint_pwd, 9);
        sViewsWithIds.put(R.id.et_pwd_again, 10);
        sViewsWithIds.put(R.id.tv_hint_pwd_again, 11);
        sViewsWithIds.put(R.id.btn_ok, 12);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClickTarget;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root, the ImageView and the eleven ids above. An id given slot 13 or higher
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the static slot numbers; for example, btn_ok sits at 12, so
        // bindings[12] becomes btnOk.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id entry, so this view comes from its binding tag, which setTag(null) then
        // clears.
        this.ivClickTarget = (android.widget.ImageView) bindings[1];
        this.ivClickTarget.setTag(null);
        // Records this binding on the root view so that a later lookup for that view returns this
        // instance.
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // Sets the flags to 0x1 in place of the all-ones start value and schedules the pass that
        // attaches clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing observed can mark this binding dirty.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock keeps a concurrent invalidateAll from being wiped
        // out by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches only when bit 0 is set, for example 0x1 after construction; with flags 0 the
        // call is skipped and the current listener remains.
        if ((dirtyFlags & 0x1L) != 0) {
            this.ivClickTarget.setOnClickListener(this.clickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        PageNavigator.finishCurrentActivity();
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
