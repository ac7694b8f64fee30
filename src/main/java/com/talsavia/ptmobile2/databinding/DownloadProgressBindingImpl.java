/*
 * Keeps a download progress panel in step with an InstallableDownloadTask, showing a speed text, a
 * percentage progress bar and a status line with either the remaining time or the task's error
 * message. setDownload and invalidateAll set base dirty bits. onFieldChange sets one bit per
 * observable (speed, file size, state, read size) when a registered observable changes.
 * executeBindings takes and clears those bits under the lock, derives extra bits 0x40 to 0x800
 * from the current values, and writes a view only when one of its input bits is set. Each
 * updateRegistration call points one of four local field slots at the current task's observable,
 * so a new task replaces the old listeners.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;
import com.talsavia.ptmobile2.model.download.DownloadError;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.util.FormatUtil;

public class DownloadProgressBindingImpl extends DownloadProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DownloadProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DownloadProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 4 gives slots 0 to 3 for speed, file size, state and read size;
        // bindings[1] to [3] are the bar, the status text and the speed text.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.speedText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 only, which on its own still passes every
        // group mask in executeBindings (0x31, 0x3a and 0x3f).
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the same id setDownload announces through notifyPropertyChanged.
        if (22 == variableId) {
            setDownload((com.talsavia.ptmobile2.model.app.InstallableDownloadTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownload(@Nullable com.talsavia.ptmobile2.model.app.InstallableDownloadTask download) {
        this.mDownload = download;
        synchronized(this) {
            // Bit 0x10 is part of every group mask, so a new task refreshes all three views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, not tied to any single value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 speed, 1 file size, 2 state, 3
        // read size; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadSpeed((android.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeDownloadTotalSize((android.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeDownloadStatus((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeDownloadDownloadSize((android.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadSpeed(android.databinding.ObservableLong DownloadSpeed, int fieldId) {
        // Only field id 0, the id an observable reports for a change of its own value, sets the
        // bit; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadTotalSize(android.databinding.ObservableLong DownloadTotalSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadStatus(android.databinding.ObservableInt DownloadStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadDownloadSize(android.databinding.ObservableLong DownloadDownloadSize, int fieldId) {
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
        // Derived bits are only ever added to this local copy, so they never leak into the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InstallableDownloadTask download = mDownload;
        long downloadSpeedValue;
        ObservableLong downloadSpeed;
        String speedLabel;
        ObservableLong downloadTotalSize;
        long downloadTotalSizeValue;
        boolean hasTotalSize;
        boolean downloadStatusEquals7;
        // 0x3f covers every base bit; when none is set the else branch zeroes all inputs and no
        // view is written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is speed, download or full invalidation; a null task or null observable counts
            // as speed 0, so speedLabel becomes the formatted 0 plus "/s".
            if ((dirtyFlags & 0x31L) != 0) {
                downloadSpeed = (download != null) ? download.observableSpeed : null;
                updateRegistration(0, downloadSpeed);
                downloadSpeedValue = (downloadSpeed != null) ? downloadSpeed.get() : 0L;
                speedLabel = FormatUtil.formatFileSize(downloadSpeedValue, 1) + "/s";
            }
            else {
                downloadSpeedValue = 0L;
                speedLabel = null;
                downloadSpeed = null;
            }
            // 0x3a groups file size, read size, download and full invalidation, which are all the
            // inputs of the progress bar.
            long totalSizeFlags = dirtyFlags & 0x3aL;
            if (totalSizeFlags != 0) {
                downloadTotalSize = (download != null) ? download.observableFileSize : null;
                updateRegistration(1, downloadTotalSize);
                downloadTotalSizeValue = (downloadTotalSize != null) ? downloadTotalSize.get() : 0L;
                hasTotalSize = downloadTotalSizeValue != 0L;
                // Exactly one of 0x800 (size known) or 0x400 (size 0) is added, and progress is
                // computed only under 0x800, where the total is non-zero.
                if (totalSizeFlags != 0) {
                    if (hasTotalSize) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            else {
                downloadTotalSizeValue = 0L;
                downloadTotalSize = null;
                hasTotalSize = false;
            }
            // The state is read on every pass that has a base bit set, since the status text
            // depends on it whatever else changed.
            ObservableInt downloadStatus = (download != null) ? download.observableState : null;
            updateRegistration(2, downloadStatus);
            // state 7 shows the error message instead of the remaining time
            downloadStatusEquals7 = ((downloadStatus != null) ? downloadStatus.get() : 0) == DownloadTask.STAT_ERROR;
            // Adds 0x200 for the error state or 0x100 otherwise; these choose between the error
            // message and the remaining time.
            if ((dirtyFlags & 0x3fL) != 0) {
                if (downloadStatusEquals7) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            downloadSpeedValue = 0L;
            downloadTotalSizeValue = 0L;
            speedLabel = null;
            downloadStatusEquals7 = false;
            downloadSpeed = null;
            downloadTotalSize = null;
            hasTotalSize = false;
        }
        String downloadErrorMessage;
        boolean downloadSpeedEquals0;
        ObservableLong downloadDownloadedSize;
        long downloadDownloadedSizeValue;
        int downloadProgress;
        // 0xb00 means one of the status branches or a known total size needs values beyond the
        // base ones.
        if ((dirtyFlags & 0xb00L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                // The message comes from the task's mError field and is null when the task or its
                // error is missing.
                DownloadError downloadError = (download != null) ? download.mError : null;
                downloadErrorMessage = (downloadError != null) ? downloadError.message : null;
            }
            else {
                downloadErrorMessage = null;
            }
            long remainingTimeFlags = dirtyFlags & 0x100L;
            // For a non-error state, speed is fetched again here because the 0x31 block may have
            // skipped it; then 0x80 is added for speed 0, or 0x40 otherwise.
            if (remainingTimeFlags != 0) {
                if (download != null) {
                    downloadSpeed = download.observableSpeed;
                }
                updateRegistration(0, downloadSpeed);
                if (downloadSpeed != null) {
                    downloadSpeedValue = downloadSpeed.get();
                }
                downloadSpeedEquals0 = downloadSpeedValue == 0L;
                if (remainingTimeFlags != 0) {
                    if (downloadSpeedEquals0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                downloadSpeedEquals0 = false;
            }
            // Re-registering slots 1 and 3 keeps size and read-size changes reaching
            // onFieldChange.
            if ((dirtyFlags & 0x800L) != 0) {
                if (download != null) {
                    downloadTotalSize = download.observableFileSize;
                    downloadDownloadedSize = download.observableReadSize;
                }
                else {
                    downloadDownloadedSize = null;
                }
                updateRegistration(1, downloadTotalSize);
                updateRegistration(3, downloadDownloadedSize);
                if (downloadTotalSize != null) {
                    downloadTotalSizeValue = downloadTotalSize.get();
                }
                downloadDownloadedSizeValue = (downloadDownloadedSize != null) ? downloadDownloadedSize.get() : 0L;
                // A whole, truncated percentage: 3,700 read of 8,000 gives 100 * 3700 / 8000 = 46.
                downloadProgress = (int) (100L * downloadDownloadedSizeValue / downloadTotalSizeValue);
            }
            else {
                downloadProgress = 0;
                downloadDownloadedSize = null;
                downloadDownloadedSizeValue = 0L;
            }
        }
        else {
            downloadProgress = 0;
            downloadErrorMessage = null;
            downloadSpeedEquals0 = false;
            downloadDownloadedSize = null;
            downloadDownloadedSizeValue = 0L;
        }
        // progressFlags reuses the 0x3a group; the three view writes at the end each check their
        // own group, so unrelated changes leave the other views alone.
        long progressFlags = dirtyFlags & 0x3aL;
        // When the size bits are set but the total is 0, the bar is reset to 0 rather than left at
        // its old value.
        int progressValue = (progressFlags != 0) ? (hasTotalSize ? downloadProgress : 0) : 0;
        String remainingTime;
        if ((dirtyFlags & 0x40L) != 0) {
            if (download != null) {
                downloadTotalSize = download.observableFileSize;
                downloadDownloadedSize = download.observableReadSize;
            }
            updateRegistration(1, downloadTotalSize);
            updateRegistration(3, downloadDownloadedSize);
            // Remaining time is (total - read) / speed, reached only under 0x40 where speed is
            // non-zero; e.g. total 10,000, read 4,000 and speed 200 give 30 for formatDuration.
            remainingTime = FormatUtil.formatDuration(((downloadTotalSize != null ? downloadTotalSize.get() : downloadTotalSizeValue) - (downloadDownloadedSize != null ? downloadDownloadedSize.get() : downloadDownloadedSizeValue)) / downloadSpeedValue);
        }
        else {
            remainingTime = null;
        }
        // With speed 0 the status shows "--:--:--"; a non-error state with a speed shows
        // remainingTime.
        String statusLabel = ((dirtyFlags & 0x100L) != 0) ? (downloadSpeedEquals0 ? "--:--:--" : remainingTime) : null;
        long statusFlags = dirtyFlags & 0x3fL;
        if (statusFlags != 0) {
            // In the error state the error message replaces the status text, even when the message
            // is null.
            if (downloadStatusEquals7) {
                statusLabel = downloadErrorMessage;
            }
        }
        else {
            statusLabel = null;
        }
        // batch finished
        if (progressFlags != 0) {
            this.progressBar.setProgress(progressValue);
        }
        if (statusFlags != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.speedText, speedLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): download.observableSpeed
        flag 1 (0x2L): download.observableFileSize
        flag 2 (0x4L): download.observableState
        flag 3 (0x8L): download.observableReadSize
        flag 4 (0x10L): download
        flag 5 (0x20L): null
        flag 6 (0x40L): download.observableSpeed.get() != 0
        flag 7 (0x80L): download.observableSpeed.get() == 0
        flag 8 (0x100L): download.observableState.get() != 7
        flag 9 (0x200L): download.observableState.get() == 7
        flag 10 (0x400L): download.observableFileSize.get() == 0
        flag 11 (0x800L): download.observableFileSize.get() != 0
    flag mapping end*/
}
