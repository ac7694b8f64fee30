/*
 * Feeds the view model's observable app list into the recycler view of fragment_app_list.
 * setViewModel and changes to the observed list set dirty bits and request a rebind.
 * executeBindings then reads viewModel.apps, re-registers it for observation and hands it to the
 * recycler view, while the item layout is applied only after a full invalidation.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class HomeAppListBinding extends AppListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because both bound views are found by their binding tags, so no id lookup is
        // needed.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeAppListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeAppListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talsavia.ptmobile2.view.XRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.common.AppListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the next rebind rereads apps and resets the
            // data but leaves the item layout alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.FrontBean.App> appsViewModelApps = null;
        com.talsavia.ptmobile2.ui.common.AppListViewModel viewModel = mViewModel;

        // Example: after setViewModel the flags are 0x2, so this block and the setData block run
        // and the 0x4 block is skipped. A null view model leaves appsViewModelApps null, which
        // drops the registration in slot 0 and passes null to setData.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.apps
                        appsViewModelApps = viewModel.apps;
                    }
                    updateRegistration(0, appsViewModelApps);
        }
        // 0x4 comes from invalidateAll, which the constructor calls, so the item layout is applied
        // at the first bind and after any later invalidateAll, not on ordinary data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRecyclerView.setItemLayout(R.layout.layout_app_list_item);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.mRecyclerView.setData(appsViewModelApps);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.apps
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApps((android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.FrontBean.App>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApps(android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.FrontBean.App> ViewModelApps, int fieldId) {
        // A change reported with fieldId 0 marks 0x1 and returns true, which makes the base class
        // schedule a rebind that calls setData again with the same list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.common.AppListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
