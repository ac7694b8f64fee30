/*
 * Concrete binding for the my-games layout that only looks views up. mapBindings fills a two-slot
 * array with the root constraint layout and the recycler view, and no expression binds anything to
 * them. setViewModel only stores the config, without touching dirty flags or asking for a rebind.
 * executeBindings does nothing but clear the flags, so in the code shown the stored view model is
 * only returned by getViewModel and is never applied to a view.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.discovery.mygames.MyGamesListConfig;

public class ActivityMyGamesBindingImpl extends ActivityMyGamesBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit starts set, so a bind is pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static
    {
        sViewsWithIds.put(R.id.rv_recycler_view, 1);
    }

    public ActivityMyGamesBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // A two-slot array: 0 root, 1 recycler view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMyGamesBindingImpl(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Zero observable local fields are registered.
        super(dataBindingComponent, view, 0, (RecyclerView)bindings[1]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MyGamesListConfig viewModel)
    {
        // No flag is set and no rebind is requested, so changing the model leaves
        // hasPendingBindings unaffected.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 2 is the only flag value this class assigns besides the initial -1.
            mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // This binding uses variable id 3 for its view model, while the other bindings in this
        // document use 23.
        if (3 == i)
        {
            setViewModel((MyGamesListConfig)obj);
            return true;
        } else
        {
            return false;
        }
    }

}
