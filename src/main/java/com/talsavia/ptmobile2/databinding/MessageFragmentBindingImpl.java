/*
 * Flag 0x1 marks a change in the items list, 0x2 a new model and 0x4 a full invalidation.
 * onFieldChange, setViewModel and invalidateAll set these flags under the object lock, and
 * setViewModel and invalidateAll also request a rebind. executeBindings swaps the flags out,
 * registers slot 0 on the current model's items list and passes that list to the recycler.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for fragment_message that feeds viewModel.items into the recycler view and follows
 * changes to that list.
 */
public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public MessageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are found by tag: the root at index 0 and the recycler at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)); }

    private MessageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One slot, used for viewModel.items.
        super(bindingComponent, root, 1
                , (com.talsavia.ptmobile2.view.XRecyclerView) bindings[1]
        );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Requests the first bind, which passes null to the recycler if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 23 matches the id setViewModel reports; a non-null value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next bind read the new model's items and re-register on that
            // list.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list; other slots return false and cause no rebind.
                return onChangeViewModelItems((android.databinding.ObservableArrayList<com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel.NotifyItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableArrayList<com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel.NotifyItemViewModel> ViewModelItems, int fieldId) {
        // Only field id 0 sets flag 0x1 and asks for a rebind.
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
            // Changes that arrive after this locked swap stay set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel viewModel = mViewModel;
        android.databinding.ObservableArrayList<com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel.NotifyItemViewModel> viewModelItems = null;

        // Any of the three flags passes the mask; for example, an items change gives 0x1 & 0x7 =
        // 1.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Registering null, when the model is null, removes the listener from any earlier
                // list.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The list object is handed over directly, so the recycler holds the model's own list
            // instance.
            this.recyclerView.setData(viewModelItems);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
