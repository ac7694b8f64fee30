/*
 * Keeps the unzip progress view in step with one task: the bar follows task.progress and the
 * status text shows task.buttonText, falling back to the download string resource when that text
 * is null. setTask, invalidateAll and the observable callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings drains those bits and refreshes only the views they affect. Both
 * observables are registered again from the current task on each pass, so replacing the task moves
 * the listeners with it.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;

public class DownloadedUnzipProgressBindingImpl extends DownloadedUnzipProgressBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DownloadedUnzipProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout is 0, the progress bar 1 and the status text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DownloadedUnzipProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the task's buttonText and 1 for its progress.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it lies inside both the 0xd text mask and the 0xe
                // progress mask.
                mDirtyFlags = 0x8L;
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
        // 22 is the id for the task variable; any other id is rejected with false.
        if (22 == variableId) {
            setTask((com.talsavia.ptmobile2.model.app.InstallableDownloadTask) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the buttonText field and slot 1 is the progress int; returning true requests a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTaskProgress((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskButtonText(android.databinding.ObservableField<java.lang.String> TaskButtonText, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the text dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskProgress(android.databinding.ObservableInt TaskProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTask(@Nullable com.talsavia.ptmobile2.model.app.InstallableDownloadTask Task) {
        this.mTask = Task;
        // Bit 0x4 falls inside both masks, so a new task refreshes the bar and the text and
        // registers both observables again.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made during the pass
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressGet = 0;
        java.lang.String statusString = null;
        boolean buttonTextIsNull = false;
        java.lang.String taskButtonTextGet = null;
        InstallableDownloadTask Task = mTask;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers buttonText, task and invalidate. Example: a progress-only change (0x2)
            // gives 0xd & 0x2 = 0, so the text is skipped while the bar updates.
            long buttonTextDirtyFlags = dirtyFlags & 0xdL;
            if (buttonTextDirtyFlags != 0) {
                ObservableField<java.lang.String> TaskButtonText = null;
                if (Task != null) {
                    TaskButtonText = Task.buttonText;
                }
                // Registering from the current task moves the listener to a new buttonText field,
                // or removes it when the task is null.
                updateRegistration(0, TaskButtonText);

                if (TaskButtonText != null) {
                    taskButtonTextGet = TaskButtonText.get();
                }
                // A missing task, a missing field and a null value are all treated the same way
                // here, as no button text.
                buttonTextIsNull = taskButtonTextGet == null;
                if(buttonTextDirtyFlags != 0) {
                if(buttonTextIsNull) {
                            dirtyFlags |= 0x20L;
                }
                else {
                            dirtyFlags |= 0x10L;
                }
                }
            }
            // 0xe covers progress, task and invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableInt TaskProgress = null;
                if (Task != null) {
                    TaskProgress = Task.progress;
                }
                updateRegistration(1, TaskProgress);

                if (TaskProgress != null) {
                    // With no task or no progress field, the bar is set to 0.
                    progressGet = TaskProgress.get();
                }
            }
        }
        // The same 0xd mask as the registration step, so buttonTextIsNull and taskButtonTextGet
        // were computed in this pass before they are used.
        long statusDirtyFlags = dirtyFlags & 0xdL;
        if (statusDirtyFlags != 0) {
            // without a button text the status shows the download string
            statusString = ((buttonTextIsNull) ? (statusText.getResources().getString(R.string.download)) : (taskButtonTextGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs only when progress, task or invalidate is dirty, so text-only changes do not
            // touch the bar.
            this.progressBar.setProgress(progressGet);
        }
        if (statusDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task.buttonText
        flag 1 (0x2L): task.progress
        flag 2 (0x4L): task
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): task.buttonText is not null
        flag 5 (0x20L): task.buttonText is null
    flag mapping end*/
}
