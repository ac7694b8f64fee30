/*
 * Binds a board-wall bean to a gallery item: the title text, whether the title block shows,
 * whether the more button and divider show, and a more-button click that calls back into the bean.
 * Setting the bean marks bit 0x1 and a full invalidation marks 0x2, each under the object's lock.
 * executeBindings takes and clears the bits and recomputes the visibilities when either bit is
 * set. It attaches the listener only on a full invalidation. A click reads the current bean, so it
 * follows later setBoardWall calls without any rebind.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;

public class GameGalleryItemBindingImpl extends GameGalleryItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;


    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // block and l_main_wrapper are found by id and placed in slots 5 and 6, while mapBindings
        // fills slots 0–4 from root.
        sViewsWithIds.put(R.id.block, 5);
        sViewsWithIds.put(R.id.l_main_wrapper, 6);
    }


    private long mDirtyFlags = -1L;

    public GameGalleryItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 root, 1 title container, 2 title text, 3 more button, 4
        // divider, 5 block and 6 more container. The private constructor casts them into the
        // superclass's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GameGalleryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.titleContainer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.moreButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 7 is the only variable handled, taking a BoardWall or null.
        if (7 == variableId) {
            setBoardWall((com.talsavia.ptmobile2.bean.FrontBean.BoardWall) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBoardWall(@Nullable com.talsavia.ptmobile2.bean.FrontBean.BoardWall BoardWall) {
        this.boardWall = BoardWall;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean boardWallDisableMore = false;
        boolean boardWallDisableTitle = false;
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = this.boardWall;
        java.lang.String boardWallTitle = null;
        int boardWallDisableMoreViewINVISIBLEViewVISIBLE = 0;
        int viewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null bean leaves both flags false and the title null, so every view is shown and
            // the title text is empty.
            if (boardWall != null) {
                // read boardWall.disableMore
                boardWallDisableMore = boardWall.disableMore;
                // read boardWall.title
                boardWallTitle = boardWall.title;
                // read boardWall.disableTitle
                boardWallDisableTitle = boardWall.disableTitle;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boardWallDisableMore) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (boardWallDisableTitle) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read boardWallDisableMore ? View.INVISIBLE : View.VISIBLE
            boardWallDisableMoreViewINVISIBLEViewVISIBLE = ((boardWallDisableMore) ? (View.INVISIBLE) : (View.VISIBLE));
            // read boardWallDisableTitle ? View.GONE : View.VISIBLE
            viewVisibility = ((boardWallDisableTitle) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleContainer.setVisibility(viewVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, boardWallTitle);
            this.moreButton.setVisibility(boardWallDisableMoreViewINVISIBLEViewVISIBLE);
            this.divider.setVisibility(boardWallDisableMoreViewINVISIBLEViewVISIBLE);
        }
        // Runs only on a full invalidation, which the constructor triggers once, so bean changes
        // keep the same listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moreButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        com.talsavia.ptmobile2.bean.FrontBean.BoardWall boardWall = this.boardWall;
        // boardWall != null
        boolean boardWallJavaLangObjectNull = false;


        // Null-checked at click time because the bean may have been set to null after binding.
        boardWallJavaLangObjectNull = ((boardWall) != (null));
        if (boardWallJavaLangObjectNull) {


            boardWall.onClick();
        }
    }
}
