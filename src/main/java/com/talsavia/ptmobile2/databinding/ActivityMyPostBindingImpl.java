/*
 * Binds the my-post screen to a CommunityListPresenter. The presenter's posts list is observed and
 * pushed into the recycler view, and the recycler's load-more events reach this binding as a
 * LoadMoreCallback, which calls the presenter's loadPosts. Dirty bits: 1 means the posts list
 * changed, 2 means the view model was replaced, and 4 means invalidate all. setViewModel and
 * onFieldChange set bits; executeBindings consumes them, re-registering the observed list and
 * setting the recycler data. The load-more listener is attached only on an invalidate-all pass.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.LoadMoreListener;
import com.talsavia.ptmobile2.ui.community.CommunityListPresenter;
import com.talsavia.ptmobile2.view.XRecyclerView;

public class ActivityMyPostBindingImpl extends ActivityMyPostBinding implements LoadMoreListener.LoadMoreCallback{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds bits 1, 2 and 4 as described above; the initial -1 sets all of them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor, with this binding as its callback, and attached to the
     * recycler only when bit 4 is set.
     */
    @Nullable
    private final BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;

    static {
        // The toolbar goes to slot 2 and the swipe refresh layout to slot 3. The recycler view has
        // no entry here; it reaches slot 1 through its binding tag, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.t_toolbar, 2);
        sViewsWithIds.put(R.id.srl, 3);
    }

    public ActivityMyPostBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view)
    {
        // A four-slot array: 0 root, 1 recycler view, 2 toolbar, 3 swipe refresh layout.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyPostBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[])
    {
        // A count of 1 reserves observable slot 0, which executeBindings uses for the posts list.
        super(bindingComponent, root, 1, (XRecyclerView)bindings[1],
                (SwipeRefreshLayout)bindings[3]
        , (Toolbar)bindings[2]
        );
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll, because the pass that call schedules attaches
        // this listener to the recycler.
        loadMoreListener = new LoadMoreListener(this, 1);
        invalidateAll();
    }

    /**
     * Field id 0 reports a change to the whole list. It sets bit 1 and returns true so the
     * framework rebinds; any other field id is ignored and returns false.
     */
    private boolean onListChanged(ObservableArrayList posts, int fieldId)
    {
        // field id 0 means the whole list changed
        if(fieldId == 0){
            synchronized(this){
                mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLoadMore(int position)
    {
        // Reads the field once into a local so the null check and the call use the same reference.
        CommunityListPresenter viewModel = this.viewModel;
        boolean viewModelNonNull = viewModel != null;
        if(viewModelNonNull){
            viewModel.loadPosts();
        }
    }
    @Override
    public void setViewModel(@Nullable CommunityListPresenter viewModel)
    {
        this.viewModel = viewModel;
        synchronized(this){
                // Bit 2 means the view model was replaced; executeBindings then re-reads its posts
                // list.
                mDirtyFlags |= 0x2;
        }
        // 23 is the id for this variable; setVariable matches the same id.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList posts = null;
        CommunityListPresenter viewModel = this.viewModel;
        // Mask 7 covers all three bits. For example, flags of 2 after setViewModel give 2 & 7 = 2,
        // so the posts list is re-read. If the view model is null, posts stays null: slot 0 is
        // registered with null and the recycler receives null data.
        long postsDirty = dirtyFlags & 7L;
        if(postsDirty != 0L){
            if(viewModel != null){
                posts = viewModel.posts;
            }
           // Points observable slot 0 at the current list, so its changes come back through
           // onFieldChange with local id 0.
           updateRegistration(0, posts);
        }
        // Bit 4 is set only by invalidateAll or the initial -1, so the listener is attached on
        // those passes alone.
        if((dirtyFlags & 4) != 0L){
                recyclerView.setOnLoadMoreListener(loadMoreListener);
        }
        if(postsDirty != 0L){
            // Runs after the registration above, so the recycler receives the same list that is
            // now being observed.
            recyclerView.setData(posts);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with 4; since 4 & 7 is non-zero, this pass also re-reads
            // and resets the posts.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onListChanged((ObservableArrayList) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted; every other id leaves the binding unchanged and returns false.
        if (23 == variableId) {
            setViewModel((CommunityListPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
