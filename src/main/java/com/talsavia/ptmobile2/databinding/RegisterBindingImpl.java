/*
 * Concrete binding for activity_register. Besides filling RegisterBinding's thirteen fields, it
 * keeps the ConstraintLayout root and an ImageView held at index 1. The constructor creates one
 * ItemClickListener with this binding as its ItemClickCallback and source id 1, then marks bit 0
 * dirty. The next executeBindings sets that listener on the ImageView, and onItemClick is the
 * callback method it is handed, which calls PageNavigator.finishCurrentActivity. The listener is
 * attached only on a pass where bit 0 is set, that is after construction or an explicit
 * invalidateAll.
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

public class RegisterBindingImpl extends RegisterBinding implements ItemClickListener.ItemClickCallback {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Included View IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Ids take slots 2 to 14. Slot 0 is the root, and slot 1 is the ImageView, which has no id
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.tv_hint_username, 3);
        sViewsWithIds.put(R.id.et_bind_phone, 4);
        sViewsWithIds.put(R.id.tv_hint_bind_phone, 5);
        sViewsWithIds.put(R.id.ll_code, 6);
        sViewsWithIds.put(R.id.et_bind_code, 7);
        sViewsWithIds.put(R.id.tv_send_code, 8);
        sViewsWithIds.put(R.id.tv_hint_code, 9);
        sViewsWithIds.put(R.id.et_bind_pwd, 10);
        sViewsWithIds.put(R.id.tv_hint_pwd, 11);
        sViewsWithIds.put(R.id.et_bind_pwd_again, 12);
        sViewsWithIds.put(R.id.tv_hint_pwd_again, 13);
        sViewsWithIds.put(R.id.btn_register, 14);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClickTarget;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: root at 0, the ImageView at 1 and the thirteen ids at 2 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the slot its id was assigned above; for example, btn_register sits at
        // 14, so bindings[14] becomes btnRegister.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Index 1 has no entry in sViewsWithIds; mapBindings fills it from the view's binding tag,
        // which setTag(null) then clears.
        this.ivClickTarget = (android.widget.ImageView) bindings[1];
        this.ivClickTarget.setTag(null);
        // Stores this binding on the root, so looking up the binding for that view returns this
        // instance.
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x1, so the first executeBindings attaches
        // clickListener.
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
            // True from construction or an invalidateAll until the following executeBindings has
            // run.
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
        // No observable fields were declared, so this always reports no change.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so that an invalidateAll arriving during
        // this pass triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With dirtyFlags 0x1, as after construction, the listener is set. A later pass with flags
        // 0 skips this, and the listener already set stays in place.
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
