/*
 * Fills a gift grid cell from its app. setApp stores the app, sets dirty bit 0x1 and schedules a
 * rebind. Later, executeBindings takes and clears the dirty bits under the instance lock and
 * writes the icon, the title and a formatted total into the views. synchronized(this) guards
 * mDirtyFlags, which both callers share. Bit 0x2 means a full redraw, and executeBindings checks
 * mask 0x3, so either bit leads to the same work.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.util.ImageLoader2;

public class GiftGridViewItemBindingImpl extends GiftGridViewItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is found by id. Every bound view is located through its binding tag
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    public GiftGridViewItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has four slots. Slot 0 is the root layout, and slots 1 to 3 are the
        // icon, title and total views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GiftGridViewItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that were used to find each view.
        this.iconView.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.totalView.setTag(null);
        // setRootTag links this binding to root so bind can find it later. invalidateAll then
        // replaces the all-ones starting value of mDirtyFlags with 0x2 and asks for the first full
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending app bit is absorbed into the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning setApp or invalidateAll ran after the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is handled, the same id setApp reports to notifyPropertyChanged. Any other id
        // returns false.
        if (14 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.GiftBean.GiftApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.GiftBean.GiftApp App) {
        this.mApp = App;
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
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int appTotal = 0;
        java.lang.String appTitle = null;
        java.lang.String totalViewResourcesGetStringR_string_giftTotalValueOfAppTotal = null;
        java.lang.String appIconUrl = null;

        // Reads and resets the bits in one locked step. A setApp that arrives during binding then
        // marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.GiftBean.GiftApp App = mApp;

        // If App is null, total stays 0 and both title and icon URL stay null. The title is
        // cleared and the total string is built from "0".
        if ((dirtyFlags & 0x3L) != 0) {
            if (App != null) {
                // read App.total
                appTotal = App.total;
                // read App.title
                appTitle = App.title;
                // read App.iconUrl
                appIconUrl = App.iconUrl;
            }

            // read totalView.getResources().getString(R.string.gift_total, String.valueOf(App.total))
            totalViewResourcesGetStringR_string_giftTotalValueOfAppTotal = totalView.getResources().getString(R.string.gift_total, String.valueOf(appTotal));
        }
        // Example: total 12 formats gift_total with "12". The radius for loadImage comes from an
        // integer resource read on each pass.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader2.loadImage(this.iconView, appIconUrl, iconView.getResources().getInteger(R.integer.icon_corner_radius));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, appTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, totalViewResourcesGetStringR_string_giftTotalValueOfAppTotal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): App
        flag 1 (0x2L): null
    flag mapping end*/
}
