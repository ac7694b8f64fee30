/*
 * Binds the game gift screen to a GameGiftViewModel. Icon, game name, introduction and formatted
 * file size go into their views. The download label is chosen from the app's download URL and its
 * download task's button text. A tap on the download button passes the current app to
 * AppDownloadHelper.updateTaskState. Seven observable slots watch the view model's fields and the
 * nested task objects, and each change sets a bit in dirtyFlags. executeBindings takes and clears
 * those bits under the lock, recomputes only the views whose mask overlaps them, and re-registers
 * each slot on the objects it reads.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.listener.ItemClickListener;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.model.app.InstallableDownloadTask;
import com.talsavia.ptmobile2.ui.discovery.gift.GameGiftViewModel;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.ImageLoader2;

public class GameGiftBindingImpl extends GameGiftBinding implements ItemClickListener.ItemClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for the four views exposed only as fields, placed at slots 7 to 10; slots 0 to 6 are the
     * root and the views that receive data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_head, 7);
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.rv_content, 9);
        sViewsWithIds.put(R.id.ll_download, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    /**
     * Wraps this binding's onItemClick; it is installed on downloadButton only.
     */
    @Nullable
    private final View.OnClickListener downloadClickListener;
    /**
     * Bits 0x1 to 0x40 follow observable slots 0 to 6: button text, icon, name, size, download
     * task, introduction and app. 0x80 marks a new gift and 0x100 a full rebind. Inside
     * executeBindings, 0x800 and 0x1000 are added to the local copy to record whether the app has
     * a download URL.
     */
    private long dirtyFlags = -1L;

    public GameGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,root, 11, sIncludes, sViewsWithIds));
    }

    private GameGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, indexed as in onFieldChange. Slot 10, found by the ll_download
        // id, becomes downloadLayout. Slot 5 becomes downloadButton, the view that gets the click
        // listener.
        super(bindingComponent, root, 7
                ,(ImageView)bindings[1]
                ,(LinearLayout)bindings[10]
                ,(LinearLayout)bindings[5]
                ,(LinearLayout)bindings[8]
                ,(RelativeLayout)bindings[7]
                ,(RecyclerView)bindings[9]
                ,(TextView)bindings[6]
                ,(TextView)bindings[4]);
        this.icon.setTag(null);
        this.downloadButton.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[3];
        this.subtitleText.setTag(null);
        this.downloadText.setTag(null);
        this.sizeText.setTag(null);
        this.setRootTag(root);
        this.downloadClickListener = new ItemClickListener(this,1);
        // Sets 0x100 so the first pass fills every view and installs the click listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String iconText = null;
        ObservableField<String> icon = null;
        String status = null;
        ObservableField<String> taskButtonText = null;
        String nameText = null;
        ObservableField<String> name = null;
        String sizeText = null;
        ObservableField<Long> size = null;
        InstallableDownloadTask downloadTask = null;
        ObservableField<InstallableDownloadTask> appDownloadTask = null;
        String subtitleText = null;
        ObservableField<String> subtitle = null;
        FrontBean.App app = null;
        ObservableField<FrontBean.App> app1 = null;
        boolean appDownloadUrlEmpty = false;
        int statusNullFlag = 0;
        String downloadButtonText = null;

    // Copy and clear under the lock, so a change flagged during this pass is kept for the next
    // one.
    synchronized (this){
    dirtyFlags = this.dirtyFlags;
    this.dirtyFlags = 0;
    }

    GameGiftViewModel gift = this.gift;

        // 0x1ff covers the nine input bits. Each inner mask is 0x180 (new gift or full rebind)
        // plus the bits of the observables that value depends on.
        if ((dirtyFlags & 0x1ffL) != 0){
            if ((dirtyFlags & 0x182L) != 0){
                if (gift != null) {
                    icon = gift.icon;
                }else{
                    icon = null;
                }
                // Re-points slot 1 at the current icon field, or at nothing when gift is null.
                updateRegistration(1,icon);
                if (icon != null){
                    iconText = icon.get();
                }else{
                    iconText = null;
                }
            }

            if ((dirtyFlags & 0x184L) != 0){
                if (gift != null) {
                    name = gift.gameName;
                }else{
                    name = null;
                }
                updateRegistration(2,name);
                if (name != null){
                    nameText = name.get();
                }else{
                    nameText = null;
                }
            }

            if ((dirtyFlags & 0x188L) != 0){
                if (gift != null) {
                    size = gift.fileSizeObservable;
                }else{
                    size = null;
                }
                updateRegistration(3,size);
                // A missing size unboxes to 0, so the label still formats; the result fills the
                // gift_app_size string.
                String formattedSize = FormatUtil.formatFileSize(ViewDataBinding.safeUnbox(size != null ? size.get() : null), 0);

                sizeText = this.sizeText.getResources().getString(R.string.gift_app_size,formattedSize);
            }

            if ((dirtyFlags & 0x1a0L) != 0){
                if (gift != null) {
                    subtitle = gift.introduction;
                }else{
                    subtitle = null;
                }
                updateRegistration(5,subtitle);
                if (subtitle != null){
                    subtitleText = subtitle.get();
                }else{
                    subtitleText = null;
                }
            }

            // 0x1d1 is 0x180 plus app (0x40), download task (0x10) and button text (0x1), because
            // the label depends on all three. For example, a new button text sets 0x1, so the app
            // is reread to check its URL before the text is taken.
            if ((dirtyFlags & 0x1d1L) != 0){
                if (gift != null) {
                    app1 = gift.appObservable;
                }else{
                    app1 = null;
                }
                updateRegistration(6,app1);
                if (app1 != null){
                    app = app1.get();
                }else{
                    app = null;
                }
                // A null app, a null URL and an empty URL all count as empty.
                appDownloadUrlEmpty = TextUtils.isEmpty(app != null ? app.downloadUrl : null);
                if ((dirtyFlags & 0x1d1L) != 0){
                    // 0x1000 means no URL and leads to the no_download label; 0x800 means the
                    // task's button text is read below.
                    if (appDownloadUrlEmpty){
                        dirtyFlags |= 0x1000;
                    }else{
                        dirtyFlags |= 0x800;
                    }
                }
            }
        }

        // Rereads appObservable, then follows app.downloadTask to its buttonText. Slot 4 is
        // registered on the task field and slot 0 on the button text, so a later change to either
        // reaches onFieldChange.
        if ((dirtyFlags & 0x800) != 0){
            if (gift != null) {
                app1 = gift.appObservable;
            }else{
                app1 = null;
            }
            updateRegistration(6,app1);
            if (app1 != null){
                app = app1.get();
            }else{
                app = null;
            }
            if (app != null){
                appDownloadTask = app.downloadTask;
            }else{
                appDownloadTask = null;
            }
            updateRegistration(4,appDownloadTask);
            boolean statusNull = false;
            if (appDownloadTask != null){
                downloadTask = appDownloadTask.get();
            }else{
                downloadTask = null;
            }
            if (downloadTask != null){
                taskButtonText = downloadTask.buttonText;
            }else{
                taskButtonText = null;
            }
            updateRegistration(0,taskButtonText);
            if (taskButtonText != null){
                status = taskButtonText.get();
            }else{
                status = null;
            }
            // A null at any step of that chain leaves status null.
            statusNull = (status) == (null);
            if ((dirtyFlags & 0x800) != 0){
                if (statusNull){
                    dirtyFlags |= 0x400;
                }else{
                    dirtyFlags |= 0x200;
                }
            }
            if (statusNull){
                statusNullFlag = 1;
            }else{
                statusNullFlag = 0;
            }
        }
        // With a URL, a null status falls back to the download string; otherwise the status text
        // is shown as it is.
        if ((dirtyFlags & 0x800) != 0){
            if (statusNullFlag != 0){
                downloadButtonText = this.downloadText.getResources().getString(R.string.download);
            }else{
                downloadButtonText = status;
            }
        }
        // With no URL the label is no_download; otherwise downloadButtonText keeps the value from
        // the step above.
        if ((dirtyFlags & 0x1d1L) != 0){
            if (appDownloadUrlEmpty){
                downloadButtonText = this.downloadText.getResources().getString(R.string.no_download);
            }
        }

        if ((dirtyFlags & 0x182L) != 0){
            // Passes iconText and the corner radius from the icon_corner_radius integer resource
            // to the image loader.
            ImageLoader2.loadImage(this.icon,iconText,this.icon.getResources().getInteger(R.integer.icon_corner_radius));
        }
        // The click listener reads the view model when tapped, so it is set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0){
            this.downloadButton.setOnClickListener(this.downloadClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0){
            TextViewBindingAdapter.setText(this.titleText,nameText);
        }
        if ((dirtyFlags & 0x1a0L) != 0){
            TextViewBindingAdapter.setText(this.subtitleText,subtitleText);
        }
        // Uses 0x1d1 rather than 0x800 or 0x1000, since the label may come from either branch.
        if ((dirtyFlags & 0x1d1L) != 0){
            TextViewBindingAdapter.setText(this.downloadText,downloadButtonText);
        }
        if ((dirtyFlags & 0x188L) != 0){
            TextViewBindingAdapter.setText(this.sizeText,sizeText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if (dirtyFlags != 0){
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this){
            // 0x100 is part of every mask, so this refreshes every view and the click listener. It
            // replaces, rather than adds to, any pending bits.
            dirtyFlags = 256;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than 23, leaving gift unchanged.
        boolean variableSet = true;
        // 23 is the binding id of the view model variable
        if (23 == variableId){
            setGift((GameGiftViewModel)variable);
        }else{
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setGift(@Nullable GameGiftViewModel gift) {
        this.gift = gift;
        synchronized (this){
            // 0x80 is in every data mask but not in the listener-only check, so a new gift
            // refreshes all views without reinstalling the click listener.
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot; a true result tells the library to schedule a rebind for
        // the bit just set.
        switch (localFieldId){
            case 0:
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onIconChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onSizeChanged((ObservableField<Long>) object, fieldId);
            case 4:
                return onDownloadTaskChanged((ObservableField<InstallableDownloadTask>) object, fieldId);
            case 5:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onAppChanged((ObservableField<FrontBean.App>) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onStatusChanged(ObservableField<String> status, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * The other handlers follow the same rule, each setting its slot's bit: icon 0x2, name 0x4,
     * size 0x8, task 0x10, introduction 0x20, app 0x40.
     */
    private boolean onIconChanged(ObservableField<String> iconText, int fieldId) {
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> nameText, int fieldId) {
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onSizeChanged(ObservableField<Long> size, int fieldId) {
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onDownloadTaskChanged(ObservableField<InstallableDownloadTask> downloadTask, int fieldId) {
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> subtitleText, int fieldId) {
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onAppChanged(ObservableField<FrontBean.App> app, int fieldId) {
        if (fieldId == 0){
            synchronized (this){
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onItemClick(int item, View v) {
        // localize variables for thread safety
        // viewModel
        GameGiftViewModel viewModel = this.gift;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.appObservable
        ObservableField<FrontBean.App> viewModelApp = null;
        // viewModel.appObservable != null
        boolean viewModelAppJavaLangObjectNull = false;
        // viewModel.appObservable.get()
        FrontBean.App viewModelAppGet = null;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only downloadButton carries this listener. With no gift the tap does nothing, and when
        // appObservable exists its value is passed on even if it is null.
        if (viewModelJavaLangObjectNull) {


            viewModelApp = viewModel.appObservable;

            viewModelAppJavaLangObjectNull = (viewModelApp) != (null);
            if (viewModelAppJavaLangObjectNull) {


                viewModelAppGet = viewModelApp.get();

                AppDownloadHelper.updateTaskState(viewModelAppGet);
            }
        }
    }

}
