/*
 * Implements TopicSelectBinding by feeding the view model's topics list into the XRecyclerView.
 * Three bits track changes: 0x1 is set by the list listener, 0x2 by setViewModel and 0x4 by
 * invalidateAll as a full pass. executeBindings snapshots and clears these bits and re-registers
 * the list listener. On any change it calls setData, but it sets the item layout only on a full
 * pass.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.TopicListViewModel;

public class TopicSelectBindingImpl extends TopicSelectBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the toolbar lacks a binding expression and is found by id, in slot 2; slot 0 is the
        // root and slot 1 the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.t_toolbar, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public TopicSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: root, recycler view and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observable slot, for the topics list.
        super(bindingComponent, root, 1
            , (com.talsavia.ptmobile2.view.XRecyclerView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the mapping tags now that the views are held in fields.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first bind is a full pass through bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already reaches both branches in
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is handled; any other id returns false.
        if (23 == variableId) {
            setViewModel((TopicListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x7, so the list is re-read and set again; it lies outside
            // 0x4, so the item layout is left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the topics list registered in executeBindings; any other slot returns
                // false.
                return onChangeViewModelTopics((android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.CommunityBean.PostTopic>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopics(android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.CommunityBean.PostTopic> ViewModelTopics, int fieldId) {
        // Only fieldId 0 marks the list dirty; a true result lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so bits set during binding schedule a new pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.CommunityBean.PostTopic> viewModelTopics = null;
        com.talsavia.ptmobile2.ui.community.TopicListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topics
                    viewModelTopics = viewModel.topics;
                }
                // Points slot 0 at the current list, or at null when there is no view model.
                updateRegistration(0, viewModelTopics);
        }
        // Example: a list change gives 0x1, which misses 0x4, so the item layout is kept and only
        // setData runs.
        if ((dirtyFlags & 0x4L) != 0) {

            this.recyclerView.setItemLayout(R.layout.layout_topic_list_item);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model.
            this.recyclerView.setData(viewModelTopics);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topics
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
