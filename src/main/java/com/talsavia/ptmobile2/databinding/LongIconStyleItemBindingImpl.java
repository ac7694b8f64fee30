/*
 * Fills a row of icon, major text, divider and minor text from one FrontBean.Board and forwards
 * icon clicks to that board. setBoard and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads the board's texts and
 * image URL, and hides the divider or the minor text when the matching text is empty. The
 * constructor's invalidateAll forces the first pass, which also attaches the click listener.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class LongIconStyleItemBindingImpl extends LongIconStyleItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public LongIconStyleItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped: 0 the root, 1 the icon, 2 the divider, 3 the minor text
        // and 4 the major text, so the major and minor slots run in reverse order to the super
        // constructor's parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LongIconStyleItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's mapping tag is cleared; the divider is held in a private field because the
        // base type does not expose it.
        this.iconView.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[2];
        this.divider.setTag(null);
        this.majorTextView.setTag(null);
        this.minorTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh, and the assignment also overwrites the all-ones
                // initial value.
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
            // Id 3 is the only id routed to setBoard, matching the id setBoard announces.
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
        this.board = Board;
        synchronized(this) {
            // Bit 0x1 marks a new board; the rebind request schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a board set during this pass raises a new bit
        // and triggers another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dividerVisibility = 0;
        boolean javaLangStringEmptyMinorText = false;
        boolean javaLangStringEmptyMajorText = false;
        int minorTextVisibility = 0;
        java.lang.String imageUrl = null;
        java.lang.String minorTextMinorText = null;
        java.lang.String majorText = null;
        com.talsavia.ptmobile2.bean.FrontBean.Board board = this.board;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null board leaves all three strings null, and TextUtils.isEmpty treats null as
                // empty, so the divider and the minor text both end up GONE.
                if (board != null) {
                    // read board.majorText
                    majorText = board.majorText;
                    // read board.imageUrl
                    imageUrl = board.imageUrl;
                    // read board.minorText
                    minorTextMinorText = board.minorText;
                }


                // read android.text.TextUtils.isEmpty(board.majorText)
                javaLangStringEmptyMajorText = android.text.TextUtils.isEmpty(majorText);
                // read android.text.TextUtils.isEmpty(board.minorText)
                javaLangStringEmptyMinorText = android.text.TextUtils.isEmpty(minorTextMinorText);
            // Bits 0x4 through 0x20 record which branch each emptiness test took; they go into the
            // local copy only and never into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringEmptyMajorText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringEmptyMinorText) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.text.TextUtils.isEmpty(board.majorText) ? View.GONE : View.VISIBLE
                dividerVisibility = ((javaLangStringEmptyMajorText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.text.TextUtils.isEmpty(board.minorText) ? View.GONE : View.VISIBLE
                minorTextVisibility = ((javaLangStringEmptyMinorText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only during a full refresh; a board change alone leaves it
            // as it is.
            this.iconView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: majorText "" and minorText "Hot" give a GONE divider, an empty major text
            // and a visible minor text reading Hot; the divider follows the major text, not the
            // minor one.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.iconView, imageUrl, this.iconView.getResources().getInteger(R.integer.icon_corner_radius));
            this.divider.setVisibility(dividerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.majorTextView, majorText);
            this.minorTextView.setVisibility(minorTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.minorTextView, minorTextMinorText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // board
        com.talsavia.ptmobile2.bean.FrontBean.Board board = this.board;
        // board != null
        boolean boardJavaLangObjectNull = false;



        boardJavaLangObjectNull = (board) != (null);
        if (boardJavaLangObjectNull) {


            // Without a board the click does nothing; position and view are not consulted.
            board.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
