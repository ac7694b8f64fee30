/*
 * Binds the main activity layout. mapBindings collects five views into an array: the root linear
 * layout, a toolbar that holds an included layout, the included layout's own binding, a
 * non-scrollable view pager and a tab layout. The private constructor hands these to the parent
 * class. The one variable, the main view model, is stored by setMainHandler, which sets dirty bit
 * 1 and asks for a rebind. executeBindings then clears the flags and pushes the model into the
 * included toolbar binding. Dirty flags are only read or written while synchronized on the
 * binding, and invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the
 * included toolbar binding.
 */
package com.talsavia.ptmobile2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.main.MainViewModel;
import com.talsavia.ptmobile2.view.NonScrollableViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding
{

    /**
     * One include is declared: the view in slot 1 (the toolbar) holds the layout_main_toolbar
     * include, and that include's binding is stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Views located by id rather than by binding tag: the view pager goes to slot 3 and the tab
     * layout to slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the main handler changed and bit 2 means everything must be rebound; starting at
     * -1 sets every bit, so a pass run before invalidateAll would still bind everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final MainToolbarBinding toolbarBinding;

    static
    {
        sIncludes.setIncludes(1, new String[] {"layout_main_toolbar"}, new int[] {2}, new int[] {R.layout.layout_main_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_content, 3);
        sViewsWithIds.put(R.id.tl_tabLayout, 4);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // The array has five slots: 0 root, 1 toolbar, 2 toolbar binding, 3 view pager, 4 tab
        // layout. The private constructor unpacks it by these positions.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Zero observable local fields are registered, which matches onFieldChange always
        // returning false.
        super(dataBindingComponent, view, 0, (Toolbar)bindings[1], (TabLayout)bindings[4], (NonScrollableViewPager)bindings[3]);
        rootLayout = (LinearLayout)bindings[0];
        // mapBindings has already found these views through their tags, so the tags are cleared
        // here.
        rootLayout.setTag(null);
        toolbarBinding = (MainToolbarBinding)bindings[2];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(toolbarBinding);
        toolbar.setTag(null);
        setRootTag(view);
        // Sets the invalidate-all flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void setMainHandler(@Nullable MainViewModel viewModel)
    {
        this.mainHandler = viewModel;
        synchronized (this)
        {
            // Only the flag update is locked; the field itself is assigned just above it, outside
            // the lock.
            mDirtyFlags = mDirtyFlags | 1L;
        }
        // 23 is the id used for this variable; setVariable checks for the same id.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel viewModel = this.mainHandler;

        // Mask 3 covers bit 1 (handler set) and bit 2 (invalidate all). For example, after
        // setMainHandler the flags are 1, and 1 & 3 = 1, so the toolbar receives the model; a pass
        // with flags 0 skips the setter.
        if ((dirtyFlags & 3L) != 0L)
            toolbarBinding.setViewModel(viewModel);
        // Runs on every pass, whatever the flags, so the included binding also flushes its own
        // pending changes.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
        }
        // Work pending in the included toolbar binding counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns 2 rather than OR-ing it in, so any earlier bits are replaced; bit 2 alone
            // still passes mask 3 and re-pushes the view model.
            mDirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to the included binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // Only id 23 is accepted; any other id returns false. A non-null value that is not a
        // MainViewModel throws ClassCastException at the cast.
        if (23 == i)
        {
            setMainHandler((MainViewModel)obj);
            return true;
        } else
        {
            return false;
        }
    }

}
