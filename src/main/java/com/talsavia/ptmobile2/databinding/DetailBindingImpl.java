/*
 * Binds the app detail layout to an AppDetailViewModel. The constructor builds a slot array of
 * fourteen views with mapBindings and creates three click listeners. Each observable passed to
 * updateRegistration reports its changes to onFieldChange, which sets one bit in mDirtyFlags.
 * setViewModel and invalidateAll set wider bits and request a rebind. executeBindings takes and
 * clears the flags under the object's lock, recomputes only the values whose masks match the
 * snapshot, and writes only those views. Clicks come back through ItemClickListener into
 * onItemClick, keyed by source id.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.talsavia.ptmobile2.BR;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.util.ImageLoader2;

import java.util.List;

public class DetailBindingImpl extends AppDetailActivityBinding  implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    /**
     * No included sub-layouts, so mapBindings gets null for the includes table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar, tab layout and view pager ids to slots 11 to 13. These views are found by
     * id only and no expression writes to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.t_toolbar, 11);
        sViewsWithIds.put(R.id.tl_tabLayout, 12);
        sViewsWithIds.put(R.id.vp_content, 13);
    }
    /**
     * Root layout at slot 0. It is kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Score label at slot 8. It is written with the detail_style_score string whenever the score
     * bit or a wider bit is dirty.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The three listeners are created once in the constructor and attached only when
     * executeBindings sees bit 0x2000.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view and fills a 14-element array indexed by slot, which the
     * private constructor then unpacks.
     */
    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding tracks, matching onFieldChange cases 0
        // to 10. The casts must follow the slot numbers used by mapBindings.
        super(bindingComponent, root, 11
            , (com.talsavia.ptmobile2.view.XRatingBar) bindings[7]
            , (android.widget.Button) bindings[10]
            , (com.talsavia.ptmobile2.view.AnimDownloadProgressButton) bindings[9]
            , (com.talsavia.ptmobile2.view.TagsView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (android.support.design.widget.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[13]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, before
        // setRootTag marks the root as owned by this binding.
        this.ratingBar.setTag(null);
        this.actionButton.setTag(null);
        this.downloadProgress.setTag(null);
        this.tagsView.setTag(null);
        this.iconView.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId switched on in onItemClick: 1 thumb, 2
        // progress button, 3 subscribe button.
        mCallback3 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 3);
        mCallback1 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        mCallback2 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 2);
        // Runs last so the first executeBindings pass sees bit 0x2000 and writes every view,
        // including the click listeners.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x2000. Every value mask below (0x3002, 0x3008 and
     * so on) contains that bit, so each branch runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains set. executeBindings zeroes the field, so this
     * turns false after a pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 22 and 23 are accepted. Any other id returns false so the caller knows the layout
     * has no such variable. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setAppInfo((com.talsavia.ptmobile2.model.app.InstallableDownloadTask) variable);
        }
        else if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.detail.AppDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the task without setting a dirty bit or requesting a rebind.
     */
    @Override
    public void setAppInfo(@Nullable com.talsavia.ptmobile2.model.app.InstallableDownloadTask AppInfo) {
        this.appInfo = AppInfo;
    }
    /**
     * Bit 0x1000 appears in every value mask, so a new view model refreshes every derived view.
     * notifyPropertyChanged(23) tells outside observers of this binding.
     */
    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.detail.AppDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration. A true result asks the
     * superclass to schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIconUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVersionName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeScore((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeProgress((android.databinding.ObservableLong) object, fieldId);
            case 5 :
                return onChangeDownloadTask((android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask>) object, fieldId);
            case 6 :
                return onChangeDownloadCount((android.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeApp((android.databinding.ObservableField<com.talsavia.ptmobile2.bean.FrontBean.App>) object, fieldId);
            case 8 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeTags((android.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 10 :
                return onChangeTaskSize((android.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets its bit only for a whole-object change (BR._all). Any other field
     * id returns false and triggers nothing. Slot 0, the task button text, maps to 0x1.
     */
    private boolean onChangeTaskStatus(android.databinding.ObservableField<java.lang.String> TaskStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScore(android.databinding.ObservableInt Score, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the task's read size, maps to 0x10. This bit is not in mask 0x37ff, so it does not
     * drive the first block.
     */
    private boolean onChangeProgress(android.databinding.ObservableLong Progress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconUrl(android.databinding.ObservableField<java.lang.String> IconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadCount(android.databinding.ObservableInt DownloadCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the task's file size, maps to 0x400. It falls inside mask 0x34b0, so a size change
     * recomputes the progress path.
     */
    private boolean onChangeTaskSize(android.databinding.ObservableLong TaskSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionName(android.databinding.ObservableField<java.lang.String> VersionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadTask(android.databinding.ObservableField<com.talsavia.ptmobile2.model.app.InstallableDownloadTask> DownloadTask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApp(android.databinding.ObservableField<com.talsavia.ptmobile2.bean.FrontBean.App> App, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTags(android.databinding.ObservableField<java.util.List<java.lang.String>> Tags, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside one lock. A change that arrives during this pass sets
     * fresh bits and is handled by the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppDetailViewModel viewModel = this.viewModel;
        String viewModelIconGet;
        String viewModelVersionNameGet;
        int viewModelScoreGet;
        String scoreText;
        String downloadCountText;
        int downloadCountVisibility;
        ObservableField<FrontBean.App> viewModelApp;
        FrontBean.App viewModelAppGet;
        InstallableDownloadTask downloadTaskGet;
        boolean downloadUrlEmpty;
        boolean hasFileSize;
        long fileSizeGet;
        String viewModelTitleGet;
        List<String> viewModelTagsGet;
        ObservableField<InstallableDownloadTask> appDownloadTask;

        // 0x37ff covers bits 0x1 to 0x400 plus 0x1000 and 0x2000. If none are set, every local
        // falls to its default in the else branch.
        if ((dirtyFlags & 0x37ffL) != 0) {
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<String> viewModelIcon = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.iconUrl;
                }
                // Moves slot 1's listener onto the current icon field, leaving any field from a
                // replaced view model. A null field clears the slot.
                updateRegistration(1, viewModelIcon);
                viewModelIconGet = viewModelIcon != null ? viewModelIcon.get() : null;
            } else {
                viewModelIconGet = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                ObservableField<String> viewModelVersionName = null;
                if (viewModel != null) {
                    // read viewModel.versionName
                    viewModelVersionName = viewModel.versionName;
                }
                updateRegistration(2, viewModelVersionName);
                viewModelVersionNameGet = viewModelVersionName != null ? viewModelVersionName.get() : null;
            } else {
                viewModelVersionNameGet = null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableInt viewModelScore = null;
                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.score;
                }
                updateRegistration(3, viewModelScore);
                viewModelScoreGet = viewModelScore != null ? viewModelScore.get() : 0;
                // Formats the score as the argument of the detail_style_score resource. With no
                // view model the score is 0.
                scoreText = mboundView8.getResources().getString(R.string.detail_style_score, Integer.valueOf(viewModelScoreGet));
            } else {
                viewModelScoreGet = 0;
                scoreText = null;
            }
            // Example: a count of 0 gives text "0" and INVISIBLE, while 37 gives "37" and VISIBLE.
            // The label keeps its layout space either way.
            long downloadCountFlags = dirtyFlags & 0x3040L;
            if (downloadCountFlags != 0) {
                ObservableInt viewModelDownloadCount = null;
                if (viewModel != null) {
                    // read viewModel.downloadCount
                    viewModelDownloadCount = viewModel.downloadCount;
                }
                updateRegistration(6, viewModelDownloadCount);
                int downloadCount = viewModelDownloadCount != null ? viewModelDownloadCount.get() : 0;
                downloadCountText = String.valueOf(downloadCount);
                boolean noDownloads = downloadCount == 0;
                if (downloadCountFlags != 0) {
                    // These branch bits go only into the local snapshot, not into mDirtyFlags.
                    dirtyFlags |= noDownloads ? 0x2000000L : 0x1000000L;
                }
                downloadCountVisibility = noDownloads ? View.INVISIBLE : View.VISIBLE;
            } else {
                downloadCountVisibility = 0;
                downloadCountText = null;
            }
            // 0x34b1 collects every bit that depends on the app value: button text, download task,
            // app, file size, view model and invalidate-all.
            if ((dirtyFlags & 0x34b1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.app
                    viewModelApp = viewModel.app;
                } else {
                    viewModelApp = null;
                }
                updateRegistration(7, viewModelApp);
                viewModelAppGet = viewModelApp != null ? viewModelApp.get() : null;
                long downloadUrlFlags = dirtyFlags & 0x30a1L;
                if (downloadUrlFlags != 0) {
                    // A null app or a null or empty download URL counts as empty. An empty URL
                    // marks 0x8000|0x20000; otherwise 0x4000|0x10000, which gate the status-text
                    // read below.
                    downloadUrlEmpty = TextUtils.isEmpty(viewModelAppGet != null ? viewModelAppGet.downloadUrl : null);
                    if (downloadUrlFlags != 0) {
                        if (downloadUrlEmpty) {
                            dirtyFlags |= 0x8000L | 0x20000L;
                        } else {
                            dirtyFlags |= 0x4000L | 0x10000L;
                        }
                    }
                } else {
                    downloadUrlEmpty = false;
                }
                long fileSizeFlags = dirtyFlags & 0x34b0L;
                // Registers both the task field (slot 5) and its file size (slot 10). A new task
                // or a new size on the same task then both rebind.
                if (fileSizeFlags != 0) {
                    // read viewModel.app.get().downloadTask
                    appDownloadTask = viewModelAppGet != null ? viewModelAppGet.downloadTask : null;
                    updateRegistration(5, appDownloadTask);
                    downloadTaskGet = appDownloadTask != null ? appDownloadTask.get() : null;
                    ObservableLong downloadTaskFileSize = downloadTaskGet != null ? downloadTaskGet.observableFileSize : null;
                    updateRegistration(10, downloadTaskFileSize);
                    fileSizeGet = downloadTaskFileSize != null ? downloadTaskFileSize.get() : 0L;
                    hasFileSize = fileSizeGet != 0L;
                    if (fileSizeFlags != 0) {
                        // 0x80000 is set only when the size is nonzero. It gates the progress
                        // division below, so on this path the divisor is never zero.
                        dirtyFlags |= hasFileSize ? 0x80000L : 0x40000L;
                    }
                } else {
                    hasFileSize = false;
                    appDownloadTask = null;
                    downloadTaskGet = null;
                    fileSizeGet = 0L;
                }
            } else {
                downloadUrlEmpty = false;
                hasFileSize = false;
                viewModelAppGet = null;
                viewModelApp = null;
                appDownloadTask = null;
                downloadTaskGet = null;
                fileSizeGet = 0L;
            }
            // The title is re-read only when bit 0x100 or a wider bit is dirty.
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(8, viewModelTitle);
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            } else {
                viewModelTitleGet = null;
            }
            // The tag list is passed through as-is, null included, to TagsView.setTags.
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<List<String>> viewModelTags = null;
                if (viewModel != null) {
                    // read viewModel.tags
                    viewModelTags = viewModel.tags;
                }
                updateRegistration(9, viewModelTags);
                viewModelTagsGet = viewModelTags != null ? viewModelTags.get() : null;
            } else {
                viewModelTagsGet = null;
            }
        } else {
            viewModelTagsGet = null;
            downloadUrlEmpty = false;
            viewModelTitleGet = null;
            viewModelIconGet = null;
            downloadCountVisibility = 0;
            hasFileSize = false;
            viewModelVersionNameGet = null;
            viewModelAppGet = null;
            viewModelScoreGet = 0;
            scoreText = null;
            viewModelApp = null;
            downloadCountText = null;
            appDownloadTask = null;
            downloadTaskGet = null;
            fileSizeGet = 0L;
        }
        String statusText;
        boolean statusNull;
        int progress;
        // 0x94000 is 0x4000|0x10000|0x80000, meaning the URL is present or the file size is known.
        // The app and task are re-read here because this block depends only on those branch bits.
        if ((dirtyFlags & 0x94000L) != 0) {
            if (viewModel != null) {
                viewModelApp = viewModel.app;
            }
            updateRegistration(7, viewModelApp);
            if (viewModelApp != null) {
                viewModelAppGet = viewModelApp.get();
            }
            if (viewModelAppGet != null) {
                appDownloadTask = viewModelAppGet.downloadTask;
            }
            updateRegistration(5, appDownloadTask);
            // Falls back to the task read in the first block when the app has no task field.
            InstallableDownloadTask task = appDownloadTask != null ? appDownloadTask.get() : downloadTaskGet;
            // The status text is read only for a non-empty URL. statusNull then picks which branch
            // bits record the download-string fallback.
            if ((dirtyFlags & 0x14000L) != 0) {
                // read viewModel.app.get().downloadTask.get().buttonText
                ObservableField<String> taskStatus = task != null ? task.buttonText : null;
                updateRegistration(0, taskStatus);
                statusText = taskStatus != null ? taskStatus.get() : null;
                statusNull = statusText == null;
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= statusNull ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                    dirtyFlags |= statusNull ? 0x800000L : 0x400000L;
                }
            } else {
                statusNull = false;
                statusText = null;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // read viewModel.app.get().downloadTask.get().observableReadSize
                ObservableLong taskProgress = task != null ? task.observableReadSize : null;
                updateRegistration(4, taskProgress);
                // percentage of the file size
                progress = (int) ((taskProgress != null ? taskProgress.get() : 0L) * 100L / fileSizeGet);
            } else {
                progress = 0;
            }
        } else {
            progress = 0;
            statusText = null;
            statusNull = false;
        }
        long progressFlags = dirtyFlags & 0x34b0L;
        // Shows 0 unless the file size is known, whatever the read size is.
        int shownProgress = progressFlags != 0 && hasFileSize ? progress : 0;
        // The progress button shows the task's status text, or the download string when that text
        // is null. It is null when 0x10000 is unset, which happens when the URL is empty.
        String progressButtonText = (dirtyFlags & 0x10000L) != 0
                ? (statusNull ? downloadProgress.getResources().getString(R.string.download) : statusText)
                : null;
        String subscribeText = statusText;
        if ((dirtyFlags & 0x4000L) != 0) {
            if (statusNull) {
                subscribeText = actionButton.getResources().getString(R.string.download);
            }
        } else {
            subscribeText = null;
        }
        // The empty-URL check runs after the status choice, so no_download wins on both buttons.
        // Outside this mask both texts are null and the buttons are not written.
        long buttonTextFlags = dirtyFlags & 0x30a1L;
        if (buttonTextFlags != 0) {
            if (downloadUrlEmpty) {
                subscribeText = actionButton.getResources().getString(R.string.no_download);
            }
            if (downloadUrlEmpty) {
                progressButtonText = downloadProgress.getResources().getString(R.string.no_download);
            }
        } else {
            progressButtonText = null;
            subscribeText = null;
        }

        if ((dirtyFlags & 0x3008L) != 0) {
            this.ratingBar.setRating(viewModelScoreGet);
            TextViewBindingAdapter.setText(this.mboundView8, scoreText);
        }
        // 0x2000 comes only from invalidateAll, so listeners and tag colors are applied on a full
        // rebind and not on a view model change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.actionButton.setOnClickListener(mCallback3);
            this.downloadProgress.setOnClickListener(mCallback2);
            this.tagsView.setStrokeColor(getColorFromResource(tagsView, R.color.colorPrimary));
            this.tagsView.setTextColor(getColorFromResource(tagsView, R.color.colorPrimary));
            this.iconView.setOnClickListener(mCallback1);
        }
        if (buttonTextFlags != 0) {
            TextViewBindingAdapter.setText(this.actionButton, subscribeText);
            this.downloadProgress.setCurrentText(progressButtonText);
        }
        // Uses the file-size mask, so progress is rewritten whenever the task or its size changes,
        // even back to 0.
        if (progressFlags != 0) {
            this.downloadProgress.setProgress(shownProgress);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.tagsView.setTags(viewModelTagsGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // The icon URL, possibly null, goes into coverImage with the icon_corner_radius
            // integer resource as the corner radius.
            ImageLoader2.loadImage(this.coverImage, viewModelIconGet, this.coverImage.getResources().getInteger(R.integer.icon_corner_radius));
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // title shows the title field; slot 1 is the icon and feeds topImg
            // above.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // Text and visibility are written together, so the label's visibility always matches the
        // count it shows.
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, downloadCountText);
            this.subtitleText.setVisibility(downloadCountVisibility);
        }
        // The version name is written into the ratingText view.
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, viewModelVersionNameGet);
        }
    }

    /**
     * Source 1 finishes the current activity. Sources 2 and 3 both pass the app field's current
     * value, which may be null, to AppDownloadHelper.updateTaskState. They do nothing when the
     * view model or its app field is null.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                PageNavigator.finishCurrentActivity();
                break;
            }
            case 2: {
                AppDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField<FrontBean.App> viewModelApp = viewModel.app;
                    if (viewModelApp != null) {
                        AppDownloadHelper.updateTaskState(viewModelApp.get());
                    }
                }
                break;
            }
            case 3: {
                AppDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField<FrontBean.App> viewModelApp = viewModel.app;
                    if (viewModelApp != null) {
                        AppDownloadHelper.updateTaskState(viewModelApp.get());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.app.get().downloadTask.get().buttonText
        0x2L: viewModel.icon
        0x4L: viewModel.versionName
        0x8L: viewModel.score
        0x10L: viewModel.app.get().downloadTask.get().observableReadSize
        0x20L: viewModel.app.get().downloadTask
        0x40L: viewModel.downloadCount
        0x80L: viewModel.app
        0x100L: viewModel.title
        0x200L: viewModel.tags
        0x400L: viewModel.app.get().downloadTask.get().observableFileSize
        0x1000L: viewModel
        0x2000L: null
    flag mapping end*/
}
