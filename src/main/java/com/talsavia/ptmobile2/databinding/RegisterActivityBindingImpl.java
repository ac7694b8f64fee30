/*
 * Maps the account-binding screen's eighteen view slots once, and attaches one click listener to
 * the back image; the listener's callback finishes the current activity. No variables or
 * observables are bound, so the only bit mDirtyFlags carries is 0x1, the full refresh that
 * attaches the listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.navigation.PageNavigator;

public class RegisterActivityBindingImpl extends ActivityBindAccountBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.tv_hint_username, 4);
        sViewsWithIds.put(R.id.et_bind_phone, 5);
        sViewsWithIds.put(R.id.tv_hint_bind_phone, 6);
        sViewsWithIds.put(R.id.ll_code, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.tv_send_code, 9);
        sViewsWithIds.put(R.id.tv_hint_code, 10);
        sViewsWithIds.put(R.id.et_pwd, 11);
        sViewsWithIds.put(R.id.tv_hint_pwd, 12);
        sViewsWithIds.put(R.id.et_pwd_again, 13);
        sViewsWithIds.put(R.id.tv_hint_pwd_again, 14);
        sViewsWithIds.put(R.id.rg, 15);
        sViewsWithIds.put(R.id.rb1, 16);
        sViewsWithIds.put(R.id.rb2, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    @NonNull
    private final ImageView mBackView;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickListener;

    public RegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the back image, and the sixteen views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[11]
            , (EditText) bindings[13]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[17]
            , (RadioGroup) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // The back image is held in a private field, not passed to the parent constructor; only
        // executeBindings uses it.
        this.mBackView = (ImageView) bindings[1];
        this.mBackView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new ItemClickListener(this, 1);
        // Raises bit 0x1 so the first binding pass attaches the listener.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; there are no variables here to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh attaches the listener; no other bit is ever raised.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mBackView.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Ignores position and view and finishes the current activity through PageNavigator, so the
     * back image acts as a back button.
     */
    @Override
    public final void onItemClick(int position, View view) {
        PageNavigator.finishCurrentActivity();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
