/*
 * Binds a notification row to a NotifyItemViewModel and reacts to changes of its ObservableBoolean
 * read flag. Dirty bits are 0x1 for a read-flag change, 0x2 for setItem and 0x4 for invalidateAll.
 * executeBindings refreshes name, content, relative date and avatar only for 0x2 or 0x4, and
 * updates the unread marker and re-registers the read observable for any of the three. The click
 * listener is attached only for 0x4. Clicks on itemLayout come back through ItemClickListener to
 * onItemClick, which calls markRead on the bound item.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;

/**
 * Implementing ItemClickCallback lets the ItemClickListener built in the constructor call back
 * into onItemClick.
 */
public class NotifyNotifyListItemBindingImpl extends NotifyNotifyListItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has no expression and is listed only so that mapBindings places it in slot
        // 7.
        sViewsWithIds.put(R.id.v_divider, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mItemClickListener;

    public NotifyNotifyListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns 8 slots: 0 is the ConstraintLayout root and 1 to 7 are the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotifyNotifyListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observable slot 0 for item.read. The view slots are 1
        // itemLayout, 2 unreadView, 3 avatarView, 5 contentText, 6 dateText, 4 nameText and 7
        // dividerView.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.itemLayout.setTag(null);
        this.unreadView.setTag(null);
        this.avatarView.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both 0x4 & 0x7 and 0x4 & 0x6 are non-zero, so a full invalidate refreshes every
                // view and also attaches the listener.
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
        // Only this id is accepted; any other id returns false unchanged.
        if (23 == variableId) {
            setItem((com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel.NotifyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel.NotifyItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 refreshes the text, avatar and unread marker, but not the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one filled by updateRegistration(0, itemRead), so its events are
            // read-flag changes.
            case 0 :
                return onReadChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onReadChanged(android.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind. Any other id
            // returns false and is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a read toggle during this pass sets a new bit for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemContent = null;
        int itemReadBooleanViewINVISIBLEViewVISIBLE = 0;
        android.databinding.ObservableBoolean itemRead = null;
        com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel.NotifyItemViewModel item = this.item;
        boolean itemReadGet = false;
        java.lang.String itemItemName = null;
        java.lang.String formatRelativeTimeItemItemDate = null;
        long itemItemDate1 = 0;
        java.lang.String itemItemIcon = null;
        com.talsavia.ptmobile2.bean.CommunityBean.NotifyItem itemItem = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // A read toggle alone gives 0x1 & 0x6 = 0, so text and avatar are left untouched and
            // only the marker updates.
            if ((dirtyFlags & 0x6L) != 0) {


                    if (item != null) {
                        // read item.item
                        itemItem = item.item;
                    }


                    // If item or item.item is null, the strings stay null and the date stays 0,
                    // which is still passed to formatRelativeTime.
                    if (itemItem != null) {
                        // read item.item.date
                        itemItemDate1 = itemItem.date;
                        // read item.item.name
                        itemItemName = itemItem.name;
                        // read item.item.icon
                        itemItemIcon = itemItem.icon;
                        // read item.item.content
                        itemItemContent = itemItem.content;
                    }


                    // read FormatUtil.formatRelativeTime(item.item.date)
                    formatRelativeTimeItemItemDate = com.talsavia.ptmobile2.util.FormatUtil.formatRelativeTime(itemItemDate1);
            }
                if (item != null) {
                    // read item.read
                    itemRead = item.read;
                }
            // Points observable slot 0 at the current item's read flag, so toggles on a previously
            // bound item no longer reach this row. A null flag only drops the registration.
            updateRegistration(0, itemRead);


                // A null item or null read flag leaves itemReadGet false, so the marker ends up
                // VISIBLE.
                if (itemRead != null) {
                    // read item.read.get()
                    itemReadGet = itemRead.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemReadGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.read.get() ? View.INVISIBLE : View.VISIBLE
                itemReadBooleanViewINVISIBLEViewVISIBLE = ((itemReadGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x4L) != 0) {

                // The listener does not depend on item, so it is attached only on a full
                // invalidate.
                this.itemLayout.setOnClickListener(mItemClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                this.unreadView.setVisibility(itemReadBooleanViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The avatar uses the two-argument loadImage, without the corner radius the game
                // and gift rows pass.
                com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.avatarView, itemItemIcon);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemItemContent);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, formatRelativeTimeItemItemDate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemItemName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // Reads item at click time, so a click acts on whichever item is bound at that moment. The
        // position argument is not used.
        com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel.NotifyItemViewModel item = this.item;
        boolean itemJavaLangObjectNull = false;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // A click while no item is bound does nothing.
        if (itemJavaLangObjectNull) {

            item.markRead();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.read
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.read.get() ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): item.read.get() ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
