/*
 * Builds the view binding for the phone-binding screen. It looks up the layout's views once
 * through mapBindings and hands most of them to the ActivityBindPhoneBinding superclass. It keeps
 * the root and image view itself and makes the image view's click call
 * PageNavigator.finishCurrentActivity. Its only state is mDirtyFlags, guarded by
 * synchronized(this): invalidateAll sets it and requests a rebind, and executeBindings takes and
 * clears it, then attaches the click listener. No variables are bound, so the constructor's
 * invalidateAll is what triggers the one rebind.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.navigation.PageNavigator;

public class ActivityBindPhoneBinding2 extends ActivityBindPhoneBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    @Nullable
    private static final SparseIntArray sViewsWithIds=new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final android.view.View.OnClickListener callback;
    /**
     * Starts with all bits set, so hasPendingBindings reports true before any binding runs; the
     * constructor's invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ll_content,2);
        sViewsWithIds.put(R.id.et_bind_phone,3);
        sViewsWithIds.put(R.id.tv_hint_et_bind_phone,4);
        sViewsWithIds.put(R.id.et_code,5);
        sViewsWithIds.put(R.id.tv_send_code,6);
        sViewsWithIds.put(R.id.tv_hint_code,7);
        sViewsWithIds.put(R.id.et_pwd,8);
        sViewsWithIds.put(R.id.tv_hint_pwd,9);
    }

    public ActivityBindPhoneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Asks for ten slots: 0 for the root, 1 for the image view and 2 to 9 for the ids in
        // sViewsWithIds.
        this(bindingComponent,root, mapBindings(bindingComponent,root,10,sIncludes,sViewsWithIds));
    }

    private ActivityBindPhoneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in this order: phone, code and password edit texts (3, 5, 8), the
        // content layout (2), then the code, phone and password hint texts and the send-code text
        // (7, 4, 9, 6). The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView)bindings[1];
        this.imageView.setTag(null);
        // The captured views' tags are cleared, and setRootTag ties the root view to this binding.
        this.setRootTag(root);
        // Must be created before invalidateAll so that executeBindings has a listener to attach;
        // the 1 is passed on to ItemClickListener with this binding as its callback.
        this.callback = new ItemClickListener(this,1);
        this.invalidateAll();

    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both arguments are ignored, so every click on the image view takes the same action.
        PageNavigator.finishCurrentActivity();
    }
    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is the only flag used here and is set only by invalidateAll, so the listener is
        // set on the first rebind and on any later full invalidation.
        if ((dirtyFlags & 1) != 0) {
            this.imageView.setOnClickListener(this.callback);
        }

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every variableId without storing anything.
        return variableSet;

    }
}
