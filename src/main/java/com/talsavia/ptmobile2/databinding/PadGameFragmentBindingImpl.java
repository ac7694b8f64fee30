/*
 * Binds the presenter's apps list to an ObservableItemRecyclerView that is itself the layout root.
 * invalidateAll sets flag 0x4, setViewModel sets 0x2 and a change in the apps list sets 0x1, each
 * under the object lock. executeBindings moves the slot-0 listener to the current apps list and
 * passes that list to the recycler whenever any flag is set. It sets the item layout only when 0x4
 * is present.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class PadGameFragmentBindingImpl extends PadGameFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until invalidateAll in the constructor sets 0x4.
     */
    private long dirtyFlags = -1;

    public PadGameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is collected, because the recycler is the root; it lands at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)); }

    private PadGameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One slot, used for the presenter's apps list.
        super(bindingComponent, root, 1
                , (com.talsavia.ptmobile2.view.ObservableItemRecyclerView) bindings[0]
        );
        // The recycler's tag is cleared before setRootTag tags the same view as this binding's
        // root.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation is the only path that sets 0x4, and therefore the only one
                // that sets the item layout.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 is the one setViewModel reports; a non-null value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.pad.PadGamePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.pad.PadGamePresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next bind read and register the new presenter's apps list.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the apps list registered in executeBindings; other slots report no
                // change.
                return onChangeApps((android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.FrontBean.App>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApps(android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.FrontBean.App> ViewModelApps, int fieldId) {
        // Only field id 0 marks flag 0x1 and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the field inside the lock keeps changes that arrive later for the next
            // pass.
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.FrontBean.App> viewModelApps = null;
        com.talsavia.ptmobile2.ui.pad.PadGamePresenter viewModel = mViewModel;

        // Any flag passes; for example, setViewModel alone gives 0x2 & 0x7 = 2, so the list is
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.apps
                    viewModelApps = viewModel.apps;
                }
                // A null presenter registers null, which removes the listener from any earlier
                // apps list.
                updateRegistration(0, viewModelApps);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The recycler receives null when there is no presenter or its apps field is null.
            this.recyclerView.setData(viewModelApps);
        }
        // Only a full invalidation sets the item layout; for example, with flags 0x2, 0x2 & 0x4 =
        // 0, so the layout set earlier is kept.
        if ((dirtyFlags & 0x4L) != 0) {

            this.recyclerView.setItemLayout(R.layout.layout_app_list_item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.apps
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
