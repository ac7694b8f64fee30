/*
 * Fills an app detail item from a FrontBean.App and sends clicks on the root to that app. setApp
 * stores the app, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags under the lock, loads the cover and icon through ImageLoader2, writes the title and
 * slogans, and attaches the click listener on a full invalidation. onItemClick reads mApp at click
 * time, so the latest app set is the one opened.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Binding for layout_detail_style. A click anywhere opens the app.
 */
public class DetailStyleBindingImpl extends DetailStyleBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 mApp, 0x2 invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cover_image, 1);
        sViewsWithIds.put(R.id.icon_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.major_text, 4);
        sViewsWithIds.put(R.id.minor_text, 5);
    }

    public DetailStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five ids of the static block in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DetailStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass has a listener to attach.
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
        // The same id that setApp sends to notifyPropertyChanged; any other id returns false and
        // leaves mApp alone.
        if (11 == variableId) {
            setApp((FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable FrontBean.App app) {
        this.mApp = app;
        synchronized (this) {
            // ORed so that a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        FrontBean.App app = mApp;
        // These stay null when app is null, so a cleared app still reaches the views below as null
        // values.
        String appTitle = null;
        String appMajorSlogan = null;
        String appMinorSlogan = null;
        String appIconUrl = null;
        String appThumbUrl = null;
        // Runs on either bit: after setApp the flags are 0x1 and 0x1 & 0x3 is 1; after
        // invalidateAll they are 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (app != null) {
                appTitle = app.title;
                appMajorSlogan = app.majorSlogan;
                appMinorSlogan = app.minorSlogan;
                appIconUrl = app.iconUrl;
                appThumbUrl = app.thumbUrl;
            }
            ImageLoader2.loadImage(this.coverImage, appThumbUrl, 0);
            // The cover gets 0 as the third argument, while the icon gets the icon_corner_radius
            // integer resource.
            ImageLoader2.loadImage(this.iconImage, appIconUrl, this.iconImage.getResources().getInteger(R.integer.icon_corner_radius));
            // TextViewBindingAdapter.setText skips the view update when the text has not changed.
            TextViewBindingAdapter.setText(this.titleText, appTitle);
            TextViewBindingAdapter.setText(this.majorText, appMajorSlogan);
            TextViewBindingAdapter.setText(this.minorText, appMinorSlogan);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A local copy keeps the null check and the call on the same app; sourceId and view are
        // unused.
        FrontBean.App app = mApp;
        if (app != null) {
            app.onClick();
        }
    }
}
