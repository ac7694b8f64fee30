/*
 * Binds a board to a title row. The text shows the board's majorText when it is present and its
 * title otherwise, and a click on the root calls the board's onClick. setBoard sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits, writes the text, and attaches
 * the listener only when the full-rebind bit 0x2 is set. Nothing is observed, so onFieldChange
 * never asks for a rebind.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

public class PostTitleStyleItemBindingImpl extends PostTitleStyleItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two icons carry no binding expression, so mapBindings finds them by id and places
        // them in slots 2 and 3.
        sViewsWithIds.put(R.id.iv_point, 2);
        sViewsWithIds.put(R.id.iv_space, 3);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public PostTitleStyleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostTitleStyleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means this layout registers no observables.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root and title views.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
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
        // Only id 29, the board, belongs to this layout; any other id returns false.
        if (29 == variableId) {
            setBoard((FrontBean.Board) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoard(@Nullable FrontBean.Board Board) {
        this.mBoard = Board;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
        FrontBean.Board board = mBoard;
        boolean boardMajorTextNull = false;
        java.lang.String boardMajorTextElseBoardTitle = null;
        java.lang.String boardMajorTextElseBoardTitleBoolean = null;
        java.lang.String boardMajorText = null;

        // 0x3 means the board changed or a full rebind is due.
        if ((dirtyFlags & 0x3L) != 0) {


                if (board != null) {
                    // read board.majorText
                    boardMajorText = board.majorText;
                }


                // read board.majorText == null
                boardMajorTextNull = (boardMajorText) == (null);
        if((dirtyFlags & 0x3L) != 0) {
            // Chooses the text source: 0x8 asks for board.title because majorText is null. For
            // example, majorText News with title Board shows News, and a null majorText shows
            // Board. A null board leaves both values null and clears the text.
            if(boardMajorTextNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (board != null) {
                    // read board.title
                    boardMajorTextElseBoardTitle = board.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read board.majorText == null ? board.title : board.majorText
                boardMajorTextElseBoardTitleBoolean = ((boardMajorTextNull) ? (boardMajorTextElseBoardTitle) : (boardMajorText));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full rebind, because the callback object never changes.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, boardMajorTextElseBoardTitleBoolean);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // board != null
        boolean boardJavaLangObjectNull = false;
        // board
        FrontBean.Board board = mBoard;



        boardJavaLangObjectNull = (board) != (null);
        // A click that arrives while no board is bound does nothing.
        if (boardJavaLangObjectNull) {


            board.onClick();
        }
    }
    // dirty flags: 0x1 board, 0x2 full rebind, 0x4 majorText set, 0x8 majorText missing (use title)
    private long mDirtyFlags = 0xffffffffffffffffL;
}
