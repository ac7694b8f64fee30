/*
 * Concrete binding for the notify-center layout that only looks views up. mapBindings places the
 * root at slot 0, the toolbar at 1, the tab layout at 2 and the view pager at 3, and no expression
 * binds data to them. invalidateAll sets a single dirty bit, and executeBindings does nothing but
 * clear it.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class ActivityNotifyCenterBindingImpl extends ActivityNotifyCenterBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // All three child views are found by id; the root stays in slot 0.
        sViewsWithIds.put(R.id.t_toolbar, 1);
        sViewsWithIds.put(R.id.tl_tabLayout, 2);
        sViewsWithIds.put(R.id.vp_content, 3);
    }

    public ActivityNotifyCenterBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // A four-slot array, unpacked by position in the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityNotifyCenterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Zero observable local fields are registered.
        super(dataBindingComponent, view, 0, (Toolbar)bindings[1], (TabLayout)bindings[2], (ViewPager)bindings[3]);
        rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag after mapBindings has used it.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 1 is the only dirty value this class assigns besides the initial -1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // Reports every variable id as handled and keeps no value; the base class declares no
        // variables.
        return true;
    }
}
