/*
 * Binds the fragment_rank layout to a RankViewModel. Tab setup is handed to the binding
 * component's RankFragment bindTabs method. One observable slot follows the view model's rank
 * field, and changes to it, a new view model or invalidateAll each set a dirty bit.
 * executeBindings then passes the current rank bean to bindTabs.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.BR;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.rank.RankFragment;

public class RankBindingImpl extends RankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the view pager is located by id. The tab layout and the root come from layout tags.
        sViewsWithIds.put(R.id.vp_content, 2);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a three-slot array: 0 root, 1 tab layout, 2 view pager.
     */
    public RankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, rank, handled in onFieldChange case 0.
        super(bindingComponent, root, 1
            , (android.support.design.widget.TabLayout) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[2]
            );
        // Binding needs a non-null component, because executeBindings calls getRankFragment on it.
        ensureBindingComponentIsNotNull(RankFragment.class);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is inside the 0x7 mask, so the next pass calls bindTabs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 20 is the only variable. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.rank.RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass re-reads rank from the new view model.
     */
    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.rank.RankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRankBean((android.databinding.ObservableField<com.talsavia.ptmobile2.bean.FrontBean.RankBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change on the rank field marks bit 0x1.
     */
    private boolean onChangeRankBean(android.databinding.ObservableField<com.talsavia.ptmobile2.bean.FrontBean.RankBean> RankBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so updates during the pass trigger another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModelRankBeanGet = null;
        com.talsavia.ptmobile2.ui.rank.RankViewModel viewModel = this.viewModel;
        com.talsavia.ptmobile2.bean.FrontBean.RankBean viewModelRankBean = null;
        android.databinding.ObservableField<com.talsavia.ptmobile2.bean.FrontBean.RankBean> viewModelRank = null;

        // 0x7 matches any of the three bits: rank, view model or invalidate-all.
        if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.rank
                viewModelRank = viewModel.rank;
            }
            // Moves slot 0's listener to the current rank field. A null field clears it.
            updateRegistration(0, viewModelRank);


            if (viewModelRank != null) {
                // read viewModel.rank.get()
                viewModelRankBean = viewModelRank.get();
            }

                // read viewModel.rank.get()
                viewModelRankBeanGet = viewModelRankBean;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Calls bindTabs on every pass, passing null when the view model or rank is absent.
            this.mBindingComponent.getRankFragment().bindTabs(this.tabLayout, (com.talsavia.ptmobile2.bean.FrontBean.RankBean) viewModelRankBeanGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.rank
        0x2L: viewModel
        0x4L: null
    flag mapping end*/
}
