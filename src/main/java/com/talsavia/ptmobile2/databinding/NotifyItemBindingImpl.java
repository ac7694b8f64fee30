/*
 * Binds one notification row to a NotifyItemViewModel. The item's data fills the avatar, name,
 * content and relative date, its read observable controls the divider's visibility, and clicks and
 * long clicks on the row go back to the view model. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots those bits and updates only
 * the views they cover. Bit 0x1 marks a read change, 0x2 a new item, and 0x4 a full refresh that
 * also attaches the listeners.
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
import com.talsavia.ptmobile2.listener.ItemLongClickListener;
import com.talsavia.ptmobile2.ui.notify.list.NotifyListViewModel;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

public class NotifyItemBindingImpl extends NotifyReplyListItemBinding implements ItemClickListener.ItemClickCallback, ItemLongClickListener.ItemLongClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // listeners
    @Nullable
    private final View.OnLongClickListener mOnLongClickListener;
    @Nullable
    private final View.OnClickListener mOnClickListener;

    /**
     * Seven binding slots are used: slot 0 is the root and slots 1 to 6 are the views passed to
     * the parent constructor; with no include or id tables, views are found only through their
     * binding tags.
     */
    public NotifyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NotifyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the item's read flag, is
        // used.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the binding tags now that each view is held in a field.
        this.mRootView.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.avatarView.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mOnLongClickListener = new ItemLongClickListener(this, 2);
        mOnClickListener = new ItemClickListener(this, 1);
        // Starts with a full refresh so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 already covers every view, so older bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags; the all-ones initial value is replaced
            // by 0x4 in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, the same id setItem announces; any other id returns
        // false and changes nothing.
        if (23 == variableId) {
            setItem((NotifyListViewModel.NotifyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NotifyListViewModel.NotifyItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the item's data fields and its read flag; a null
            // item leaves all texts null and the divider visible.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the read observable registered in executeBindings.
                return onChangeItemRead((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRead(ObservableBoolean ItemRead, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other id returns false and asks for no rebind.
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
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // set raises fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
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
        int itemReadVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // Example: a read-only change gives flags 0x1, so this block is skipped and the
                // avatar and texts stay as they are, while the read flag below is still reread.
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
                    // Runs even with no item, formatting a date of 0.
                    formatRelativeTimeItemDate = FormatUtil.formatRelativeTime(itemItemDate);
                }

                if (item != null) {
                    itemRead = item.read;
                }
                // Re-observes the current item's read flag on every pass, so replacing the item
                // moves the observation to the new flag.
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
                    itemReadVisibility = ((itemReadGet) ? (4) : (0));
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on a full refresh, since the listener objects never
            // change.
            this.rootLayout.setOnClickListener(mOnClickListener);
            this.rootLayout.setOnLongClickListener(mOnLongClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A read item gives 4, which hides the divider while it keeps its space; an unread or
            // missing item gives 0, which shows it.
            this.dividerView.setVisibility(itemReadVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Avatar and texts are written only when a new item or a full refresh is pending.
            ImageLoader2.loadImage(this.avatarView, itemItemIcon);
            TextViewBindingAdapter.setText(this.contentText, itemItemContent);
            TextViewBindingAdapter.setText(this.dateText, formatRelativeTimeItemDate);
            TextViewBindingAdapter.setText(this.nameText, itemItemName);
        }
    }

    /**
     * The long-click result comes from item.isClickable() and is false when no item is bound; both
     * callbacks read this.item at click time, so they act on whichever item is bound then.
     */
    @Override
    public final boolean onItemLongClick(int position, View view) {
        // item.isClickable()
        boolean itemIsClickable = false;
        // item
        NotifyListViewModel.NotifyItemViewModel item = this.item;

        if (item != null) {
            itemIsClickable = item.isClickable();
        }
        return itemIsClickable;
    }

    /**
     * Ignores position and view and marks the bound item read; does nothing when no item is bound.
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
