/*
 * Fills layout_upgrade_dialog from an Upgrader and keeps the progress bar live while a download
 * runs. setUpgrader and the observable callbacks in onFieldChange only set dirty bits and request
 * a rebind. executeBindings then takes those bits and updates just the parts they cover. On each
 * such pass it registers observers again on the upgrader's download task field and on that task's
 * read and file sizes, so later changes come back through onFieldChange. Clicks on both buttons
 * reach onItemClick through ItemClickListener source ids 1 and 2, which act on the current
 * upgrader.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.model.download.ObservableDownloadTask;
import com.talsavia.ptmobile2.view.Upgrader;

/**
 * Binding for layout_upgrade_dialog. Shows the upgrade info and the download's progress in percent;
 * cancel cancels the upgrade, upgrade starts (or finishes) the download.
 */
public class UpgradeDialogBindingImpl extends UpgradeDialogBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices decide where each view lands in the bindings array, and the private constructor
     * casts the same indices, so both must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Built once in the constructor with source id 1 for cancel and 2 for upgrade; onItemClick
     * uses these ids to tell the buttons apart.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Dirty bits: 0x1 mUpgrader, 0x2 invalidate all, 0x4 upgrader.mDownloadTask changed, 0x8
     * task.observableReadSize changed, 0x10 task.observableFileSize changed.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.version_text, 2);
        sViewsWithIds.put(R.id.summary_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.upgrade_button, 6);
    }

    public UpgradeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UpgradeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: the download task field is local id 0, its read size is 1 and its
        // file size is 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // The final callbacks are assigned before invalidateAll schedules the first pass that
        // hands them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone passes every mask in executeBindings (0x3, 0x1f and 0x2 all contain
            // it), so one full pass refreshes the texts, the progress and the listeners.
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
        // 6 is the id this binding uses for the upgrader, the same one passed to
        // notifyPropertyChanged; any other id is refused with false.
        if (6 == variableId) {
            setUpgrader((Upgrader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpgrader(@Nullable Upgrader upgrader) {
        this.mUpgrader = upgrader;
        synchronized (this) {
            // Bit 0x1 falls inside both the text mask 0x3 and the progress mask 0x1f, so a new
            // upgrader refreshes both but leaves the button listeners untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case acts only on fieldId 0, the whole-value change that ObservableField and
        // ObservableLong report; any other fieldId or local id returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                // upgrader.mDownloadTask
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 1:
                // task.observableReadSize
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 2:
                // task.observableFileSize
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Upgrader upgrader = mUpgrader;
        if ((dirtyFlags & 0x3L) != 0) {
            // The texts are read only on this pass; a change inside mUpgradeInfo is not observed
            // and shows only after setUpgrader or invalidateAll.
            LegacyBean.UpgradeInfo info = upgrader != null ? upgrader.mUpgradeInfo : null;
            TextViewBindingAdapter.setText(this.versionText, info != null ? info.versionname : null);
            TextViewBindingAdapter.setText(this.summaryText, info != null ? info.summary : null);
        }
        // Any of the bits 0x1 to 0x10 lands here; for example, a new read size sets 0x8, and 0x8 &
        // 0x1f is nonzero, so the registrations are refreshed and the bar is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<ObservableDownloadTask> downloadTask = upgrader != null ? upgrader.mDownloadTask : null;
            // updateRegistration moves slot 0's observer to this field, or drops it on null, so a
            // replaced upgrader stops reporting its old task.
            updateRegistration(0, downloadTask);
            // A new task in the field raises 0x4, and this pass then moves the size observers in
            // slots 1 and 2 to the new task's values.
            ObservableDownloadTask task = downloadTask != null ? downloadTask.get() : null;
            ObservableLong readSize = task != null ? task.observableReadSize : null;
            ObservableLong fileSize = task != null ? task.observableFileSize : null;
            updateRegistration(1, readSize);
            updateRegistration(2, fileSize);
            long read = readSize != null ? readSize.get() : 0L;
            long total = fileSize != null ? fileSize.get() : 0L;
            // Percent of the file read so far; 0 while the size is not known.
            this.progressBar.setProgress(total > 0 ? (int) (read * 100 / total) : 0);
        }
        // Only a full invalidation rewires the buttons; setUpgrader does not, because onItemClick
        // reads mUpgrader at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback1);
            this.upgradeButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        Upgrader upgrader = mUpgrader;
        // Clicks that arrive before an upgrader is set are ignored.
        if (upgrader == null) {
            return;
        }
        // Any source id other than 1 is handled as the upgrade button.
        if (sourceId == 1) {
            upgrader.cancel();
        } else {
            upgrader.download();
        }
    }
}
