/*
 * Concrete binding for activity_publish_post. The constructor gathers the layout's views into a
 * fourteen-slot array, passes them up to PublishPostBinding, and sets a dirty flag so a rebind is
 * scheduled. No variables or observable fields are bound, so executeBindings only clears
 * mDirtyFlags and hasPendingBindings reports whether that has happened yet. Every access to the
 * flags inside a method is done while holding this object's monitor.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talsavia.ptmobile2.R;

public class PublishPostBindingImpl extends PublishPostBinding  {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    // Included View IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so there are no child bindings to set up.
        sIncludes = null;
        // Gives each id its slot in the bindings array, 1 to 13; slot 0 belongs to the root
        // LinearLayout, which mapBindings finds by its tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_lock_info, 1);
        sViewsWithIds.put(R.id.t_toolbar, 2);
        sViewsWithIds.put(R.id.tv_publish, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.rte_content, 6);
        sViewsWithIds.put(R.id.cl_bottom_bar, 7);
        sViewsWithIds.put(R.id.tv_emo, 8);
        sViewsWithIds.put(R.id.tv_photo, 9);
        sViewsWithIds.put(R.id.tag_topic, 10);
        sViewsWithIds.put(R.id.fl_emoji, 11);
        sViewsWithIds.put(R.id.vp_emoji, 12);
        sViewsWithIds.put(R.id.ll_point, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PublishPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: index 0 for the root and 1 to 13 for the ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PublishPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above; for example, rte_content went to 6, so
        // bindings[6] becomes rteContent. The argument order follows PublishPostBinding's
        // constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.sendtion.xrichtext.RichTextEditor) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, so the view's tag is free again.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that looking up the binding for that view returns
        // this instance.
        setRootTag(root);
        // Sets the flags to 0x1, replacing the all-ones start value, and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or an invalidateAll until executeBindings clears it.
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
        // Zero local fields were declared, so no field change ever leads to a rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step so that a concurrent invalidateAll is seen
        // by the next pass; the copy is unused because there is nothing to bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
