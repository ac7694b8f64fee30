/*
 * Shows a FrontBean.Board as a rounded icon with a major and a minor text, hiding parts whose text
 * is empty. setBoard sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, reads majorText, minorText and imageUrl, derives two visibilities and
 * applies everything. Bit 0x2 marks a full invalidation and also attaches the click listener, here
 * to the icon. onItemClick forwards a click to the current Board.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class FullStyleBindingImpl extends FullStyleBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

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
    private final ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View majorTextDivider;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;

    public FullStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the ConstraintLayout root, 1 the icon, 2 the divider, 3 the minor text, 4
        // the major text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FullStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // majorText comes from slot 4 and minorText from slot 3, not in declaration order;
        // swapping these casts would show each string in the other's view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Lookup tags are cleared on all five views once they are captured.
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.majorTextDivider = (android.view.View) bindings[2];
        this.majorTextDivider.setTag(null);
        this.majorText.setTag(null);
        this.minorText.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // Runs after the listener (source id 1, this binding as callback) and all views are
        // assigned, so the first pass finds no null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2. The view checks mask with 0x3, so
                // this single bit redraws icon, texts and visibilities as well as attaching the
                // listener.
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
        // Only variable id 3 is handled; other ids return false, and an object of another type
        // fails at the cast.
        if (3 == variableId) {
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
            // Only 0x1 is set, so the next pass refreshes texts, image and visibilities without
            // reattaching the listener.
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
            // Atomic take-and-clear, so a setBoard during the view updates leaves a fresh bit for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.FrontBean.Board board = mBoard;
        boolean boardMajorTextEmpty = false;
        boolean boardMinorTextEmpty = false;
        java.lang.String boardMajorText = null;
        java.lang.String boardMinorText = null;
        java.lang.String boardImageUrl = null;
        int majorTextVisibility = 0;
        int minorTextVisibility = 0;

        // Visibility is GONE for null or "" text and VISIBLE otherwise. Example: majorText "" and
        // minorText "Hot" give divider GONE and minorText VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null board all three strings stay null, so the divider and minorText are
                // both hidden and the image gets a null URL.
                if (board != null) {
                    // read board.majorText
                    boardMajorText = board.majorText;
                    // read board.imageUrl
                    boardImageUrl = board.imageUrl;
                    // read board.minorText
                    boardMinorText = board.minorText;
                }


                // read TextUtils.isEmpty(board.majorText)
                boardMajorTextEmpty = TextUtils.isEmpty(boardMajorText);
                // read TextUtils.isEmpty(board.majorText) ? View.GONE : View.VISIBLE
                majorTextVisibility = ((boardMajorTextEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(board.minorText)
                boardMinorTextEmpty = TextUtils.isEmpty(boardMinorText);
                // read TextUtils.isEmpty(board.minorText) ? View.GONE : View.VISIBLE
                minorTextVisibility = ((boardMinorTextEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Clicks are taken on the icon, not on the root layout.
            this.icon.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The corner radius is read from the icon_corner_radius integer resource on each pass.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.icon, boardImageUrl, this.icon.getResources().getInteger(R.integer.icon_corner_radius));
            // Only the divider follows majorText's emptiness; majorText itself is never hidden and
            // simply receives the empty or null text.
            this.majorTextDivider.setVisibility(majorTextVisibility);
            TextViewBindingAdapter.setText(this.majorText, boardMajorText);
            // minorText hides itself when its own text is empty.
            this.minorText.setVisibility(minorTextVisibility);
            TextViewBindingAdapter.setText(this.minorText, boardMinorText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Reads mBoard once into a local, so the check and the call use the same object; sourceId
        // and view are ignored, and with no board a click does nothing.
        com.talsavia.ptmobile2.bean.FrontBean.Board board = mBoard;
        // board != null
        boolean boardNotNull = false;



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
