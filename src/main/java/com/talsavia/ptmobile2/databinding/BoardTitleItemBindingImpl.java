/*
 * Fills an icon-and-title row from one FrontBean.Board and forwards icon clicks to that board.
 * setBoard and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views they cover. A board change
 * refreshes the image and title, while the click listener is attached only on a full invalidation,
 * which the constructor triggers.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class BoardTitleItemBindingImpl extends IconStyleItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public BoardTitleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array: slot 0 is the root
        // LinearLayout, 1 the icon and 2 the title, and the private constructor casts by those
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BoardTitleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's mapping tag is cleared once the view is located, and the callback is built
        // before invalidateAll so the first pass has a listener to attach.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; assigning rather than OR-ing also drops the
                // all-ones starting value of the field.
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
            // 29 is the only id this binding accepts, the same id setBoard announces; any other id
            // returns false so the caller knows nothing was set.
            if (29 == variableId) {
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
            // Bit 0x1 marks the board as changed, and the rebind request then schedules
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setBoard arriving mid-pass sets a
        // fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        java.lang.String titleTitle = null;
        com.talsavia.ptmobile2.bean.FrontBean.Board board = this.mBoard;

        // Mask 0x3 covers both a new board and a full refresh; with a null board the title and URL
        // stay null and are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (board != null) {
                    // read board.title
                    titleTitle = board.title;
                    // read board.imageUrl
                    imageUrl = board.imageUrl;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only a full refresh (bit 0x2) attaches the click listener, because mCallback never
            // changes.
            this.iconView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.iconView, imageUrl, this.iconView.getResources().getInteger(R.integer.icon_corner_radius));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // board
        com.talsavia.ptmobile2.bean.FrontBean.Board board = this.mBoard;
        // board != null
        boolean boardJavaLangObjectNull = false;



        // The click is dropped while no board is set; position and view are not used.
        boardJavaLangObjectNull = (board) != (null);
        if (boardJavaLangObjectNull) {


            board.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
