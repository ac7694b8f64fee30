/*
 * Concrete binding for the about screen, with no variables. mapBindings walks the root view into
 * an 11-slot array: slot 0 is the root LinearLayout and slots 1 to 10 are the views listed in
 * sViewsWithIds. The private constructor casts those slots and passes them to AboutUsBinding. The
 * dirty flags only record that a rebind was requested; executeBindings clears them and updates no
 * view.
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
 * Binding for activity_about_us. It binds no data and only exposes the header, footer and text views.
 */
public class ActivityAboutBindingImpl extends AboutUsBinding {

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
        // Each id maps to its slot in the bindings array. These numbers must match the indexes
        // cast in the private constructor; for example, text_view_version is slot 4 and is cast to
        // TextView there.
        sViewsWithIds.put(R.id.layout_header, 1);
        sViewsWithIds.put(R.id.layout_footer, 2);
        sViewsWithIds.put(R.id.text_view_copyright, 3);
        sViewsWithIds.put(R.id.text_view_version, 4);
        sViewsWithIds.put(R.id.text_view_feedback, 5);
        sViewsWithIds.put(R.id.text_view_phone, 6);
        sViewsWithIds.put(R.id.text_view_website, 7);
        sViewsWithIds.put(R.id.text_view_email, 8);
        sViewsWithIds.put(R.id.text_view_slogan, 9);
        sViewsWithIds.put(R.id.text_view_title, 10);
    }

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a first rebind.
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
            // Any nonzero value, including the initial -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so a concurrent invalidateAll is not lost. The
        // value read goes unused because there is nothing to bind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
