/*
 * Binds one finished-download row: it shows an app's icon, title, version and file size, and shows
 * the unzip progress frame only while the task state equals
 * InstallableDownloadTask.STATE_PREPARE_INSTALL. setApp, invalidateAll and the observable
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose masks match. It
 * watches app.downloadTask and that task's observableState, and registers both again from the
 * current app on every pass, so a replaced task is followed. The included unzip progress binding
 * gets the current task and is invalidated, rebound and given the lifecycle owner together with
 * this row.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

/**
 * Implements ItemClickCallback so the three listeners built in the constructor can call back into
 * onItemClick, each with its own id.
 */
public class DownloadedItemBindingImpl extends DownloadedItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: slot 7 is the frame that hosts the included unzip-progress layout,
        // and that layout's binding is placed in slot 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(7, 
            new String[] {"layout_downloaded_unzip_progress"},
            new int[] {8},
            new int[] {R.layout.layout_downloaded_unzip_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView sizeText;
    @Nullable
    private final com.talsavia.ptmobile2.databinding.DownloadedUnzipProgressBinding progressBinding;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener pauseListener;
    @Nullable
    private final android.view.View.OnClickListener deleteListener;
    @Nullable
    private final android.view.View.OnClickListener openListener;

    public DownloadedItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from the inflated tree, and the private constructor
        // below picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DownloadedItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots, matching registration ids 0 (task state) and
        // 1 (download task) used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The views are now held in fields, so the tags used to map them are cleared.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.frameContainer.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[4];
        this.sizeText.setTag(null);
        this.progressBinding = (com.talsavia.ptmobile2.databinding.DownloadedUnzipProgressBinding) bindings[8];
        // Registering the included binding as contained ties it to this row's binding.
        setContainedBinding(this.progressBinding);
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        // setRootTag associates this binding with the root view so it can be looked up from that
        // view later.
        setRootTag(root);
        // listeners
        pauseListener = new ItemClickListener(this, 2);
        deleteListener = new ItemClickListener(this, 3);
        openListener = new ItemClickListener(this, 1);
        // Leaves only the invalidate-all bit set, so the first pass sets the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and every mask checked in executeBindings (0xf,
                // 0xc, 0xe and the listener check) contains it, so one pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so its views are refilled in the same pass through
        // executeBindingsOn.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row too.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id for the app variable; any other id returns false and leaves the binding
        // unchanged.
        if (23 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as the row.
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the task's observableState
        // and 1 is app.downloadTask. Returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskState((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTask((android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTask(android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> Task, int fieldId) {
        // fieldId 0 signals that the whole value changed; changes to other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskState(android.databinding.ObservableInt TaskState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        com.talsavia.ptmobile2.bean.FrontBean.App app = mApp;
        boolean appNotNull = false;

        // sourceId is the id each listener was built with: 2 for the first button, 3 for the
        // second and 1 for the row. Only the open branch checks app for null; the helper calls
        // receive app as it is.
        switch(sourceId) {
            case 2: {
                AppDownloadHelper.updateTaskState(app);
                break;
            }
            case 3: {
                AppDownloadHelper.reinstallTask(app);
                break;
            }
            case 1: {
                appNotNull = (app) != (null);
                if (appNotNull) {
                    PageNavigator.openAppDetail(app.id);
                }
                break;
            }
        }
    }
    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
        // mApp is written before the bit is set, so the pass that follows reads the new app; bit
        // 0x4 lies inside the 0xc, 0xe and 0xf masks.
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners that the app variable (id 23) changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.FrontBean.App app = mApp;
        int frameContainerVisibility = 0;
        java.lang.String infoString = null;
        java.lang.String fileSizeString = null;
        java.lang.String appTitle = null;
        java.lang.String appIconUrl = null;
        InstallableDownloadTask task = null;

        // 0xf holds any of the state, download-task, app or invalidate bits; the visibility is
        // computed again for each of them.
        long firstLevelDirtyFlags = dirtyFlags & 0xfL;
        if (firstLevelDirtyFlags != 0) {
            boolean isUnzipping = true;
            // 0xc is the app or invalidate bit; only then are the text and icon values read. With
            // no app, the title and icon URL stay null and the size is formatted from 0.
            if ((dirtyFlags & 0xcL) != 0) {
                java.lang.String appVersionName = null;
                long appFileSize = 0;
                if (app != null) {
                    appTitle = app.title;
                    appVersionName = app.versionName;
                    appFileSize = app.fileSize;
                    appIconUrl = app.iconUrl;
                }
                // Example: with versionName "1.2" the info text becomes the version label, then
                // ":1.2 | "; the size goes into its own view.
                java.lang.String versionString = infoText.getResources().getString(R.string.version) + ":" + appVersionName;
                fileSizeString = FormatUtil.formatFileSize(appFileSize, 1);
                infoString = versionString + " | ";
            }

            ObservableField<InstallableDownloadTask> appDownloadTask = null;
            if (app != null) {
                appDownloadTask = app.downloadTask;
            }
            // Registering again on every pass moves the listener to whatever downloadTask the
            // current app holds, or drops it when there is none.
            updateRegistration(1, appDownloadTask);
            if (appDownloadTask != null) {
                task = appDownloadTask.get();
            }

            ObservableInt taskState = null;
            if (task != null) {
                taskState = task.observableState;
            }
            // Likewise the state listener follows the current task, so a replaced task stops
            // reporting into this row.
            updateRegistration(0, taskState);
            // the unzip progress is shown only while the task state is 101
            if ((taskState != null ? taskState.get() : 0) != InstallableDownloadTask.STATE_PREPARE_INSTALL) {
                isUnzipping = false;
            }
        if((firstLevelDirtyFlags ) != 0) {
        if(isUnzipping) {
                    dirtyFlags |= 0x20L;
        }
        else {
                    dirtyFlags |= 0x10L;
        }
        }
        // Example: state equal to STATE_PREPARE_INSTALL gives VISIBLE; any other value gives GONE,
        // and so does having no task, which is read as 0.
        frameContainerVisibility = ((isUnzipping) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners never change, so they are attached only on invalidate-all.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(pauseListener);
            this.secondButton.setOnClickListener(deleteListener);
            this.rootLayout.setOnClickListener(openListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.frameContainer.setVisibility(frameContainerVisibility);
        }
        // A state-only change (dirtyFlags 0x1) fails this 0xc mask, so the texts and icon are not
        // reloaded on each state tick.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, fileSizeString);
            ImageLoader2.loadImage(this.icon, appIconUrl, this.icon.getResources().getInteger(R.integer.icon_corner_radius));
            TextViewBindingAdapter.setText(this.titleText, appTitle);
            TextViewBindingAdapter.setText(this.infoText, infoString);
        }
        // 0xe covers download task, app and invalidate; a state-only change leaves the child's
        // task as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progressBinding.setTask(task);
        }
        // Runs the child's pending bindings now, so both bindings update in one pass.
        executeBindingsOn(progressBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app.downloadTask.get().observableState
        flag 1 (0x2L): app.downloadTask
        flag 2 (0x4L): app
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): task state is not 101
        flag 5 (0x20L): task state is 101
    flag mapping end*/
}
