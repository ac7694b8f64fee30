/*
 * Binds a FrontBean.App to an app card. The card shows a title, a slogan, an icon, tag rows for
 * tags, file size, gamepad and touch support, an action button and an included download-progress
 * layout. setApp stores the app and marks it dirty. Changes to the app's download task, its
 * downloading flag and its button text come back through onFieldChange. executeBindings later
 * reads the dirty bits, recomputes only the groups those bits cover and pushes them to the views.
 * mDirtyFlags is the shared state, guarded by synchronized(this): bits 0x1, 0x2 and 0x4 mark the
 * three observables, 0x8 a new app and 0x10 a full refresh.
 */
package com.talsavia.ptmobile2.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

import java.util.List;

/**
 * Adds to AppListItemBinding the views that have no public field, the dirty-bit bookkeeping and
 * the click callback; the app itself is read from mApp.
 */
public class AppCardBindingImpl extends AppListItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @Nullable
    private final android.view.View.OnClickListener mDownloadClickListener;
    @Nullable
    private final android.view.View.OnClickListener mAppClickListener;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    /**
     * Binding of the included progress layout; invalidation, the pending check, the lifecycle
     * owner and execution are all forwarded to it from this binding.
     */
    @Nullable
    private final com.talsavia.ptmobile2.databinding.DownloadProgressBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.talsavia.ptmobile2.view.TagsView mboundView6;
    @NonNull
    private final com.talsavia.ptmobile2.view.TagsView mboundView7;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        // Twelve binding slots; slot 10, the FrameLayout, hosts an included
        // layout_download_progress whose binding lands in slot 11.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(10,
                new String[]{"layout_download_progress"},
                new int[]{11},
                new int[]{R.layout.layout_download_progress});
        // No extra views are mapped by id.
        sViewsWithIds = null;
    }

    public AppCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 12-slot array that the private
        // constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AppCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.talsavia.ptmobile2.view.MultiStateButton) bindings[3]
                , (com.talsavia.ptmobile2.view.TagsView) bindings[5]
                , (com.talsavia.ptmobile2.view.TagsView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
        );
        // The binding tags have served to locate the views during mapping and are cleared from
        // them here.
        this.actionButton.setTag(null);
        this.tagsPrimary.setTag(null);
        this.tagsSecondary.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.talsavia.ptmobile2.databinding.DownloadProgressBinding) bindings[11];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView11);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.talsavia.ptmobile2.view.TagsView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.talsavia.ptmobile2.view.TagsView) bindings[7];
        this.mboundView7.setTag(null);
        this.icon.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from it.
        setRootTag(root);
        // listeners
        mAppClickListener = new ItemClickListener(this, 1);
        mDownloadClickListener = new ItemClickListener(this, 2);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The child keeps its own dirty state, so it is invalidated as well.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false, so the caller knows it was
        // not set.
        if (23 == variableId) {
            setApp((com.talsavia.ptmobile2.bean.FrontBean.App) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included progress binding receives the same lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDownloadTextChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onDownloadFlagChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onDownloadTaskChanged((android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask>) object, fieldId);
        }
        return false;
    }

    private boolean onDownloadTextChanged(android.databinding.ObservableField<java.lang.String> DownloadText, int fieldId) {
        // Only fieldId 0 marks the text dirty (bit 0x1); other property ids return false and
        // request no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDownloadFlagChanged(android.databinding.ObservableBoolean DownloadFlag, int fieldId) {
        // Only fieldId 0 marks the downloading flag dirty (bit 0x2).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDownloadTaskChanged(android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> DownloadTask, int fieldId) {
        // Only fieldId 0 marks the task field dirty (bit 0x4).
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FrontBean.App app = this.mApp;
        String stateText = null;
        String appTitle;
        List<String> appTags;
        String appMajorSlogan;
        String gamepadString;
        String appFileSizeString;
        int gamepadVisibility;
        String appIconUrl;
        boolean downloadUrlEmpty;
        String touchString;
        int progressVisibility;
        int actionVisibility;
        ObservableField<InstallableDownloadTask> appDownloadTask;
        InstallableDownloadTask downloadTask;

        // Runs if any of the five source bits is set; otherwise every local gets a placeholder
        // that no later apply step uses.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                boolean appHasGamepad;
                boolean supportTouch;
                long appFileSize;
                if (app != null) {
                    // read app.title
                    appTitle = app.title;
                    // read app.tags
                    appTags = app.tags;
                    // read app.supportGamepad
                    appHasGamepad = app.supportGamepad;
                    // read app.majorSlogan
                    appMajorSlogan = app.majorSlogan;
                    // read app.supportTouch
                    supportTouch = app.supportTouch;
                    // read app.fileSize
                    appFileSize = app.fileSize;
                    // read app.iconUrl
                    appIconUrl = app.iconUrl;
                } else {
                    // A null app binds as an empty card: null texts and tags, size 0, no gamepad
                    // and no touch.
                    appFileSize = 0L;
                    appTitle = null;
                    appMajorSlogan = null;
                    appIconUrl = null;
                    appTags = null;
                    supportTouch = false;
                    appHasGamepad = false;
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (appHasGamepad) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (supportTouch) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Only the gamepad row has its visibility switched; the touch row just receives a
                // null tag when touch is unsupported.
                gamepadVisibility = appHasGamepad ? View.VISIBLE : View.GONE;
                // Both labels are fixed strings, set only when the feature is supported and null
                // otherwise.
                gamepadString = appHasGamepad ? "\u624b\u67c4" : null;
                touchString = supportTouch ? "\u89e6\u5c4f" : null;
                // A null app formats a size of 0 here.
                appFileSizeString = FormatUtil.formatFileSize(appFileSize, 0);
            } else {
                appIconUrl = null;
                appTitle = null;
                appMajorSlogan = null;
                touchString = null;
                appTags = null;
                gamepadString = null;
                appFileSizeString = null;
                gamepadVisibility = 0;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                // read app.downloadUrl
                downloadUrlEmpty = TextUtils.isEmpty(app != null ? app.downloadUrl : null);
                if ((dirtyFlags & 0x21dL) != 0) {
                    if (downloadUrlEmpty) {
                        // 0x40000 marks an empty url and 0x20000 a usable one; only 0x20000 is
                        // checked later, to gate reading the task's button text.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                downloadUrlEmpty = false;
            }
            // Re-reads the task and its downloading flag and re-registers both, so a newly
            // assigned task or flag instance keeps reporting changes to slots 2 and 1.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (app != null) {
                    // read app.downloadTask
                    appDownloadTask = app.downloadTask;
                } else {
                    appDownloadTask = null;
                }
                updateRegistration(2, appDownloadTask);
                if (appDownloadTask != null) {
                    // read app.downloadTask.get()
                    downloadTask = appDownloadTask.get();
                } else {
                    downloadTask = null;
                }
                ObservableBoolean downloadingFlag;
                if (downloadTask != null) {
                    downloadingFlag = downloadTask.observableDownloading;
                } else {
                    downloadingFlag = null;
                }
                // With no task, null is registered in slot 1 and downloading counts as false.
                updateRegistration(1, downloadingFlag);
                boolean downloading;
                if (downloadingFlag != null) {
                    downloading = downloadingFlag.get();
                } else {
                    downloading = false;
                }
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (downloading) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                boolean notDownloading = !downloading;
                // the progress bar is shown while downloading, the buttons otherwise
                progressVisibility = downloading ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1eL) != 0) {
                    if (notDownloading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The action row and the progress frame are exact opposites: one is VISIBLE and
                // the other GONE.
                actionVisibility = notDownloading ? View.VISIBLE : View.GONE;
            } else {
                appDownloadTask = null;
                downloadTask = null;
                actionVisibility = 0;
                progressVisibility = 0;
            }
        } else {
            appIconUrl = null;
            appTitle = null;
            appMajorSlogan = null;
            appTags = null;
            gamepadString = null;
            appFileSizeString = null;
            touchString = null;
            appDownloadTask = null;
            downloadTask = null;
            actionVisibility = 0;
            progressVisibility = 0;
            gamepadVisibility = 0;
            downloadUrlEmpty = false;
        }
        String downloadText;
        // the task's button text is only needed when the app has a download url
        if ((dirtyFlags & 0x20000L) != 0) {
            // The task is read again here because this step also runs when only the button text
            // changed (0x1); in that case the 0x1e block was skipped and downloadTask is still
            // null.
            if (app != null) {
                appDownloadTask = app.downloadTask;
            }
            updateRegistration(2, appDownloadTask);
            if (appDownloadTask != null) {
                downloadTask = appDownloadTask.get();
            }
            ObservableField<String> doneButtonText;
            if (downloadTask != null) {
                doneButtonText = downloadTask.buttonText;
            } else {
                doneButtonText = null;
            }
            // Registering slot 0 makes later changes of the button text come back as bit 0x1.
            updateRegistration(0, doneButtonText);
            if (doneButtonText != null) {
                downloadText = doneButtonText.get();
            } else {
                downloadText = null;
            }
        } else {
            downloadText = null;
        }
        boolean downloadTextNull;
        if ((dirtyFlags & 0x1dL) != 0) {
            // An empty url overrides any task text with the no_download string.
            if (downloadUrlEmpty) {
                downloadText = this.actionButton.getResources().getString(R.string.no_download);
            }
            downloadTextNull = downloadText == null;
            if ((dirtyFlags & 0x1dL) != 0) {
                if (downloadTextNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            downloadText = null;
            downloadTextNull = false;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Fallback chain: an empty url gives no_download; a set url with non-null task text
            // gives that text; a set url with no task or null text gives the download string.
            stateText = downloadTextNull ? this.actionButton.getResources().getString(R.string.download) : downloadText;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.actionButton.setStateText(stateText);
        }
        // Set once per full refresh, because the click listeners and the fixed tag colours never
        // depend on the app.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mDownloadClickListener);
            this.tagsPrimary.setBackgroundColor(getColorFromResource(this.tagsPrimary, R.color.colorLightPurple));
            this.tagsPrimary.setTextColor(getColorFromResource(this.tagsPrimary, R.color.colorWhite));
            this.tagsSecondary.setBackgroundColor(getColorFromResource(this.tagsSecondary, R.color.colorLightGreen));
            this.tagsSecondary.setTextColor(getColorFromResource(this.tagsSecondary, R.color.colorWhite));
            this.mboundView0.setOnClickListener(mAppClickListener);
            this.mboundView6.setBackgroundColor(getColorFromResource(this.mboundView6, R.color.colorLightBlue));
            this.mboundView6.setTextColor(getColorFromResource(this.mboundView6, R.color.colorWhite));
            this.mboundView7.setBackgroundColor(getColorFromResource(this.mboundView7, R.color.colorLightYellow));
            this.mboundView7.setTextColor(getColorFromResource(this.mboundView7, R.color.colorWhite));
        }
        // Pushes the app fields computed above; a null app clears the texts, tags and gamepad
        // label.
        if ((dirtyFlags & 0x18L) != 0) {
            this.tagsPrimary.setTags(appTags);
            this.tagsSecondary.setTags(appFileSizeString);
            this.mboundView6.setVisibility(gamepadVisibility);
            this.mboundView6.setTags(gamepadString);
            this.mboundView7.setTags(touchString);
            // Loads the icon from its url with a corner radius read from an integer resource.
            ImageLoader2.loadImage(this.icon, appIconUrl, this.icon.getResources().getInteger(R.integer.icon_corner_radius));
            TextViewBindingAdapter.setText(this.subtitleText, appMajorSlogan);
            TextViewBindingAdapter.setText(this.titleText, appTitle);
        }
        // Also runs for a flag-only change (0x2), so the frame and the row swap as soon as
        // downloading starts or stops.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.mboundView10.setVisibility(progressVisibility);
            this.mboundView4.setVisibility(actionVisibility);
        }
        // Hands the current task to the progress layout on app, task or full changes; this is
        // skipped when only the flag or the button text changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView11.setDownload(downloadTask);
        }
        // Runs the child's pending bindings in the same pass, after its task has been set.
        executeBindingsOn(this.mboundView11);
    }

    @Override
    public final void onItemClick(int itemIndex, android.view.View itemView) {
        switch (itemIndex) {
            case 1 :
            {
                FrontBean.App app = this.mApp;
                boolean appNotNull = app != null;
                if (appNotNull) {
                    app.onClick();
                }
                break;
            }
            case 2 :
            {
                AppDownloadHelper.updateTaskState(this.mApp);
                break;
            }
        }
    }

    @Override
    public void setApp(@Nullable com.talsavia.ptmobile2.bean.FrontBean.App App) {
        this.mApp = App;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

}
