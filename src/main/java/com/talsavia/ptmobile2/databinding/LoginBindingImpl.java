/*
 * Concrete binding for activity_login. The constructor maps the inflated tree into a 16-slot
 * array, passes fourteen slots to LoginBinding's fields and keeps the root layout and a back image
 * view for itself. invalidateAll sets the single dirty bit, so the first executeBindings pass
 * attaches the back click listener and gives the switcher its drawable; no variable or observed
 * field sets that bit again. A click on the back image calls onItemClick, which finishes the
 * current activity through PageNavigator.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.view.SimpleSwitcher;

public class LoginBindingImpl extends LoginBinding  implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 3 to 15; the constructor reads slots 0 to 2 for the root,
        // the back image and the switcher, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button2, 3);
        sViewsWithIds.put(R.id.et_username, 4);
        sViewsWithIds.put(R.id.tv_hint_username, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.tv_hint_pwd, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.ll_btn, 9);
        sViewsWithIds.put(R.id.tv_register, 10);
        sViewsWithIds.put(R.id.tv_forget, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
        sViewsWithIds.put(R.id.iv_wx, 13);
        sViewsWithIds.put(R.id.iv_qq, 14);
        sViewsWithIds.put(R.id.iv_wb, 15);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backImageView;
    // listeners
    @Nullable
    private final View.OnClickListener backClickListener;

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 has to exceed the highest slot used, 15, or the array reads in the private
        // constructor would go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields. Each index must match the id table: R.id.btn_login
        // was put at slot 8, so bindings[8] becomes buttonLogin.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[3]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[9]
            , (SimpleSwitcher) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        // Resets the tags on the views that the mapping found through their tags rather than
        // through an id.
        this.switcher.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImageView = (ImageView) bindings[1];
        this.backImageView.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // listeners
        backClickListener = new ItemClickListener(this, 1);
        // Sets bit 0x1 and schedules executeBindings, so the listener and the drawable are applied
        // on the first pass.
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
            // True while any bit is left, for example from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while bindings run
        // sets a new bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so this block runs on the first pass and after any
        // later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                this.backImageView.setOnClickListener(backClickListener);
                // The drawable is resolved against the switcher's own context.
                this.switcher.setForceDrawable(getDrawableFromResource(switcher, R.drawable.user_unique_type_force));
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Ignores both the source id and the clicked view, so any click routed here closes the
        // current activity.
        PageNavigator.finishCurrentActivity();
    }
}
