/*
 * Binds one board tile in a LinearLayout. The tile shows the board's image and title, and a click
 * on the tile calls board.onClick. Views are kept in private fields, so the only input is
 * setBoard. setBoard and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings then copies and clears them under the lock and refreshes only what the bits
 * cover. The click listener is attached on the first full pass and is not reattached when the
 * board changes.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class TopicTitleStyleItemBindingImpl extends TopicTitleStyleItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views are found through binding tags in the layout, so no id lookup is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mImageView;
    @NonNull
    private final android.widget.TextView mTitleView;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;

    public TopicTitleStyleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root LinearLayout, 1 the image, 2 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicTitleStyleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Each captured view's lookup tag is cleared so the view's tag is free once binding is set
        // up.
        this.mRootLayout.setTag(null);
        this.mImageView = (android.widget.ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits starting value with bit 1; because the content check masks
                // 0x3, this still loads the image and title as well as the listener.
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
        // 23 matches the id passed to notifyPropertyChanged in setBoard; any other id returns
        // false.
        if (23 == variableId) {
            setBoard((com.talsavia.ptmobile2.bean.FrontBean.Board) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoard(@Nullable com.talsavia.ptmobile2.bean.FrontBean.Board Board) {
        this.mBoard = Board;
        synchronized(this) {
            // Bit 0 alone: the next pass reloads the image and title but skips the listener
            // branch.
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
            // Reading and zeroing inside one synchronized block keeps a concurrent setBoard from
            // being lost; it will request its own rebind.
            mDirtyFlags = 0;
        }
        java.lang.String boardImageUrl = null;
        com.talsavia.ptmobile2.bean.FrontBean.Board board = mBoard;
        java.lang.String boardTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a board, both the image URL and the title stay null and are written to
                // the views as null.
                if (board != null) {
                    // read board.imageUrl
                    boardImageUrl = board.imageUrl;
                    // read board.title
                    boardTitle = board.title;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mRootLayout.setOnClickListener(mItemClickListener);
        }
        // Example: a full invalidation gives 0x2 & 0x3 = 0x2, and a board change gives 0x1 & 0x3 =
        // 0x1, so both redraw the tile; only the first also sets the listener.
        if ((dirtyFlags & 0x3L) != 0) {

            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.mImageView, boardImageUrl, 6);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, boardTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.talsavia.ptmobile2.bean.FrontBean.Board board = mBoard;
        // board != null
        boolean boardNotNull = false;
        // The board is read once into a local, so the null check and the onClick call use the same
        // object; clicks with no board bound are ignored.
        boardNotNull = (board) != (null);



        if (boardNotNull) {




            board.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): board
        flag 1 (0x2L): null
    flag mapping end*/
}
