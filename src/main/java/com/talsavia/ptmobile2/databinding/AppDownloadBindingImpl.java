/*
 * Keeps a download row's views in step with an app record and its observable download task.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the values whose
 * bits are set, re-registers the observables it reads, and writes the affected views. Two click
 * listeners route back through onItemClick to static AppDownloadHelper calls made with the current
 * app. invalidateAll must run before the first pass so that every view and both listeners get set.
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

/**
 * Dirty bits: 0x1 status text, 0x2 total size, 0x4 progress, 0x8 the task holder, 0x10 the app
 * variable, and 0x20 a full refresh. The bits 0x40/0x80 (total non-zero/zero) and 0x100/0x200
 * (status present/absent) are added only to the local copy inside executeBindings, to pick a
 * branch.
 */
public class AppDownloadBindingImpl extends DownloadItemBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both are null because mapBindings finds every view through its binding tag, with no included
     * layouts and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The listeners are built once in the constructor and reused, so a rebind never allocates new
     * ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings collects the seven tagged views into an array indexed 0 to 6. Index 0 is the
     * root ConstraintLayout.
     */
    public AppDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved, matching updateRegistration ids 0 to 3. The array
        // indexes are fixed by the layout tags, for example bindings[5] becomes primaryButton.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The tags only served to locate views during mapBindings, so they are cleared once the
        // references are held.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.versionText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        // The binding is stored on the root so later bind calls on this view return this instance
        // instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback13 = new ItemClickListener(this, 1);
        // Source id 1 routes to updateTaskState and id 2 to reinstallTask in
        // onItemClick.
        mCallback14 = new ItemClickListener(this, 2);
        // This comes last because the 0x20 pass installs mCallback13 and mCallback14, which must
        // already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. That loses nothing, because 0x20
                // alone matches every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Only variable id 11 is accepted, as the app. Any other id returns false so the caller
        // knows it was not set.
        if (11 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // app.
        this.app = App;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is status, 1 is total, 2
        // is progress and 3 is the task holder.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadTaskStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDownloadTaskTotal((android.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeDownloadTaskProgress((android.databinding.ObservableLong) object, fieldId);
            case 3 :
                return onChangeAppDownloadTask((android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadTaskStatus(android.databinding.ObservableField<java.lang.String> DownloadTaskStatus, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Any other id returns false, and
        // nothing is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadTaskTotal(android.databinding.ObservableLong DownloadTaskTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadTaskProgress(android.databinding.ObservableLong DownloadTaskProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppDownloadTask(android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> AppDownloadTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean buttonTextNull = false;
        android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> appDownloadTask = null;
        java.lang.String appDownloadUrl = null;
        java.lang.String percentText = null;
        java.lang.String taskPath = null;
        com.talsavia.ptmobile2.model.app.InstallableDownloadTask appDownloadTaskGet = null;
        java.lang.String appPackageName = null;
        long downloadTaskTotalGet = 0;
        android.databinding.ObservableLong downloadTaskTotal = null;
        boolean totalZero = false;
        long downloadTaskProgressGet = 0;
        android.databinding.ObservableLong downloadTaskProgress = null;
        com.talsavia.ptmobile2.bean.FrontBean.App app = this.app;
        android.databinding.ObservableField<java.lang.String> downloadTaskStatus = null;
        java.lang.String downloadTaskStatusGet = null;


        if ((dirtyFlags & 0x3fL) != 0) {


            // This runs only for an app change (0x10) or a full refresh (0x20). A null app leaves
            // the url and package null, so both text views are cleared.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (app != null) {
                        // read app.downloadUrl
                        appDownloadUrl = app.downloadUrl;
                        // read app.packageName
                        appPackageName = app.packageName;
                    }
            }
            // read app.downloadTask
            appDownloadTask = (app != null) ? app.downloadTask : null;
            // The slot-3 registration is renewed on every pass with any input dirty, so the
            // listener moves to a new holder when app changes. A null holder drops the
            // registration.
            updateRegistration(3, appDownloadTask);

            if (appDownloadTask != null) {
                // read app.downloadTask.get()
                appDownloadTaskGet = appDownloadTask.get();
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (appDownloadTaskGet != null) {
                        // read the task's path
                        taskPath = appDownloadTaskGet.getPath();
                    }
            }
            if ((dirtyFlags & 0x39L) != 0) {


                    if (appDownloadTaskGet != null) {
                        // read the task's status
                        downloadTaskStatus = appDownloadTaskGet.buttonText;
                    }
                    // Status is re-registered whenever status, the holder, the app or a refresh is
                    // dirty, because any of these can swap the ObservableField that is read.
                    updateRegistration(0, downloadTaskStatus);


                    if (downloadTaskStatus != null) {
                        downloadTaskStatusGet = downloadTaskStatus.get();
                    }
                    // no status yet shows the download label
                    buttonTextNull = downloadTaskStatusGet == null;
                // For example, a null status adds 0x200, and secondaryButton shows
                // R.string.download. Any non-null string adds 0x100 and is shown as it is.
                if((dirtyFlags & 0x39L) != 0) {
                    if(buttonTextNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Mask 0x3e includes the progress bit 0x4, so a progress tick re-reads the total and
            // sets 0x40 again, which lets the percentage be recomputed.
            if ((dirtyFlags & 0x3eL) != 0) {


                    if (appDownloadTaskGet != null) {
                        // read the task's total size
                        downloadTaskTotal = appDownloadTaskGet.observableFileSize;
                    }
                    updateRegistration(1, downloadTaskTotal);


                    if (downloadTaskTotal != null) {
                        downloadTaskTotalGet = downloadTaskTotal.get();
                    }
                    // A missing task or a missing size observable leaves the total at 0, which
                    // takes the "0%" branch.
                    totalZero = downloadTaskTotalGet == 0;
                if((dirtyFlags & 0x3eL) != 0) {
                    if(totalZero) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }

        // the percentage is only computed when the total is known to be non-zero
        if ((dirtyFlags & 0x40L) != 0) {


                if (appDownloadTaskGet != null) {
                    // read the task's progress
                    downloadTaskProgress = appDownloadTaskGet.observableReadSize;
                }
                // Progress is registered only on passes where the total is non-zero.
                updateRegistration(2, downloadTaskProgress);


                if (downloadTaskProgress != null) {
                    downloadTaskProgressGet = downloadTaskProgress.get();
                }
                // Integer math truncates: 512 of 2048 gives 51200 / 2048 = 25, shown as "25%", and
                // 2047 of 2048 gives 99, shown as "99%". Division by zero cannot happen because
                // 0x40 is set only when the total is non-zero.
                percentText = java.lang.String.format("%d%%", (downloadTaskProgressGet) * (100) / (downloadTaskTotalGet));
        }

        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are attached only on a full refresh. primaryButton gets id 2 and
            // secondaryButton gets id 1.
            this.primaryButton.setOnClickListener(mCallback14);
            this.secondaryButton.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, buttonTextNull ? secondaryButton.getResources().getString(R.string.download) : (downloadTaskStatusGet));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, taskPath);
        }
        if ((dirtyFlags & 0x3eL) != 0) {

            // A total of 0 shows "0%" whatever the progress, and in that case percentText is never
            // computed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, totalZero ? "0%" : percentText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // versionText receives the download url and statusText receives the package name. Both
            // are rewritten only when the app changes or on a full refresh.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, appDownloadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, appPackageName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Clicks pass app as it is at click time, which may be null.
        switch(sourceId) {
            // This case is reached from secondaryButton. A sourceId other than 1 or 2 does
            // nothing.
            case 1: {

                com.talsavia.ptmobile2.model.app.AppDownloadHelper.updateTaskState(this.app);
                break;
            }
            // This case is reached from primaryButton.
            case 2: {

                com.talsavia.ptmobile2.model.app.AppDownloadHelper.reinstallTask(this.app);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
