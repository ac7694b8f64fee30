/*
 * Binds one top-topic row. It writes the bound item's post title into the subtitle view, and it
 * routes clicks on the root layout to the item's open method. Setters and invalidateAll record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the object lock, then touches only the views whose bit was set. The
 * click listener is attached on the full pass that the constructor starts, while later setTopTopic
 * calls refresh only the text.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class TopTopicListItemBindingImpl extends TopTopicListItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_tag has no binding expression, so it is found by id into slot 2 of the bindings
        // array, and that slot becomes the title field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;

    public TopTopicListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root layout, index 1 the subtitle, and index 2 the view
        // found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopTopicListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags put on bound views for lookup are cleared once the views are captured; the title
        // view was found by id and is not cleared.
        this.mRootLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // The field initializer has just set every bit of mDirtyFlags; this call replaces them
        // with 0x2 so the first pass attaches the listener and, through the 0x3 mask, also fills
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 23 is the same id passed to notifyPropertyChanged for topTopic; any other id leaves the
        // binding unchanged and returns false.
        if (23 == variableId) {
            setTopTopic((com.talsavia.ptmobile2.ui.community.CommunityPresenter.TopPostItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopTopic(@Nullable com.talsavia.ptmobile2.ui.community.CommunityPresenter.TopPostItem TopTopic) {
        this.mTopTopic = TopTopic;
        synchronized(this) {
            // Sets bit 0 only, so the next pass rewrites the subtitle but does not reattach the
            // click listener.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter that runs during this pass marks a
            // new rebind rather than losing its change.
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.ui.community.CommunityPresenter.TopPostItem topTopic = mTopTopic;
        java.lang.String topTopicPostTitle = null;
        com.talsavia.ptmobile2.bean.CommunityBean.TopPost topTopicPost = null;

        // Example: after setTopTopic alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
        // title is read; a null item or a null post leaves it null and the subtitle gets null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (topTopic != null) {
                    // read topTopic.post
                    topTopicPost = topTopic.post;
                }


                if (topTopicPost != null) {
                    // read topTopic.post.title
                    topTopicPostTitle = topTopicPost.title;
                }
        }
        // Non-zero only after invalidateAll, so an item change with 0x1 skips this branch.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mRootLayout.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, topTopicPostTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.talsavia.ptmobile2.ui.community.CommunityPresenter.TopPostItem topTopic = mTopTopic;
        // topTopic != null
        boolean topTopicNotNull = false;
        // A click that arrives while no item is bound does nothing; position and view are not
        // used.
        topTopicNotNull = (topTopic) != (null);



        if (topTopicNotNull) {




            topTopic.open();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topTopic
        flag 1 (0x2L): null
    flag mapping end*/
}
