/*
 * Fills a search result row from a FrontBean.App and keeps it in step with the app's download
 * task. executeBindings copies the app's plain fields into the title, slogan, icon and tag rows.
 * It then follows the chain app.downloadTask, then the task's observableDownloading and
 * buttonText, registering a listener at each observable level, so a change at any depth only sets
 * its bit in mDirtyFlags and requests a rebind. The downloading flag switches between the
 * LinearLayout and the FrameLayout that holds the included download-progress binding, which
 * receives the current task. Clicks route through onItemClick: the row opens the app detail page,
 * and the button hands the app to AppDownloadHelper.updateTaskState.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

@SuppressWarnings("unchecked")
public class SearchListItemBindingImpl extends SearchListItemBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. Slot 8, the FrameLayout, contains the layout_download_progress
        // include, which mapBindings stores as a DownloadProgressBinding in slot 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(8, 
            new String[] {"layout_download_progress"},
            new int[] {9},
            new int[] {R.layout.layout_download_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @Nullable
    private final com.talsavia.ptmobile2.databinding.DownloadProgressBinding mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SearchListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 9 come back in one array, and the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 for observableDownloading, 1 for buttonText and 2 for
        // downloadTask, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (com.talsavia.ptmobile2.view.TagsView) bindings[5]
            , (com.talsavia.ptmobile2.view.TagsView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.primaryTags.setTag(null);
        this.secondaryTags.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.talsavia.ptmobile2.databinding.DownloadProgressBinding) bindings[9];
        // Registers the include as a child binding of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView9);
        this.appIcon.setTag(null);
        this.appSlogan.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        mCallback2 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 2);
        // Called after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the first-bind bit is set, yet every branch of executeBindings still runs
                // because each mask there includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The include is invalidated as well, so it also rebinds fully on the next pass.
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so the row is not reported as settled while its
        // progress view still has pending bindings.
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setApp((FrontBean.App) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable FrontBean.App App) {
        this.mApp = App;
        synchronized(this) {
            // Bit 3 is in every mask except the first-bind-only one, so a new app rereads all
            // fields but does not reattach listeners or reset tag colours.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppDownloadTaskDownloading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAppDownloadTaskButtonText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAppDownloadTask((android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppDownloadTaskDownloading(android.databinding.ObservableBoolean AppDownloadTaskDownloading, int fieldId) {
        // Each of the three handlers reacts only to field id 0 and sets one bit: downloading 0x1,
        // button text 0x2, task 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppDownloadTaskButtonText(android.databinding.ObservableField<java.lang.String> AppDownloadTaskButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppDownloadTask(android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> AppDownloadTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int appDownloadTaskDownloadingViewVISIBLEViewGONE = 0;
        java.lang.String appDownloadTaskButtonText = null;
        java.lang.String appMajorSlogan = null;
        com.talsavia.ptmobile2.model.app.InstallableDownloadTask appDownloadTaskGet = null;
        com.talsavia.ptmobile2.bean.FrontBean.App app = mApp;
        int appDownloadTaskDownloadingViewGONEViewVISIBLE = 0;
        long appFileSize = 0;
        android.databinding.ObservableBoolean appDownloadTaskDownloading = null;
        java.lang.String appFileSizeText = null;
        java.lang.String appIconUrl = null;
        java.lang.String appTitle = null;
        boolean appDownloadTaskDownloadingGet = false;
        boolean appDownloadTaskButtonTextIsNull = false;
        java.util.List<java.lang.String> appTags = null;
        android.databinding.ObservableField<java.lang.String> appDownloadTaskButtonText1 = null;
        android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> appDownloadTask = null;

        // 0x1f: any of the five input bits causes the download task to be reread and
        // re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18: plain app fields change only with the app itself or a full invalidation. A
            // null app leaves fileSize 0, so formatFileSize(0, 0) is still called and its text is
            // shown.
            if ((dirtyFlags & 0x18L) != 0) {

                if (app != null) {
                    // read app.fileSize
                    appFileSize = app.fileSize;
                    // read app.majorSlogan
                    appMajorSlogan = app.majorSlogan;
                    // read app.title
                    appTitle = app.title;
                    // read app.iconUrl
                    appIconUrl = app.iconUrl;
                    // read app.tags
                    appTags = app.tags;
                }
                // read FormatUtil.formatFileSize(app.fileSize,0)
                appFileSizeText = com.talsavia.ptmobile2.util.FormatUtil.formatFileSize(appFileSize, 0);
            }

                // Read outside the 0x18 block, so a task-only change (bit 2) also picks up the
                // newly held task.
                if (app != null) {
                    // read app.downloadTask
                    appDownloadTask = app.downloadTask;
                }
                // Re-registering slot 2 moves the listener onto the app's current task field, or
                // drops it when the app or the field is null.
                updateRegistration(2, appDownloadTask);

                if (appDownloadTask != null) {
                    // read app.downloadTask.get()
                    appDownloadTaskGet = appDownloadTask.get();
                }

            // 0x1d covers downloading, task, app or first bind. A changed button text alone (0x2)
            // skips this block.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (appDownloadTaskGet != null) {
                    // read app.downloadTask.get().downloading
                    appDownloadTaskDownloading = appDownloadTaskGet.observableDownloading;
                }
                // With no task, slot 0 is unregistered and downloading stays false.
                updateRegistration(0, appDownloadTaskDownloading);

                if (appDownloadTaskDownloading != null) {
                    // read app.downloadTask.get().downloading.get()
                    appDownloadTaskDownloadingGet = appDownloadTaskDownloading.get();
                }
                if(appDownloadTaskDownloadingGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(!appDownloadTaskDownloadingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // Example: downloading true gives the progress frame VISIBLE and the LinearLayout
                // GONE. False, which includes having no task, gives the reverse.
                appDownloadTaskDownloadingViewVISIBLEViewGONE = ((appDownloadTaskDownloadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                appDownloadTaskDownloadingViewGONEViewVISIBLE = ((appDownloadTaskDownloadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x1e covers button text, task, app or first bind, so a downloading flip alone (0x1)
            // leaves the label untouched.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (appDownloadTaskGet != null) {
                    // read app.downloadTask.get().buttonText
                    appDownloadTaskButtonText1 = appDownloadTaskGet.buttonText;
                }
                updateRegistration(1, appDownloadTaskButtonText1);

                if (appDownloadTaskButtonText1 != null) {
                    // read app.downloadTask.get().buttonText.get()
                    appDownloadTaskButtonText = appDownloadTaskButtonText1.get();
                }

                // read app.downloadTask.get().buttonText.get() == null
                appDownloadTaskButtonTextIsNull = (appDownloadTaskButtonText) == (null);
                if(appDownloadTaskButtonTextIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // fall back to the default label when the task has no button text
        if ((dirtyFlags & 0x1eL) != 0) {
            // Covers both a null buttonText value and a missing task or field, since each case
            // leaves appDownloadTaskButtonText null.
            if (appDownloadTaskButtonTextIsNull) {
                appDownloadTaskButtonText = button.getResources().getString(R.string.download);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners and tag colours depend on nothing in the app, so they are set only on
            // the first bind.
            this.button.setOnClickListener(mCallback2);
            this.primaryTags.setBackgroundColor(getColorFromResource(primaryTags, R.color.colorPrimary));
            this.primaryTags.setTextColor(getColorFromResource(primaryTags, R.color.colorWhite));
            this.secondaryTags.setBackgroundColor(getColorFromResource(secondaryTags, R.color.colorLightGreen));
            this.secondaryTags.setTextColor(getColorFromResource(secondaryTags, R.color.colorWhite));
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.button, appDownloadTaskButtonText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.primaryTags.setTags(appTags);
            // secondaryTags shows the formatted file size, while primaryTags shows the app's tag
            // list.
            this.secondaryTags.setTags(appFileSizeText);
            // The corner radius comes from an integer resource, read from the icon's resources on
            // each app rebind.
            com.talsavia.ptmobile2.util.ImageLoader2.loadImage(this.appIcon, appIconUrl, this.appIcon.getResources().getInteger(R.integer.icon_corner_radius));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appSlogan, appMajorSlogan);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, appTitle);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView4.setVisibility(appDownloadTaskDownloadingViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(appDownloadTaskDownloadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // 0x1c covers task, app or first bind; the include receives null when there is no
            // task.
            this.mboundView9.setDownload(appDownloadTaskGet);
        }
        // Runs last, so the include applies the task set just above within the same pass.
        executeBindingsOn(mboundView9);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talsavia.ptmobile2.bean.FrontBean.App app = mApp;
        // app != null
        boolean appJavaLangObjectNull = false;

        // sourceId is the id each ItemClickListener was built with: 1 for the row, 2 for the
        // button.
        switch(sourceId) {
            case 1: {
                // app != null
                appJavaLangObjectNull = (app) != (null);
                if (appJavaLangObjectNull) {

                    // A row click before any app is set does nothing.
                    com.talsavia.ptmobile2.navigation.PageNavigator.openAppDetail(app.id);
                }
                break;
            }
            case 2: {

                // Passes mApp as it is at click time, which can differ from the app last drawn if
                // setApp ran after the latest executeBindings.
                com.talsavia.ptmobile2.model.app.AppDownloadHelper.updateTaskState(app);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app.downloadTask.observableDownloading
        flag 1 (0x2L): app.downloadTask.buttonText
        flag 2 (0x4L): app.downloadTask
        flag 3 (0x8L): app
        flag 4 (0x10L): initial bind
        flag 5 (0x20L): app.downloadTask.buttonText.get() != null
        flag 6 (0x40L): app.downloadTask.buttonText.get() == null
        flag 7 (0x80L): app.downloadTask.observableDownloading.get()
        flag 8 (0x100L): !app.downloadTask.observableDownloading.get()
        flag 9 (0x200L): !app.downloadTask.observableDownloading.get()
        flag 10 (0x400L): app.downloadTask.observableDownloading.get()
    flag mapping end*/
}
