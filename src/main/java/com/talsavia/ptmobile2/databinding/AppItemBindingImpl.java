/*
 * Binds one installed-app list row to a FrontBean.App, copying the app's score, size, icon, title
 * and version into the row's views. setApp stores the app, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later applies the change. Clicks on the row and on its two buttons
 * arrive through three numbered ItemClickListener objects that call back into onItemClick, which
 * opens the app's detail page or hands the app to AppDownloadHelper. A single long of dirty bits
 * is shared by the setters, invalidateAll and executeBindings, always under synchronized(this).
 * executeBindings reads and clears it in one step, so changes made during a bind stay set for the
 * next pass.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;

public class AppItemBindingImpl extends AppInstalledItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mSizeText;
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mThirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFirstClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSecondClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AppItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 8 is the number of views in the layout; mapBindings fills an array of that size, and
        // the private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are registered, which is why
        // onFieldChange returns false. Indexes 0 and 5 are the views kept in this class rather
        // than in the superclass.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[7]
                , (com.talsavia.ptmobile2.view.XRatingBar) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Tags on the mapped views are cleared once mapping is done; the root view gets this
        // binding through setRootTag instead.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.ratingBar.setTag(null);
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSizeText = (android.widget.TextView) bindings[5];
        this.mSizeText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mThirdClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 3);
        mFirstClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        mSecondClickListener = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 2);
        // Replaces the initial -1 with just bit 0x2, which still passes both masks in
        // executeBindings, so the first pass attaches listeners and binds the app fields.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        // localize variables for thread safety
        // app != null
        boolean appJavaLangObjectNull = false;
        // app
        com.talsavia.ptmobile2.bean.FrontBean.App app = null;


        app = mApp;
        appJavaLangObjectNull = (app) != (null);

        // Case 1 comes from the root layout, 2 from primaryButton and 3 from secondaryButton, as
        // wired in executeBindings.
        switch (position) {
            case 1: {
                if (appJavaLangObjectNull) {

                    com.talsavia.ptmobile2.navigation.PageNavigator.openAppDetail(app.id);
                }
                break;
            }
            case 2: {
                com.talsavia.ptmobile2.model.app.AppDownloadHelper.resumeTask(app);
                break;
            }
            case 3: {
                com.talsavia.ptmobile2.model.app.AppDownloadHelper.openTask(app);
                break;
            }
        }
    }

    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App app) {
        this.mApp = app;
        synchronized (this) {
            // Bit 0x1 marks the app as changed; executeBindings reads and clears the flags under
            // the same lock.
            mDirtyFlags |= 1L;
        }
        // 23 is the same id that setVariable accepts for the app.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a flag set after this point
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // app != null
        boolean appJavaLangObjectNull = false;
        // app.versionName
        java.lang.String appVersionName = null;
        // app
        com.talsavia.ptmobile2.bean.FrontBean.App app = mApp;
        // app.fileSize
        long appFileSize = 0L;
        // app.iconUrl
        java.lang.String appIconUrl = null;
        // app.title
        java.lang.String appTitle = null;
        // app.score
        int appScore = 0;
        // app != null ? app.score : 0
        int appJavaLangObjectNullAppScore0 = 0;

        // 0x3 means the app changed or everything was invalidated; with a null app every value
        // keeps its default, e.g. a score of 0 and a size of 0.
        if ((dirtyFlags & 0x3L) != 0) {

            appJavaLangObjectNull = (app) != (null);
            if (appJavaLangObjectNull) {


                appVersionName = app.versionName;
                appFileSize = app.fileSize;
                appIconUrl = app.iconUrl;
                appTitle = app.title;
                appScore = app.score;

                appJavaLangObjectNullAppScore0 = appScore;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners never depend on the app, so they are attached only on a full
            // invalidation (0x2), not on each setApp.
            this.primaryButton.setOnClickListener(mSecondClickListener);
            this.secondaryButton.setOnClickListener(mThirdClickListener);
            this.mRootLayout.setOnClickListener(mFirstClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ratingBar.setRating(appJavaLangObjectNullAppScore0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSizeText, com.talsavia.ptmobile2.util.FormatUtil.formatFileSize(appFileSize, 1));
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.iconImage, appIconUrl, this.iconImage.getResources().getInteger(R.integer.icon_corner_radius));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, appTitle);
            // titleText shows the version: the version label, a colon, versionName, then " | ";
            // for versionName "1.2" that is the label followed by ":1.2 | ".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (this.titleText.getResources().getString(R.string.version) + ":" + appVersionName) + " | ");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit, whether from setApp or invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this binding has no such variable.
        if (23 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): null
    flag mapping end*/
}
