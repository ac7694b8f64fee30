/*
 * Binds one layout_updatable_item row to a FrontBean.App and routes its button press back to this
 * object. setApp, called directly or by id through setVariable, stores the app, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the object's lock, refreshes the icon, name and description on either bit, and attaches the
 * button listener only on a full pass. The listener is an ItemClickListener that calls
 * onItemClick, which passes the current app to AppDownloadHelper.updateTaskState.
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
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Binding for layout_updatable_item: an app that has an update, with its icon, name and slogan;
 * the button starts the update through the app's download task.
 */
public class AppItemBindingImpl2 extends UpdatableItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created once in the constructor with this object as callback and source id 1. Since it is
     * final and never changes, one full pass is enough to attach it.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 mApp, 0x2 invalidate all.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 4 feed the base constructor in order: button, icon, name, description.
        // Renumbering without changing the casts would mistype the views.
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    public AppItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the row's root so that a later bind on the same view returns
        // it.
        setRootTag(root);
        // Assigned before invalidateAll queues the first pass, which is the pass that attaches it
        // to the button.
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags. The 0x3 mask in executeBindings still refreshes the texts on
            // this bit, so a pending 0x1 is not lost.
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
        // 23, the id ObservableItemRecyclerView binds its rows with, as in the other download rows.
        if (23 == variableId) {
            setApp((FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable FrontBean.App app) {
        // Stored before the bit is set, so the scheduled pass and any click read this app.
        this.mApp = app;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
        // Read once, so all three values in this pass come from the same app.
        FrontBean.App app = mApp;
        String appTitle = null;
        String appMajorSlogan = null;
        String appIconUrl = null;
        // 0x3 covers a new app or a full pass. A null app leaves all three values null and the
        // views are still written: both texts are set to null and the loader gets a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if (app != null) {
                appTitle = app.title;
                appMajorSlogan = app.majorSlogan;
                appIconUrl = app.iconUrl;
            }
            // The corner radius comes from the icon_corner_radius integer resource, read from the
            // icon view's resources on each pass.
            ImageLoader2.loadImage(this.icon, appIconUrl, this.icon.getResources().getInteger(R.integer.icon_corner_radius));
            TextViewBindingAdapter.setText(this.name, appTitle);
            TextViewBindingAdapter.setText(this.description, appMajorSlogan);
        }
        // Only on a full pass, since the listener object never changes when the app does.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        AppDownloadHelper.updateTaskState(mApp);
    }
}
