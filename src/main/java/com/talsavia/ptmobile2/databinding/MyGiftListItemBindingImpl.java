/*
 * Fills the gift row from the bound Gift. setGift sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and either bit makes executeBindings read validEnd, code, title and thumb. It then builds the
 * code and validity strings and pushes them, the title and the thumbnail into the views. The
 * validity text passes through two steps: FormatUtil.formatDate with the R.string.dateformat
 * pattern, then R.string.gift_valid with that date as its argument. Dirty bits are read and
 * cleared under synchronized(this).
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

public class MyGiftListItemBindingImpl extends MyGiftListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The copy code button has no binding expression and is listed only so that mapBindings
        // stores it in slot 5.
        sViewsWithIds.put(R.id.btn_copycode, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    public MyGiftListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns 6 slots: 0 is the RelativeLayout root and 1 to 5 are the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyGiftListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 5 is copyCodeButton, 1 iconView, 4 codeText, 2 titleText and 3 validText.
        // No observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags of the expression views. copyCodeButton is skipped because it was
        // found by id.
        this.iconView.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.codeText.setTag(null);
        this.titleText.setTag(null);
        this.validText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but the 0x3 mask in executeBindings still makes it a full
                // refresh.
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
        // Any id other than this one returns false and leaves the binding untouched.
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
        this.gift = Gift;
        synchronized(this) {
            // Marks the gift as changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so change events never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a concurrent setGift from being lost;
        // it sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftThumb = null;
        java.lang.String validEndText = null;
        com.talsavia.ptmobile2.bean.GiftBean.Gift gift = this.gift;
        java.lang.String giftCode = null;
        java.lang.String gift_code = null;
        java.lang.String gift_valid = null;
        java.lang.String giftTitle = null;
        long giftValidEnd = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null gift, code, title and thumb stay null and validEnd stays 0. The
                // formatting below still runs, so the date is formatted from 0 and gift_code gets
                // a null argument.
                if (gift != null) {
                    // read gift.validEnd
                    giftValidEnd = gift.validEnd;
                    // read gift.code
                    giftCode = gift.code;
                    // read gift.title
                    giftTitle = gift.title;
                    // read gift.thumb
                    giftThumb = gift.thumb;
                }


                // read FormatUtil.formatDate(@string/dateformat, gift.validEnd)
                validEndText = com.talsavia.ptmobile2.util.FormatUtil.formatDate(validText.getResources().getString(R.string.dateformat), giftValidEnd);


                // read @string/gift_code
                gift_code = codeText.getResources().getString(R.string.gift_code, giftCode);
                // read @string/gift_valid
                gift_valid = validText.getResources().getString(R.string.gift_valid, validEndText);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The thumbnail is loaded with the shared icon corner radius read from resources.
                com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.iconView, giftThumb, this.iconView.getResources().getInteger(R.integer.icon_corner_radius));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, gift_code);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, giftTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.validText, gift_valid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
