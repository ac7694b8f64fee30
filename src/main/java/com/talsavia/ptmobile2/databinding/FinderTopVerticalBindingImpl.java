/*
 * Drives a vertical item made of a LinearLayout root, an ImageView and a TextView from one
 * FrontBean.BoardWall. A setter call marks bit 0x1 and queues a rebind. executeBindings takes and
 * clears the flags under the lock, then copies title and imageUrl into the views. Bit 0x2 stands
 * for a full invalidation and also wires the click listener onto the root. A click reaches
 * onItemClick, which calls onClick on the BoardWall held at that moment.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FinderTopVerticalBindingImpl extends FinderTopVerticalBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;

    public FinderTopVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its two tagged children into a 3-slot array (0 root, 1 icon, 2
        // title). The null tables mean no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FinderTopVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, so onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each lookup tag is removed once its view has been captured.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // Tags the root with this binding so that binding the same view again finds this object.
        setRootTag(root);
        // listeners
        mOnClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // Comes after the view fields and the click listener (source id 1, this binding as
        // callback) are assigned, so the first rebind never meets a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2. Because executeBindings masks
                // view updates with 0x3, this bit alone redraws everything. Example: 0x2 here,
                // then setBoardWall makes it 0x3, and one pass sets the listener, image and title.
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
        // Accepts variable id 3 only. Other ids return false and change nothing, and a mistyped
        // object fails at the cast.
        if (3 == variableId) {
            setBoardWall((com.talsavia.ptmobile2.bean.FrontBean.BoardWall) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardWall(@Nullable com.talsavia.ptmobile2.bean.FrontBean.BoardWall BoardWall) {
        this.mBoardWall = BoardWall;
        synchronized(this) {
            // Only 0x1 is set, so the rebind updates image and title and leaves the listener
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Takes and resets the flags atomically. Changes made during the view updates set new
            // bits and cause another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = mBoardWall;
        java.lang.String boardWallTitle = null;
        java.lang.String boardWallImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If no BoardWall is set, both strings remain null and are still applied,
                // overwriting whatever the views showed before.
                if (boardWall != null) {
                    // read boardWall.title
                    boardWallTitle = boardWall.title;
                    // read boardWall.imageUrl
                    boardWallImageUrl = boardWall.imageUrl;
                }
        }
        // The listener is final and attached once per full invalidation, not on every data change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The URL passed is null when the BoardWall or its imageUrl is null.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.iconView, boardWallImageUrl, 0);
            TextViewBindingAdapter.setText(this.titleView, boardWallTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // A single read into a local keeps the null check and the call on the same object even if
        // the field changes concurrently. The callback arguments are not used.
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = mBoardWall;
        // boardWall != null
        boolean boardWallNotNull = false;



        // Clicks with no BoardWall set are silently ignored.
        boardWallNotNull = (boardWall) != (null);
        if (boardWallNotNull) {




            boardWall.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boardWall
        flag 1 (0x2L): null
    flag mapping end*/
}
