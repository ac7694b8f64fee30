/*
 * Fills the split layout from two boards: primaryBoard drives the left icon, title, subtitle and
 * divider, and secondaryBoard drives the right ones. Icon taps call onClick on whichever board is
 * current. Each setter stores its board, sets that board's dirty bit under a lock, notifies
 * observers and requests a rebind. executeBindings then snapshots and clears the bits, and
 * refreshes only the side whose bit, or the full-rebind bit, is set. The two click listeners are
 * built once in the constructor, attached on the full rebind it schedules, and route taps back
 * through onItemClick.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Implements the click callback so that both icon listeners can send taps back to this binding,
 * each tagged with its callback id.
 */
public class Split21StyleBindingImpl extends Split21StyleBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: every view in this layout is found through its binding tag instead.
        sViewsWithIds = null;
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to the full-rebind
     * bit, 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The divider beside the left title; its visibility follows whether the primary board's major
     * text is empty.
     */
    @NonNull
    private final android.view.View leftDivider;
    @NonNull
    private final android.view.View rightDivider;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSecondaryOnIconClickCallback2;
    /**
     * The listeners are final and built once, so a tap reads the board current at click time, not
     * the one set when the listener was attached.
     */
    @Nullable
    private final android.view.View.OnClickListener mPrimaryOnIconClickCallback1;

    public Split21StyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are used: 0 root, 1 left icon, 2 left divider, 3 left subtitle, 4 left title,
        // 5 right icon, 6 right divider, 7 right subtitle, 8 right title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Split21StyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Title and subtitle are swapped relative to parameter order, so the left title comes from
        // slot 4 and the left subtitle from slot 3; the right side does the same with slots 8 and
        // 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each view's tag removes the binding marker used while mapping.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftDivider = (android.view.View) bindings[2];
        this.leftDivider.setTag(null);
        this.rightDivider = (android.view.View) bindings[6];
        this.rightDivider.setTag(null);
        this.leftTitle.setTag(null);
        this.leftSubtitle.setTag(null);
        this.rightTitle.setTag(null);
        this.rightSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mSecondaryOnIconClickCallback2 = new ItemClickListener(this, 2);
        // Ids 1 and 2 are the case values in onItemClick, so they must stay in
        // step with that switch.
        mPrimaryOnIconClickCallback1 = new ItemClickListener(this, 1);
        // Called after the listeners are built, because the full rebind it schedules attaches them
        // to the icons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it matches the 0x4, 0x5 and 0x6 masks in
                // executeBindings, so both sides and the listeners are refreshed.
                mDirtyFlags = 0x4L;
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
        // 18 and 21 are the same ids the setters pass to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (18 == variableId) {
            setSecondaryBoard((FrontBean.Board) variable);
        }
        else if (21 == variableId) {
            setPrimaryBoard((FrontBean.Board) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryBoard(@Nullable FrontBean.Board PrimaryBoard) {
        this.primaryBoard = PrimaryBoard;
        synchronized(this) {
            // Bit 0x2 marks only the left side. For example, after this call executeBindings sees
            // 0x2, and 0x2 & 0x6 is nonzero, so the left views refresh. Meanwhile 0x2 & 0x5 and
            // 0x2 & 0x4 are zero, so the right views and listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        // Observers hear of the change now; the views update later, when the requested rebind
        // runs.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setSecondaryBoard(@Nullable FrontBean.Board SecondaryBoard) {
        this.secondaryBoard = SecondaryBoard;
        synchronized(this) {
            // Bit 0x1 marks only the right side, which the 0x5 mask picks up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change events never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits under the lock means a setter that runs during this
            // pass sets them again and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // Each board is read once into a local, so its texts, image and visibility tests in this
        // pass all come from the same object.
        FrontBean.Board secondaryBoard = this.secondaryBoard;
        FrontBean.Board primaryBoard = this.primaryBoard;
        java.lang.String secondaryBoardMajorText = null;
        java.lang.String secondaryBoardMinorText = null;
        java.lang.String secondaryBoardImageUrl = null;
        int secondaryBoardMajorTextVisibility = 0;
        int secondaryBoardMinorTextVisibility = 0;
        java.lang.String primaryBoardMajorText = null;
        java.lang.String primaryBoardMinorText = null;
        java.lang.String primaryBoardImageUrl = null;
        int primaryBoardMajorTextVisibility = 0;
        int primaryBoardMinorTextVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null board leaves its three strings null, so both texts count as empty and the
            // right subtitle and divider become GONE.
            if (secondaryBoard != null) {
                // read secondaryBoard.minorText
                secondaryBoardMinorText = secondaryBoard.minorText;
                // read secondaryBoard.imageUrl
                secondaryBoardImageUrl = secondaryBoard.imageUrl;
                // read secondaryBoard.majorText
                secondaryBoardMajorText = secondaryBoard.majorText;
            }

            // read TextUtils.isEmpty(secondaryBoard.minorText)
            boolean secondaryBoardMinorTextEmpty = TextUtils.isEmpty(secondaryBoardMinorText);
            // read TextUtils.isEmpty(secondaryBoard.majorText)
            boolean secondaryBoardMajorTextEmpty = TextUtils.isEmpty(secondaryBoardMajorText);

            // These bits go only into the local copy, where they record which visibility branch
            // was taken; mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(secondaryBoardMinorTextEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(secondaryBoardMajorTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read TextUtils.isEmpty(secondaryBoard.minorText) ? View.GONE : View.VISIBLE
                secondaryBoardMinorTextVisibility = secondaryBoardMinorTextEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(secondaryBoard.majorText) ? View.GONE : View.VISIBLE
                secondaryBoardMajorTextVisibility = secondaryBoardMajorTextEmpty ? View.GONE : View.VISIBLE;
        }
        // Mirrors the secondary block, keyed on 0x6, so either a new primary board or a full
        // rebind fills the left-side values.
        if ((dirtyFlags & 0x6L) != 0) {
            if (primaryBoard != null) {
                // read primaryBoard.majorText
                primaryBoardMajorText = primaryBoard.majorText;
                // read primaryBoard.imageUrl
                primaryBoardImageUrl = primaryBoard.imageUrl;
                // read primaryBoard.minorText
                primaryBoardMinorText = primaryBoard.minorText;
            }

            // read TextUtils.isEmpty(primaryBoard.majorText)
            boolean primaryBoardMajorTextEmpty = TextUtils.isEmpty(primaryBoardMajorText);
            // read TextUtils.isEmpty(primaryBoard.minorText)
            boolean primaryBoardMinorTextEmpty = TextUtils.isEmpty(primaryBoardMinorText);
            if((dirtyFlags & 0x6L) != 0) {
                if(primaryBoardMajorTextEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(primaryBoardMinorTextEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read TextUtils.isEmpty(primaryBoard.majorText) ? View.GONE : View.VISIBLE
                primaryBoardMajorTextVisibility = primaryBoardMajorTextEmpty ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(primaryBoard.minorText) ? View.GONE : View.VISIBLE
                primaryBoardMinorTextVisibility = primaryBoardMinorTextEmpty ? View.GONE : View.VISIBLE;
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftIcon.setOnClickListener(mPrimaryOnIconClickCallback1);
            this.rightIcon.setOnClickListener(mSecondaryOnIconClickCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, a primary board with major text set and empty minor text shows the left
            // divider and hides the left subtitle; the title's own visibility is never changed.
            // The corner radius is read from resources on each pass.
            ImageLoader2.loadImage(this.leftIcon, primaryBoardImageUrl, this.leftIcon.getResources().getInteger(R.integer.icon_corner_radius));
            this.leftDivider.setVisibility(primaryBoardMajorTextVisibility);
            TextViewBindingAdapter.setText(this.leftTitle, primaryBoardMajorText);
            this.leftSubtitle.setVisibility(primaryBoardMinorTextVisibility);
            TextViewBindingAdapter.setText(this.leftSubtitle, primaryBoardMinorText);
        }
        // The right side mirrors the left, using the secondary board's values under the 0x5 mask.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoader2.loadImage(this.rightIcon, secondaryBoardImageUrl, this.rightIcon.getResources().getInteger(R.integer.icon_corner_radius));
            this.rightDivider.setVisibility(secondaryBoardMajorTextVisibility);
            TextViewBindingAdapter.setText(this.rightTitle, secondaryBoardMajorText);
            this.rightSubtitle.setVisibility(secondaryBoardMinorTextVisibility);
            TextViewBindingAdapter.setText(this.rightSubtitle, secondaryBoardMinorText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // Case 1 comes from the left icon's listener and case 2 from the right's; any other id
        // does nothing.
        switch(callbackId) {
            case 1: {
                // primaryBoard
                FrontBean.Board primaryBoard = this.primaryBoard;
                // The board is read at click time, so a tap before the next rebind still reaches
                // the board most recently set; with a null board, the tap does nothing.
                if (primaryBoard != null) {
                    primaryBoard.onClick();
                }
                break;
            }
            case 2: {
                // secondaryBoard
                FrontBean.Board secondaryBoard = this.secondaryBoard;
                if (secondaryBoard != null) {
                    secondaryBoard.onClick();
                }
                break;
            }
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): secondaryBoard
        flag 1 (0x2L): primaryBoard
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(secondaryBoard.minorText) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(secondaryBoard.minorText) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(primaryBoard.majorText) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(primaryBoard.majorText) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(secondaryBoard.majorText) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(secondaryBoard.majorText) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(primaryBoard.minorText) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): TextUtils.isEmpty(primaryBoard.minorText) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
