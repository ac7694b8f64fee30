/*
 * Binds a FrontBean.BoardWall to a three-view item: a LinearLayout root, an ImageView and a
 * TextView. setBoardWall stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears mDirtyFlags under the lock, reads title and imageUrl, and
 * pushes them into the views. Bit 0x2 marks a full invalidation, which also attaches the click
 * listener to the root. onItemClick forwards a click to whichever BoardWall is current at that
 * moment.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FinderTopHorizontalRightBindingImpl extends FinderTopHorizontalRightBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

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

    public FinderTopHorizontalRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 the root, 1 the icon, 2 the title. There are no
        // included layouts or id-only views, hence the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FinderTopHorizontalRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's lookup tag is cleared once the view is stored in its field.
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mOnClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // Runs last, after every view field and the listener (source id 1, with this binding as
        // callback) are set, so the first pass sees no null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at all bits set, and this assigns 0x2 instead of ORing. Nothing
                // is lost, because both view-updating checks in executeBindings mask with 0x3.
                // Example: the constructor leaves 0x2, then setBoardWall makes 0x3, and the first
                // pass sets the listener, image and title.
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
        // Only variable id 3 is accepted. Any other id returns false with no state changed, and an
        // object of the wrong type fails at the cast.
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
            // Sets bit 0x1 only, so the next pass redraws the image and title but does not
            // reattach the listener.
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
            // Snapshots and clears the flags under the lock. A setter that runs while the views
            // are being updated sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = mBoardWall;
        java.lang.String boardWallTitle = null;
        java.lang.String boardWallImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null BoardWall, title and URL stay null and are still pushed to the views
                // below, so the previous item's values are replaced.
                if (boardWall != null) {
                    // read boardWall.title
                    boardWallTitle = boardWall.title;
                    // read boardWall.imageUrl
                    boardWallImageUrl = boardWall.imageUrl;
                }
        }
        // The listener is attached only on a full invalidation, since mOnClickListener is final
        // and never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Gets a null URL when the BoardWall or its imageUrl is null.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.iconView, boardWallImageUrl, 0);
            TextViewBindingAdapter.setText(this.titleView, boardWallTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Reads the field once into a local, so the null check and the call use the same object
        // even if setBoardWall runs in between. sourceId and view are ignored.
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = mBoardWall;
        // boardWall != null
        boolean boardWallNotNull = false;



        // A click that arrives before any BoardWall is set, or after null is set, does nothing.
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
