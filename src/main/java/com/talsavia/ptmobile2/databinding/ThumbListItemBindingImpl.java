/*
 * Binds a notification thumbnail row to a NotifyItemViewModel: the item's icon, name, content and
 * relative date fill the views, and the read observable controls the overlay. A click on the row
 * marks the item read. Changes only set bits in mDirtyFlags and request a rebind; executeBindings
 * snapshots the bits and updates only the views they cover. Bit 0x1 marks a read change, 0x2 a new
 * item, and 0x4 a full refresh that also attaches the click listener.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

public class ThumbListItemBindingImpl extends ThumbListItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickListener;

    public ThumbListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six row views at 1 to 6, found by their binding tags
        // since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ThumbListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the item's read flag.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.rootLayout.setTag(null);
        this.hiddenOverlay.setTag(null);
        this.iconView.setTag(null);
        this.contentView.setTag(null);
        this.dateView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new ItemClickListener(this, 1);
        // Starts with a full refresh so the first pass attaches the listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x4 already covers every view.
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
        // Only id 23 is accepted, the one setViewModel announces; other ids return false.
        if (23 == variableId) {
            setViewModel((NotifyListViewModel.NotifyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotifyListViewModel.NotifyItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // A null item leaves the texts null, passes a null icon to the image loader and leaves
            // the overlay visible.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemRead((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRead(ObservableBoolean ItemRead, int fieldId) {
        // Only fieldId 0 marks the row dirty; other ids return false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes arriving during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        // item.item.date
        long itemItemDate = 0;
        // item.item.icon
        String itemItemIcon = null;
        // item.item.name
        String itemItemName = null;
        // item.item
        CommunityBean.NotifyItem itemItem = null;
        // item.item.content
        String itemItemContent = null;
        // item
        NotifyListViewModel.NotifyItemViewModel item = this.item;
        // item.read
        ObservableBoolean itemRead = null;
        // formatRelativeTime(item.item.date)
        String formatRelativeTimeItemDate = null;
        // item.read.get()
        boolean itemReadGet = false;
        // item.read.get() ? 4 : 0
        int hiddenOverlayVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // Example: a read-only change gives 0x1, so the item fields are skipped and only
                // the overlay is updated.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        itemItem = item.item;
                    }
                    if (itemItem != null) {
                        itemItemDate = itemItem.date;
                        itemItemName = itemItem.name;
                        itemItemIcon = itemItem.icon;
                        itemItemContent = itemItem.content;
                    }
                    // Runs even without an item, formatting a date of 0.
                    formatRelativeTimeItemDate = FormatUtil.formatRelativeTime(itemItemDate);
                }

                if (item != null) {
                    itemRead = item.read;
                }
                // Observes the current item's read flag as local field 0, following the item when
                // it is replaced.
                updateRegistration(0, itemRead);

                if (itemRead != null) {
                    itemReadGet = itemRead.get();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(itemReadGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // 4 is View.INVISIBLE
                    hiddenOverlayVisibility = ((itemReadGet) ? (4) : (0));
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh; the listener object never changes.
            this.rootLayout.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A read item gives 4, which hides the overlay while it keeps its space; an unread or
            // missing item gives 0, which shows it.
            this.hiddenOverlay.setVisibility(hiddenOverlayVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageLoader2.loadImage(this.iconView, itemItemIcon);
            TextViewBindingAdapter.setText(this.contentView, itemItemContent);
            TextViewBindingAdapter.setText(this.dateView, formatRelativeTimeItemDate);
            TextViewBindingAdapter.setText(this.nameView, itemItemName);
        }
    }

    /**
     * Ignores position and view and marks the bound item read, reading this.item at click time;
     * nothing happens when no item is bound.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // item
        NotifyListViewModel.NotifyItemViewModel item = this.item;

        if (item != null) {
            item.markRead();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
