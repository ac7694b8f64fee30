/*
 * Concrete binding for fragment_receive that feeds the view model's giftApps list into the
 * GiftGridView. Calling setViewModel, or a change in the observed giftApps field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, moves the listener to the current model's field, and passes any non-null list to the grid.
 * The invalidateAll call in the constructor makes the first pass run even before a model is set.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.ui.discovery.gift.mygift.ReceiveViewModel;
import java.util.List;

/**
 * Binding for fragment_receive. The grid shows the view model's gift apps and follows their changes.
 */
public class FragmentReceiveBindingImpl extends FragmentReceiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Dirty bits: 0x1 mViewModel, 0x2 invalidate all, 0x4 viewModel.giftApps changed.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 in the array mapBindings fills, matching the bindings[1] cast in the private
        // constructor.
        sViewsWithIds.put(R.id.gift_grid_view, 1);
    }

    public FragmentReceiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the single observable slot that updateRegistration(0,
        // ...) uses for giftApps.
        super(bindingComponent, root, 1
            , (com.talsavia.ptmobile2.view.GiftGridView) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to exactly 0x2 also replaces the -1 start value, so only the
            // defined bits remain.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 23 is accepted. Any other id returns false and leaves the model unchanged.
        if (23 == variableId) {
            setViewModel((ReceiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReceiveViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The new model is not compared with the old one, so storing the same model again
            // still schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // viewModel.giftApps
                if (fieldId == 0) {
                    // Returning true lets the base class schedule a rebind. A change reported with
                    // any other field id is ignored.
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveViewModel viewModel = mViewModel;
        // Any of the three bits triggers the update. After setViewModel the flags are 0x1 and 0x1
        // & 0x7 = 1. After a list change they are 0x4 and 0x4 & 0x7 = 4. So each case rebinds.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<List<GiftBean.GiftApp>> giftApps = viewModel != null ? viewModel.giftApps : null;
            // Moves slot 0's listener to the current model's field. With a null model or field the
            // old listener is dropped, so changes in a replaced model no longer reach this
            // binding.
            updateRegistration(0, giftApps);
            // With no model, or an empty field, the result is null and the grid keeps whatever it
            // showed before.
            List<GiftBean.GiftApp> giftAppsGet = giftApps != null ? giftApps.get() : null;
            // The grid is filled only once there is a list.
            if (giftAppsGet != null) {
                this.giftGridView.setData(giftAppsGet);
            }
        }
    }
}
