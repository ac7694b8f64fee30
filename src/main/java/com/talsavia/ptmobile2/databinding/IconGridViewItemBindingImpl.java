/*
 * Fills an icon grid cell from an app and opens that app's detail page when the icon is tapped.
 * setApp stores the app, sets bit 0x1 and schedules a rebind. executeBindings takes and clears the
 * dirty bits under the lock, then loads the icon and title. It attaches the click listener only on
 * a full rebind, marked by bit 0x2. The listener is built once, with this binding as its callback.
 * onItemClick reads mApp at tap time, so it acts on the app most recently set.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Serves as the callback handed to its own icon click listener.
 */
public class IconGridViewItemBindingImpl extends IconGridViewItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public IconGridViewItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: root layout 0, icon 1 and title 2, all found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconGridViewItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags used to locate each view.
        this.iconView.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        // Runs after the listener is created, so the first full rebind has a listener to attach.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled, the id setApp passes to notifyPropertyChanged. Any other id
        // returns false.
        if (5 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
        this.mApp = App;
        // The bit is set under the lock before requestRebind, so the next pass sees the new app.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String appTitle = null;
        java.lang.String appIconUrl = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.FrontBean.App App = mApp;

        // If App is null, the icon URL and title stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (App != null) {
                // read App.iconUrl
                appIconUrl = App.iconUrl;
                // read App.title
                appTitle = App.title;
            }
        }
        // Checks only the full-rebind bit. A new app does not reattach the listener, because the
        // listener reads mApp itself on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.iconView.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The corner radius comes from an integer resource read on each pass.
            ImageLoader2.loadImage(this.iconView, appIconUrl, iconView.getResources().getInteger(R.integer.icon_corner_radius));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, appTitle);
        }
    }

    /**
     * position and view are not used. The app comes from mApp at the moment of the tap.
     */
    @Override
    public final void onItemClick(int position, android.view.View view) {
    
        //  callback bound data
        com.talsavia.ptmobile2.bean.FrontBean.App App = mApp;

        boolean appJavaLangObjectNull = false;



        // The app is copied to a local first, so the null check and the id read use the same
        // object.
        appJavaLangObjectNull = (App) != (null);




        // A tap before any app is set, or after setApp(null), does nothing.
        if (appJavaLangObjectNull) {
    

            // Navigation needs only the app's id.
            PageNavigator.openAppDetail(App.id);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): App
        flag 1 (0x2L): null
    flag mapping end*/
}
