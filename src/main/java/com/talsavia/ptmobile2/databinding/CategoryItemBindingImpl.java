/*
 * Fills a discovery category item from a DiscoveryFragment.Category and forwards clicks on the
 * item's root to that category. setItem stores the item, marks bit 0x1 and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, copies the icon, title and
 * summary resources only when an item is present, and attaches the click listener only on a full
 * invalidation. onItemClick reads the current item at click time, so a later setItem changes what
 * a click runs.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.ui.discovery.DiscoveryFragment;

/**
 * Binding for layout_discovery_category_item. Shows the category's icon, title and summary; a click
 * runs the category's onClick.
 */
public class CategoryItemBindingImpl extends CategoryItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 mItem, 0x2 invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
    }

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to attach.
        mCallback1 = new ItemClickListener(this, 1);
        // Replaces the initial -1 of mDirtyFlags with the full-invalidation bit 0x2 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the same id that setItem passes to notifyPropertyChanged; any other id is
        // refused with false and mItem is left alone.
        if (12 == variableId) {
            setItem((DiscoveryFragment.Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DiscoveryFragment.Category item) {
        this.mItem = item;
        synchronized (this) {
            // ORed in so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoveryFragment.Category item = mItem;
        // Mask 0x3 lets either bit through: flags 0x1 after setItem or 0x2 after invalidateAll
        // both update the views. With a null item nothing is written, so the views keep their
        // previous content.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.iconImage.setImageResource(item.iconRes);
            this.titleText.setText(item.titleRes);
            this.summaryText.setText(item.summaryRes);
        }
        // Only a full invalidation attaches the listener; after a plain setItem the flags are 0x1,
        // and 0x1 & 0x2 is 0, so the listener is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId and view are not consulted; a click with no item set does nothing.
        DiscoveryFragment.Category item = mItem;
        if (item != null) {
            item.onClick();
        }
    }
}
