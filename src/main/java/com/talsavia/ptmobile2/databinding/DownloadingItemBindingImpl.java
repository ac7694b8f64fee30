/*
 * Binds one downloading row. It shows the app's icon and title, an action button whose text comes
 * from the task's buttonText, and a size line of read size over file size, and it hands the task
 * to the included download progress binding. The action button is disabled when its text equals
 * one fixed literal. It watches app.downloadTask and the task's buttonText, observableReadSize and
 * observableFileSize, registering each again from the current app on every pass. setApp,
 * invalidateAll and the observable callbacks record bits in mDirtyFlags, and executeBindings
 * drains them and updates the views whose masks match. Clicks on the row, the action button and
 * the delete button are routed by id.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableLong;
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
 * Implements ItemClickCallback so the three listeners built in the constructor call back into
 * onItemClick with their ids.
 */
public class DownloadingItemBindingImpl extends DownloadingItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 6 is progressContainer, which hosts the included download-progress
        // layout, and that layout's binding is placed in slot 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(6, 
            new String[] {"layout_download_progress"},
            new int[] {7},
            new int[] {R.layout.layout_download_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @Nullable
    private final com.talsavia.ptmobile2.databinding.DownloadProgressBinding progressBinding;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener deleteListener;
    @Nullable
    private final android.view.View.OnClickListener openListener;
    @Nullable
    private final android.view.View.OnClickListener pauseListener;

    public DownloadingItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DownloadingItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 buttonText, 1 read size, 2 app.downloadTask and 3 file size.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.deleteButton.setTag(null);
        this.progressContainer.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (com.talsavia.ptmobile2.databinding.DownloadProgressBinding) bindings[7];
        // Registering the included binding as contained ties it to this row's binding.
        setContainedBinding(this.progressBinding);
        this.iconView.setTag(null);
        this.sizeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        deleteListener = new ItemClickListener(this, 3);
        openListener = new ItemClickListener(this, 1);
        pauseListener = new ItemClickListener(this, 2);
        // Leaves only the invalidate-all bit set, so the first pass sets the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit; every mask checked in executeBindings (0x3f,
                // 0x35, 0x34, 0x30, 0x3e) contains it.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well and is refilled through executeBindingsOn in the same
        // pass.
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
        // Pending work in the included progress binding counts as pending for this row.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id for the app variable; any other id returns false.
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
        // localFieldId is the updateRegistration slot; each handler marks its own bit only for
        // fieldId 0, a whole-value change.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTaskCurrentSize((android.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeTask((android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask>) object, fieldId);
            case 3 :
                return onChangeTaskTotalSize((android.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskButtonText(android.databinding.ObservableField<java.lang.String> TaskButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskCurrentSize(android.databinding.ObservableLong TaskCurrentSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTask(android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> Task, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskTotalSize(android.databinding.ObservableLong TaskTotalSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        com.talsavia.ptmobile2.bean.FrontBean.App app = mApp;
        boolean appNotNull = false;

        // Only the open branch checks app for null; the helper calls for ids 3 and 2 receive app
        // as it is.
        switch(sourceId) {
            case 1: {
                appNotNull = (app) != (null);
                if (appNotNull) {
                    PageNavigator.openAppDetail(app.id);
                }
                break;
            }
            case 3: {
                AppDownloadHelper.reinstallTask(app);
                break;
            }
            case 2: {
                AppDownloadHelper.updateTaskState(app);
                break;
            }
        }
    }
    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
        this.mApp = App;
        synchronized(this) {
            // 0x10 is the app bit and lies inside every mask, so a new app refreshes all the views
            // and registers all observables again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so updates made during the pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.bean.FrontBean.App app = mApp;
        java.lang.String appTitle = null;
        java.lang.String appIconUrl = null;
        InstallableDownloadTask TaskGet = null;
        java.lang.String TaskButtonTextGet = null;
        boolean actionButtonEnabled = false;
        java.lang.String sizeString = null;

        // 0x3f holds any of the six change bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x30 is app or invalidate; with no app, the title and icon URL stay null.
            if ((dirtyFlags & 0x30L) != 0 && app != null) {
                appTitle = app.title;
                appIconUrl = app.iconUrl;
            }
            ObservableField<InstallableDownloadTask> appDownloadTask = null;
            if (app != null) {
                appDownloadTask = app.downloadTask;
            }
            // Runs on every pass, so the listener always follows the current app's downloadTask,
            // or is dropped when there is none.
            updateRegistration(2, appDownloadTask);
            if (appDownloadTask != null) {
                TaskGet = appDownloadTask.get();
            }

            // 0x35 covers buttonText, downloadTask, app and invalidate. Example: a read-size-only
            // change (0x2) gives 0x35 & 0x2 = 0, so the button is left alone.
            long buttonDirtyFlags = dirtyFlags & 0x35L;
            if (buttonDirtyFlags != 0) {
                ObservableField<java.lang.String> TaskButtonText = null;
                if (TaskGet != null) {
                    TaskButtonText = TaskGet.buttonText;
                }
                updateRegistration(0, TaskButtonText);

                if (TaskButtonText != null) {
                    TaskButtonTextGet = TaskButtonText.get();
                }
                // the action button is disabled while its text reads "download"
                boolean isDownloadText = false;
                // A null text never matches the literal, so isDownloadText stays false and the
                // button stays enabled.
                if (TaskButtonTextGet != null) {
                    isDownloadText = TaskButtonTextGet.equals("\u4e0b\u8f7d");
                }
                if(buttonDirtyFlags != 0) {
                if(isDownloadText) {
                            dirtyFlags |= 0x80L;
                }
                else {
                            dirtyFlags |= 0x40L;
                }
                }
                actionButtonEnabled = !isDownloadText;
            }
            // 0x3e is every bit except buttonText, so a text-only change does not recompute the
            // sizes.
            if ((dirtyFlags & 0x3eL) != 0) {
                ObservableLong TaskCurrentSizeObservable = null;
                ObservableLong TaskTotalSizeObservable = null;
                if (TaskGet != null) {
                    TaskCurrentSizeObservable = TaskGet.observableReadSize;
                    TaskTotalSizeObservable = TaskGet.observableFileSize;
                }
                updateRegistration(1, TaskCurrentSizeObservable);
                updateRegistration(3, TaskTotalSizeObservable);
                // A missing task or field is read as 0 before it is formatted.
                long TaskCurrentSizeGet = TaskCurrentSizeObservable != null ? TaskCurrentSizeObservable.get() : 0L;
                long TaskTotalSizeGet = TaskTotalSizeObservable != null ? TaskTotalSizeObservable.get() : 0L;
                java.lang.String currentSizeString = FormatUtil.formatFileSize(TaskCurrentSizeGet, 1);
                java.lang.String totalSizeString = FormatUtil.formatFileSize(TaskTotalSizeGet, 1);
                java.lang.String currentSizeWithSlash = currentSizeString + "/";
                // Example: the read and file sizes, each formatted by FormatUtil with argument 1,
                // are joined as read + "/" + total.
                sizeString = currentSizeWithSlash + totalSizeString;
            }
        }
        // The listeners never change, so they are attached only on invalidate-all.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(pauseListener);
            this.deleteButton.setOnClickListener(deleteListener);
            this.rootLayout.setOnClickListener(openListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, TaskButtonTextGet);
            // actionButtonEnabled is only computed under 0x35, the same mask used here, so the
            // value is always current when applied.
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        // 0x34 covers downloadTask, app and invalidate; size or text ticks do not pass the task to
        // the child again.
        if ((dirtyFlags & 0x34L) != 0) {
            this.progressBinding.setDownload(TaskGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The icon and title are reloaded only when the app changes or on invalidate-all, not
            // on download progress.
            ImageLoader2.loadImage(this.iconView, appIconUrl, this.iconView.getResources().getInteger(R.integer.icon_corner_radius));
            TextViewBindingAdapter.setText(this.titleText, appTitle);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, sizeString);
        }
        // Runs the child's pending bindings now, so the row and its progress view update together.
        executeBindingsOn(progressBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task.buttonText
        flag 1 (0x2L): task.observableReadSize
        flag 2 (0x4L): app.downloadTask
        flag 3 (0x8L): task.observableFileSize
        flag 4 (0x10L): app
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): button text is not the download text
        flag 7 (0x80L): button text is the download text
    flag mapping end*/
}
