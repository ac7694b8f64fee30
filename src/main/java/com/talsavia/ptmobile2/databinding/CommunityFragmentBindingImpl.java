/*
 * Connects the community fragment's views to a CommunityPresenter: its posts list feeds the
 * recycler view, a publish click calls publish, and a load-more request calls loadPosts. Changes
 * arrive through setViewModel or the observed posts list and are recorded as bits in mDirtyFlags
 * under a lock. executeBindings later takes a snapshot of those bits and redoes only the work they
 * cover. Both listeners are built once in the constructor with this object as their callback, and
 * are attached to the views only on an invalidate-all pass.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

/**
 * Acts as its own click and load-more callback, so both listeners reach the presenter through the
 * current mViewModel at the moment they fire.
 */
public class CommunityFragmentBindingImpl extends CommunityFragmentBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback, com.talsavia.ptmobile2.listener.LoadMoreListener.LoadMoreCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id srl to slot 3 of the four-slot bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mPublishClickListener;
    @Nullable
    private final com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener;

    public CommunityFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the recycler view, 2 the
        // action button and 3 the refresh layout, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, index 0, for the posts list.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.talsavia.ptmobile2.view.XRecyclerView) bindings[1]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            );
        // setTag(null) clears the tag of each view once it is held in a field.
        this.mActionButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mPublishClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 2);
        mLoadMoreListener = new com.talsavia.ptmobile2.listener.LoadMoreListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 already lies in every mask in executeBindings, so
                // any other bit would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is due. This includes the all-ones start value,
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted. Other ids return false and change nothing, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.community.CommunityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.community.CommunityPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so a new presenter makes the next pass re-read
            // posts and move the registration to its list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered with the posts list, which is why this
                // cast holds.
                return onListChanged((android.databinding.ObservableArrayList<com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem>) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(android.databinding.ObservableArrayList<com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem> ViewModelPosts, int fieldId) {
        // Only field id 0 marks the posts dirty. Returning true tells the base class a rebind is
        // needed, while any other id returns false and sets no bit.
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
        // Takes a snapshot of the flags and clears them under the lock, so a change reported while
        // views are being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.ui.community.CommunityPresenter viewModel = mViewModel;
        android.databinding.ObservableArrayList<com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem> viewModelPosts = null;

        // Example: the first pass has 0x4, which meets both masks, so posts are read, listeners
        // attached and data set. A later list change gives 0x1, which meets 0x7 but not 0x4, so
        // only setData runs again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no presenter, viewModelPosts stays null. Field 0 is then registered with
                // null and the recycler view receives null data.
                if (viewModel != null) {
                    // read viewModel.posts
                    viewModelPosts = viewModel.posts;
                }
                updateRegistration(0, viewModelPosts);
        }
        // The listeners are final and never replaced, so attaching them on invalidate-all alone is
        // enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mActionButton.setOnClickListener(mPublishClickListener);
            this.mRecyclerView.setOnLoadMoreListener(mLoadMoreListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mRecyclerView.setData(viewModelPosts);
        }
    }
    // callback impls
    @Override
    public final void onLoadMore(int position) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talsavia.ptmobile2.ui.community.CommunityPresenter viewModel = mViewModel;



        // The position argument is not read. A load-more request while no presenter is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadPosts();
        }
    }
    @Override
    public final void onItemClick(int pos, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talsavia.ptmobile2.ui.community.CommunityPresenter viewModel = mViewModel;



        // Clicks on the publish button are ignored while no view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Neither pos nor view is read; the presenter's publish takes no arguments.
            viewModel.publish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.posts
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
