/*
 * Binds a board-wall bean to a gallery row: the title text, the visibility of the subtitle and a
 * second view, and a subtitle click that is passed back to the bean. setBoardWall stores the bean,
 * marks bit 0x1 under the lock, notifies observers and requests a rebind, while invalidateAll
 * marks 0x2. executeBindings takes and clears these bits. The click listener is created once in
 * the constructor and attached only on a full invalidation. Each click reads whichever bean is
 * current at that moment.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class BoardWallItemBindingImpl extends GameFinderGalleryItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Finds l_main_wrapper by id and places it in slot 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.l_main_wrapper, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public BoardWallItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are 0 for the root ConstraintLayout, 1 and 2 for the TextViews, 3 for the plain
     * View and 4 for the FrameLayout found by id. They are passed on in the superclass
     * constructor's order.
     */
    private BoardWallItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // Replaces the initial -1 flags with 0x2, so the first pass binds the text, the
        // visibilities and the listener.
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
        // Only id 7 is handled, taking a BoardWall or null; any other id returns false.
        if (7 == variableId) {
            setBoardWall((com.talsavia.ptmobile2.bean.FrontBean.BoardWall) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoardWall(@Nullable com.talsavia.ptmobile2.bean.FrontBean.BoardWall BoardWall) {
        this.boardWall = BoardWall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            mDirtyFlags = 0;
        }
        boolean boardWallDisableMore = false;
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = this.boardWall;
        java.lang.String boardWallTitle = null;
        int boardWallDisableMoreViewINVISIBLEViewVISIBLE = 0;

        // Mask 0x3 means a bean change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves disableMore false and title null, so the title is cleared and
                // both views are shown.
                if (boardWall != null) {
                    // read boardWall.disableMore
                    boardWallDisableMore = boardWall.disableMore;
                    // read boardWall.title
                    boardWallTitle = boardWall.title;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(boardWallDisableMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read boardWallDisableMore ? View.INVISIBLE : View.VISIBLE
                boardWallDisableMoreViewINVISIBLEViewVISIBLE = ((boardWallDisableMore) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, boardWallTitle);
            this.subtitle.setVisibility(boardWallDisableMoreViewINVISIBLEViewVISIBLE);
            this.view2.setVisibility(boardWallDisableMoreViewINVISIBLEViewVISIBLE);
        }
        // Runs only on a full invalidation, so setBoardWall alone does not reattach the listener,
        // and the listener stays in place across bean changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.subtitle.setOnClickListener(mCallback);
        }
    }
    // callback functions
    @Override
    public final void onItemClick(int id, android.view.View view) {
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = this.boardWall;
        // boardWall != null
        boolean boardWallJavaLangObjectNull = false;



        // The bean is read at click time, so a click after the bean is set to null does nothing.
        boardWallJavaLangObjectNull = ((boardWall) != (null));
        if (boardWallJavaLangObjectNull) {




            boardWall.onClick();
        }
    }
}
