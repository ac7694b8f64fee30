/*
 * Fills activity_tools' XRecyclerView from a ToolsViewModel. setViewModel, called directly or
 * through setVariable, stores the model, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2 to ask for a full pass. executeBindings snapshots and clears the bits under the
 * object's lock. It sets the row layout on a full pass, and hands the model's apps to the list
 * whenever either bit is set and a model is present.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.discovery.tools.ToolsViewModel;

/**
 * Binding for activity_tools: the view model's apps in the list.
 */
public class ActivityToolsContentBinding extends ActivityToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 mViewModel, 0x2 invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 1 holds the XRecyclerView that is passed to the base constructor.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public ActivityToolsContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityToolsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talsavia.ptmobile2.view.XRecyclerView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After construction the flags read 0x2, so the first pass sets at least the row layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs; a pending 0x1 is still covered, because the data step also
            // runs on 0x2.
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
        // Any other id is refused and leaves the model unchanged.
        if (23 == variableId) {
            setViewModel((ToolsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolsViewModel viewModel) {
        // Stored before the bit is set, so the scheduled pass reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model reference.
        ToolsViewModel viewModel = mViewModel;
        // The tools are app rows; the layout is set once, on the full rebind, before any data.
        if ((dirtyFlags & 0x2L) != 0) {
            this.recyclerView.setItemLayout(R.layout.layout_app_list_item);
        }
        // 0x3 matches either bit. Example: a setViewModel before the first pass runs makes the
        // flags 0x3, so the layout is set and then the data. A later setViewModel gives 0x1, so
        // only setData runs. A null model skips setData and keeps the previous rows.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.recyclerView.setData(viewModel.apps);
        }
    }
}
