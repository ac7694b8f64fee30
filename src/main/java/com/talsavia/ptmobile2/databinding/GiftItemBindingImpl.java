/*
 * Renders a gift row from its Gift. setGift stores the gift, sets dirty bit 0x2 and schedules a
 * rebind. Later, executeBindings takes and clears the dirty bits under the lock, reads the gift's
 * fields, derives the count text, the percent left and the validity period, and writes them into
 * the views. Bit 0x4 is the full-rebind bit that invalidateAll sets. setPresenter only stores the
 * claimer and touches no dirty bit.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.util.FormatUtil;

public class GiftItemBindingImpl extends GiftItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is found by its view id and placed in slot 6, after the six views found by
        // their binding tags.
        sViewsWithIds.put(R.id.button, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public GiftItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: root 0, title 1, time 2, progress bar 3, count 4, content 5 and
        // the button found by id 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only views found by tag have their tags cleared. The button was found by id, so its own
        // tag is left alone.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.txtGiftCount.setTag(null);
        this.txtGiftContent.setTag(null);
        this.txtGiftTitle.setTag(null);
        this.txtGiftTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright. This also replaces the all-ones starting value of
                // mDirtyFlags on the first call from the constructor.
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
        // Id 28 goes to setPresenter and id 1 goes to setGift. Any other id returns false.
        if (28 == variableId) {
            setPresenter((com.talsavia.ptmobile2.ui.detail.tab.GiftFragment.GiftClaimer) variable);
        }
        else if (1 == variableId) {
            setGift((com.talsavia.ptmobile2.bean.GiftBean.Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.talsavia.ptmobile2.ui.detail.tab.GiftFragment.GiftClaimer Presenter) {
        // No notifyPropertyChanged or requestRebind happens here, so this call alone leaves the
        // views unchanged.
        this.mPresenter = Presenter;
    }

    @Override
    public void setGift(@Nullable com.talsavia.ptmobile2.bean.GiftBean.Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            // The bit is set under the lock before requesting a rebind, so the next pass sees the
            // new gift.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long giftValidBegin = 0;
        long giftValidEnd = 0;
        int giftLeft = 0;
        int giftTotal = 0;
        int giftLeftInt100GiftTotal = 0;
        java.lang.String gift_title = null;
        java.lang.String gift_content = null;
        java.lang.String totalLeftText = null;
        java.lang.String validPeriodText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.GiftBean.Gift gift = mGift;

        // Mask 0x6 covers both the gift bit and the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            // If gift is null, every count and timestamp stays 0 and both texts stay null.
            if (gift != null) {
                // read gift.total
                giftTotal = gift.total;
                // read gift.validEnd
                giftValidEnd = gift.validEnd;
                // read gift.title
                gift_title = gift.title;
                // read gift.left
                giftLeft = gift.left;
                // read gift.content
                gift_content = gift.content;
                // read gift.validBegin
                giftValidBegin = gift.validBegin;
            }

            // Both dates use the same dateformat pattern resource. With a null gift, both receive
            // 0.
            java.lang.String giftValidEndText = FormatUtil.formatDate(txtGiftTime.getResources().getString(R.string.dateformat), giftValidEnd);
            java.lang.String giftValidBeginText = FormatUtil.formatDate(txtGiftTime.getResources().getString(R.string.dateformat), giftValidBegin);
            // read String.valueOf(gift.total) + "/" + String.valueOf(gift.left)
            totalLeftText = String.valueOf(giftTotal) + "/" + String.valueOf(giftLeft);
            // read gift.left * 100 / gift.total, 0 when there is no total
            giftLeftInt100GiftTotal = giftTotal == 0 ? 0 : giftLeft * 100 / giftTotal;
            // Puts the begin date first and joins the two dates with a hyphen and no spaces.
            validPeriodText = giftValidBeginText + "-" + giftValidEndText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Progress is a percentage. For example, left 30 and total 120 give 30 * 100 / 120 =
            // 25. A total of 0 gives 0 rather than dividing by zero.
            this.progressBar.setProgress(giftLeftInt100GiftTotal);
            // Total comes first: total 120 and left 30 give "120/30".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGiftCount, totalLeftText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGiftContent, gift_content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGiftTitle, gift_title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtGiftTime, validPeriodText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): gift
        flag 2 (0x4L): null
    flag mapping end*/
}
