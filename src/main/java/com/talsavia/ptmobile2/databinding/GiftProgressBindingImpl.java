/*
 * Renders a gift progress row from a Gift, using views and state it inherits. setGift stores the
 * gift, sets bit 0x1 and schedules a rebind. executeBindings then takes and clears the dirty bits
 * under the lock and fills the progress bar and four text views. Bit 0x2 is the full-rebind bit
 * that invalidateAll sets, and mask 0x3 sends both bits through the same work. The bar's range
 * comes from the gift itself: total is the maximum and left is the progress.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.util.FormatUtil;

public class GiftProgressBindingImpl extends GameGiftListItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The get button is found by view id into slot 6. The other views are found by their
        // binding tags.
        sViewsWithIds.put(R.id.btn_get, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    public GiftProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are root 0, title 1, status 2, price 3, progress bar 4, count 5 and the button
        // found by id 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags are cleared only on views found by tag. The button keeps its own.
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so it also replaces the all-ones starting value of
                // mDirtyFlags during construction.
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
        // Only id 14 is handled, the id setGift reports to notifyPropertyChanged. Any other id
        // returns false.
        if (14 == variableId) {
            setGift((com.talsavia.ptmobile2.bean.GiftBean.Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.talsavia.ptmobile2.bean.GiftBean.Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass is sure to
            // see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int giftLeft = 0;
        int giftTotal = 0;
        long gift_validEnd = 0;
        long gift_validBegin = 0;
        java.lang.String gift_title = null;
        java.lang.String gift_content = null;
        java.lang.String countTextValue = null;
        java.lang.String formatDateGiftValidBeginAndFormatDateGiftValidEnd = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.GiftBean.Gift gift = this.mGift;

        // Either the gift bit or the full-rebind bit leads to one complete rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // If gift is null, left, total and both timestamps stay 0, and title and content stay
            // null.
            if (gift != null) {
                // read gift.left
                giftLeft = gift.left;
                // read gift.total
                giftTotal = gift.total;
                // read gift.validEnd
                gift_validEnd = gift.validEnd;
                // read gift.title
                gift_title = gift.title;
                // read gift.content
                gift_content = gift.content;
                // read gift.validBegin
                gift_validBegin = gift.validBegin;
            }

            // Both ends of the validity period use the dateformat pattern resource.
            java.lang.String giftValidEndText = FormatUtil.formatDate(statusText.getResources().getString(R.string.dateformat), gift_validEnd);
            java.lang.String giftValidBeginText = FormatUtil.formatDate(statusText.getResources().getString(R.string.dateformat), gift_validBegin);
            // read countText.getResources().getString(R.string.gift_progress, String.valueOf(gift.left), String.valueOf(gift.total))
            countTextValue = countText.getResources().getString(R.string.gift_progress, String.valueOf(giftLeft), String.valueOf(giftTotal));
            // Begin date, a hyphen, then end date, with no spaces.
            formatDateGiftValidBeginAndFormatDateGiftValidEnd = giftValidBeginText + "-" + giftValidEndText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The maximum is set before the progress because ProgressBar clamps progress to its
            // current maximum. In the other order, left 80 against an old maximum of 50 would be
            // stored as 50. A total of 0 clamps progress to 0.
            this.progressBar.setMax(giftTotal);
            this.progressBar.setProgress(giftLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gift_title);
            // Left comes first here: left 30 and total 120 format gift_progress with "30" then
            // "120".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextValue);
            // The price view shows the gift's content text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, gift_content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, formatDateGiftValidBeginAndFormatDateGiftValidEnd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
