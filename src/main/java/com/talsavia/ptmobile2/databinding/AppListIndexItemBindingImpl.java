/*
 * Binds an index row by nesting the plain app-list item binding inside the container and drawing a
 * rank badge on the label from position. Each setter stores its value, sets a dirty bit under the
 * object's lock, notifies property observers and requests a rebind. executeBindings later takes
 * and clears the bits and updates only the views whose inputs changed. Bit 0x1 marks position, 0x2
 * marks app and 0x4 marks a full invalidation, so invalidateAll redraws everything and also
 * invalidates the nested binding.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AppListIndexItemBindingImpl extends AppListIndexItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are four binding slots, and the included layout_app_list_item binding goes into
        // slot 3, placed inside the view at slot 1, which is the container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"layout_app_list_item"},
                new int[]{3},
                new int[]{com.talsavia.ptmobile2.R.layout.layout_app_list_item});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRoot;
    @Nullable
    private final com.talsavia.ptmobile2.databinding.AppListItemBinding mboundView1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public AppListIndexItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills four slots: 0 is the root ConstraintLayout, 1 the
        // container, 2 the label and 3 the nested binding, which the private constructor casts in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppListIndexItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        this.mRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (com.talsavia.ptmobile2.databinding.AppListItemBinding) bindings[3];
        // Registers the nested binding as a child, so it is tracked and executed together with
        // this one.
        setContainedBinding(this.mboundView1);
        this.label.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x4, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, because a full rebind here must also refresh the
        // included item.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this binding as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 17 expects a non-null Integer for the unboxing cast, and id 11 takes a FrontBean.App
        // or null. Any other id returns false, so the caller knows it was not handled.
        if (17 == variableId) {
            setPosition((int) variable);
        } else if (11 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
        this.mApp = App;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the nested binding observes the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock, so a setter called during binding leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.mPosition;
        com.talsavia.ptmobile2.bean.FrontBean.App app = this.mApp;
        boolean positionIsZero = false;
        boolean positionLessThanThree = false;
        java.lang.String labelText = null;
        boolean positionIsOne = false;
        android.graphics.drawable.Drawable n1Background = null;
        boolean positionIsTwo = false;
        android.graphics.drawable.Drawable n2OrN3Background = null;

        // Mask 0x5 means a position change or a full invalidation, and only then is the label
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {


            // read position == 0
            positionIsZero = (position == 0);
            // read position < 3
            positionLessThanThree = (position < 3);
            if ((dirtyFlags & 0x5L) != 0) {
                if (positionIsZero) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (positionLessThanThree) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read position == 0 ? @drawable/n1 : null
            n1Background = ((positionIsZero) ? (getDrawableFromResource(this.label, com.talsavia.ptmobile2.R.drawable.n1)) : (null));
            // read position < 3 ? "" : String.valueOf(position + 1)
            labelText = ((positionLessThanThree) ? ("") : (String.valueOf(((position) + (1)))));
        }
        // Bit 0x80 was set above only when position is not 0, so the n2 check runs only for
        // nonzero positions.
        if ((dirtyFlags & 0x80L) != 0) {

            // read position == 1
            positionIsOne = (position == 1);
            if ((dirtyFlags & 0x80L) != 0) {
                if (positionIsOne) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read position == 1 ? @drawable/n2 : null
            n2OrN3Background = ((positionIsOne) ? (getDrawableFromResource(this.label, com.talsavia.ptmobile2.R.drawable.n2)) : (null));
        }
        // Bit 0x8 is set only when position is neither 0 nor 1, which leaves n3 as the last case.
        // For position 3 and up, or a negative position, n2OrN3Background ends up null.
        if ((dirtyFlags & 0x8L) != 0) {

            // read position == 2
            positionIsTwo = (position == 2);
            if ((dirtyFlags & 0x8L) != 0) {
                if (positionIsTwo) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            // read position == 2 ? @drawable/n3 : null
            n2OrN3Background = ((positionIsTwo) ? (getDrawableFromResource(this.label, com.talsavia.ptmobile2.R.drawable.n3)) : (null));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Trace: position 0 gives n1 and empty text, 1 gives n2, and 2 gives n3. Position 5
            // gives no background and the text "6", while -1 gives no background and empty text.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.label, ((positionIsZero) ? (n1Background) : (n2OrN3Background)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
        // Mask 0x6 means an app change or a full invalidation, and in that case the app is
        // forwarded to the nested item binding.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setApp(app);
        }
        // Runs the nested binding's pending work now, so the child views are current within the
        // same pass.
        executeBindingsOn(mboundView1);
    }
}
