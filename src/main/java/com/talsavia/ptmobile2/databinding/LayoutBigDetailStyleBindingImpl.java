/*
 * Copies one FrontBean.Board into the big-detail layout and forwards clicks on the root to the
 * board. setBoard stores the board, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later snapshots and clears mDirtyFlags under the lock, then writes title, major text, formatted
 * score and two images. Bit 0x2 marks a full rebind; the constructor sets it through
 * invalidateAll, and only that bit installs the click listener.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.util.ImageLoader2;

public class LayoutBigDetailStyleBindingImpl extends LayoutBigDetailStyleBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public LayoutBigDetailStyleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array; the casts below fix slot 0 as the root
        // ConstraintLayout, 1 cover, 2 icon, 3 title, 4 major text and 5 score.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBigDetailStyleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that located these views are cleared now that the views are held in fields.
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreText.setTag(null);
        this.majorText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the full-rebind bit alone, so
        // the first pass sets every view and the listener.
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
        // 23 is the only variable id accepted; any other id returns false, so the caller learns
        // the variable does not belong to this layout.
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
        this.board = Board;
        synchronized(this) {
            // Only the board bit is set, so the rebind refreshes texts and images but leaves the
            // click listener, which needs bit 0x2, as it is.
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
            mDirtyFlags = 0;
        }
        int boardAdditionScore = 0;
        java.lang.String boardTitle = null;
        java.lang.String boardMajorText = null;
        com.talsavia.ptmobile2.bean.FrontBean.App boardAddition = null;
        java.lang.String boardImageUrl = null;
        com.talsavia.ptmobile2.bean.FrontBean.Board board = this.board;
        java.lang.String boardAdditionIconUrl = null;
        java.lang.String stringFormatFloatScore = null;

        // Mask 0x3 is board or full rebind; after setBoard dirtyFlags is 0x1, 0x1 & 0x3 is
        // nonzero, and all board values are read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // board.addition must be a FrontBean.App or null, or the cast throws
            // ClassCastException; a null board leaves every value at its default.
            if (board != null) {
                // read board.title
                boardTitle = board.title;
                // read board.addition
                boardAddition = (com.talsavia.ptmobile2.bean.FrontBean.App) board.addition;
                // read board.majorText
                boardMajorText = board.majorText;
                // read board.imageUrl
                boardImageUrl = board.imageUrl;
            }


            // With no addition the score stays 0 and the icon url stays null, so the score text is
            // 0.0 rather than blank; a score of 4 gives 4.0, using the default locale's decimal
            // separator.
            if (boardAddition != null) {
                // read board.addition.score
                boardAdditionScore = boardAddition.score;
                // read board.addition.iconUrl
                boardAdditionIconUrl = boardAddition.iconUrl;
            }


            // read Float.valueOf(board.addition.score)
            java.lang.Float boardAdditionScoreJavaLangFloat = java.lang.Float.valueOf(boardAdditionScore);

            // read String.format("%.1f", Float.valueOf(board.addition.score))
            stringFormatFloatScore = java.lang.String.format("%.1f", boardAdditionScoreJavaLangFloat);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images use the same corner radius, read from resources on each rebind; a null
            // url is still handed to ImageLoader2.
            ImageLoader2.loadImage(this.coverImage, boardImageUrl, this.coverImage.getResources().getInteger(R.integer.icon_corner_radius));
            ImageLoader2.loadImage(this.iconImage, boardAdditionIconUrl, this.iconImage.getResources().getInteger(R.integer.icon_corner_radius));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, stringFormatFloatScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.majorText, boardMajorText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, boardTitle);
        }
        // mCallback8 is final, so attaching it once per full rebind is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // board != null
        boolean boardJavaLangObjectNull = false;
        // board
        com.talsavia.ptmobile2.bean.FrontBean.Board board = this.board;



        // this.board is read at click time, so the click acts on the board currently set, and does
        // nothing while it is null.
        boardJavaLangObjectNull = (board) != (null);
        if (boardJavaLangObjectNull) {



            board.onClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): board
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
