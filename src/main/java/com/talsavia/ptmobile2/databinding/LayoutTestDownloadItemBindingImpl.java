/*
 * Binds one test download row to an ObservableDownloadTask and a TaskActions callback. Setters and
 * observable changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears the bits, re-reads the task's path, url, size and progress, keeps the two observable
 * numbers registered, and writes the text views. Button clicks come back through onItemClick,
 * which reads the current callback and task at click time, so replacing the callback needs no view
 * update.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.listener.ItemClickListener;

/**
 * Dirty bits: 0x1 progress, 0x2 total, 0x4 download item, 0x8 callback and 0x10 full refresh.
 * Inside executeBindings, 0x20 or 0x40 marks a total that is non-zero or zero. No view mask
 * includes 0x8.
 */
public class LayoutTestDownloadItemBindingImpl extends LayoutTestDownloadItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * By button, firstButton uses id 3 (pause), secondButton uses id 2 (start) and thirdButton
     * uses id 1 (remove).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public LayoutTestDownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills indexes 0 to 6 from the view tags. Index 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTestDownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for progress and slot 1 for total.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.progressText.setTag(null);
        this.sizeText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ItemClickListener(this, 3);
        mCallback24 = new ItemClickListener(this, 1);
        // Ids 1, 2 and 3 map to remove, start and pause in onItemClick.
        mCallback22 = new ItemClickListener(this, 2);
        // This runs after the three listeners exist, because the 0x10 pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x10 matches every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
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
        // Only ids 19 (download item) and 28 (callback) are accepted. Any other id returns false.
        if (19 == variableId) {
            setDownloadItem((com.talsavia.ptmobile2.model.download.ObservableDownloadTask) variable);
        }
        else if (28 == variableId) {
            setCallback((com.talsavia.ptmobile2.test.TestActivity.TaskActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadItem(@Nullable com.talsavia.ptmobile2.model.download.ObservableDownloadTask DownloadItem) {
        this.mDownloadItem = DownloadItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.talsavia.ptmobile2.test.TestActivity.TaskActions Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x8 triggers a rebind that writes no view. The new callback takes effect through
            // onItemClick, which reads mCallback on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration. Slot 0 is progress and slot
        // 1 is total.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadItemProgress((android.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeDownloadItemTotal((android.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadItemProgress(android.databinding.ObservableLong DownloadItemProgress, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the binding dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadItemTotal(android.databinding.ObservableLong DownloadItemTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared atomically, so a change that arrives mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String downloadItemPath = null;
        com.talsavia.ptmobile2.model.download.ObservableDownloadTask downloadItem = mDownloadItem;
        java.lang.String downloadItemUrl = null;
        java.lang.String androidTextPercent = null;
        long downloadItemTotalGet = 0;
        long downloadItemProgressGet = 0;
        android.databinding.ObservableLong downloadItemTotal = null;
        boolean downloadItemTotalGetLong0 = false;
        android.databinding.ObservableLong downloadItemProgress = null;


        if ((dirtyFlags & 0x17L) != 0) {


            // Path and url are re-read only when the item changes or on a full refresh. A null
            // item leaves both null.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (downloadItem != null) {
                        // read downloadItem.path
                        downloadItemPath = downloadItem.getPath();
                        // read downloadItem.url
                        downloadItemUrl = downloadItem.getUrl();
                    }
            }
            // Mask 0x17 includes progress (0x1), so each progress tick re-reads the total and can
            // reach the percentage branch.
            if ((dirtyFlags & 0x17L) != 0) {


                    if (downloadItem != null) {
                        // read downloadItem.total
                        downloadItemTotal = downloadItem.observableFileSize;
                    }
                    // Re-registering slot 1 moves the listener to the current item's size
                    // observable, and a null item drops it.
                    updateRegistration(1, downloadItemTotal);


                    if (downloadItemTotal != null) {
                        downloadItemTotalGet = downloadItemTotal.get();
                    }
                    // No item or no size observable gives a total of 0, which selects "0%".
                    downloadItemTotalGetLong0 = downloadItemTotalGet == 0;
                if((dirtyFlags & 0x17L) != 0) {
                    if(downloadItemTotalGetLong0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // the percentage is only computed when the total is known to be non-zero
        if ((dirtyFlags & 0x20L) != 0) {


                if (downloadItem != null) {
                    // read downloadItem.progress
                    downloadItemProgress = downloadItem.observableReadSize;
                }
                // The progress observable is registered only on passes where the total is
                // non-zero.
                updateRegistration(0, downloadItemProgress);


                if (downloadItemProgress != null) {
                    downloadItemProgressGet = downloadItemProgress.get();
                }
                // For example, 300 of 1200 gives 30000 / 1200 = 25, shown as "25%". Integer
                // division truncates, and a zero total never reaches this line.
                androidTextPercent = java.lang.String.format("%d%%", (downloadItemProgressGet) * (100) / (downloadItemTotalGet));
        }

        if ((dirtyFlags & 0x10L) != 0) {

            this.firstButton.setOnClickListener(mCallback23);
            this.secondButton.setOnClickListener(mCallback22);
            this.thirdButton.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // progressText shows the task path and statusText shows its url.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, downloadItemPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, downloadItemUrl);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // A zero total shows "0%". Otherwise the percentage computed above is shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, downloadItemTotalGetLong0 ? "0%" : androidTextPercent);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // dataBinder.callback != null
        boolean dataBinderCallbackJavaLangObjectNull = false;
        // downloadItem
        com.talsavia.ptmobile2.model.download.ObservableDownloadTask downloadItem = mDownloadItem;
        // dataBinder.callback
        com.talsavia.ptmobile2.test.TestActivity.TaskActions dataBinderCallback = mCallback;
        // dataBinder.callback != null
        boolean dataBinderCallbackJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 1: {

                // A null callback makes the click do nothing. downloadItem is passed as it is,
                // even when it is null.
                dataBinderCallbackJavaLangObjectNull = (dataBinderCallback) != (null);
                if (dataBinderCallbackJavaLangObjectNull) {



                    dataBinderCallback.remove(downloadItem);
                }
                break;
            }
            case 2: {

                dataBinderCallbackJavaLangObjectNull1 = (dataBinderCallback) != (null);
                if (dataBinderCallbackJavaLangObjectNull1) {



                    // This case is reached from secondButton.
                    dataBinderCallback.start(downloadItem);
                }
                break;
            }
            case 3: {

                dataBinderCallbackJavaLangObjectNull = (dataBinderCallback) != (null);
                if (dataBinderCallbackJavaLangObjectNull) {



                    // This case is reached from firstButton.
                    dataBinderCallback.pause(downloadItem);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
