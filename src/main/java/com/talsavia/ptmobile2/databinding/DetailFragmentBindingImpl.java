/*
 * Keeps the related-apps grid and the screenshot gallery in step with an AppDetailViewModel, one
 * local field id per watched observable. setViewModel and the three change handlers only OR bits
 * into mDirtyFlags under a lock. executeBindings takes and clears those bits, re-reads and
 * re-registers each observable whose mask matches, then pushes what it read. Each value uses the
 * same mask for its read and its write, so a view never receives a default left over from a
 * skipped read.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;

/**
 * Generated binding for fragment_detail; it watches three observables on the view model, apps,
 * portrait and screenshots, and pushes them into the grid and the gallery.
 */
public class DetailFragmentBindingImpl extends DetailFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists ten views by id, at slots 5 to 14 of the bindings array. Slots 0 to 4 hold the root,
     * the gallery, two expandable text views and the grid, as the constructor casts them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relative_container, 5);
        sViewsWithIds.put(R.id.tv_game_introduction, 6);
        sViewsWithIds.put(R.id.v_divider_1, 7);
        sViewsWithIds.put(R.id.tv_editor_hint, 8);
        sViewsWithIds.put(R.id.v_divider_2, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.v_divider_3, 11);
        sViewsWithIds.put(R.id.tv_content_3, 12);
        sViewsWithIds.put(R.id.linearlayout_container, 13);
        sViewsWithIds.put(R.id.tv_releatives, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container2;

    public DetailFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 4 plus the ten id-mapped slots 5 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 holds apps, 1 holds portrait and 2 holds screenshots.
        super(bindingComponent, root, 3
            , (com.talsavia.ptmobile2.view.ExpandablePutaoTextView) bindings[2]
            , (com.talsavia.ptmobile2.view.ExpandablePutaoTextView) bindings[3]
            , (com.talsavia.ptmobile2.view.IconGridView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.talsavia.ptmobile2.view.SimpleImageGalleryView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clears the tag of each view found in slots 0 to 4 now that it is held in a field.
        this.introduction.setTag(null);
        this.detailText.setTag(null);
        this.relatedGrid.setTag(null);
        // Slot 0 is the root RelativeLayout, kept in a private field of its own.
        this.container2 = (android.widget.RelativeLayout) bindings[0];
        this.container2.setTag(null);
        this.galleryView.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, which lies in every mask, so the first pass reads, registers and pushes
        // all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone already forces every read and write.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the all-ones start value, means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Other ids return false, and a value of another type
        // makes the cast throw ClassCastException.
        if (11 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.detail.AppDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.detail.AppDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 also falls inside all three masks, so replacing the view model re-reads
            // apps, portrait and screenshots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler, matching the indices passed to updateRegistration
        // in executeBindings. An id outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onAppsChanged((android.databinding.ObservableField<java.util.List<FrontBean.App>>) object, fieldId);
            case 1 :
                return onPortraitChanged((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onScreenshotsChanged((android.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onAppsChanged(android.databinding.ObservableField<java.util.List<FrontBean.App>> ViewModelApps, int fieldId) {
        // Only field id 0 marks the apps dirty. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPortraitChanged(android.databinding.ObservableBoolean ViewModelPortrait, int fieldId) {
        // Bit 0x2 lies only in mask 0x1a, so a portrait change leads to setPortrait alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onScreenshotsChanged(android.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelScreenshots, int fieldId) {
        // Bit 0x4 lies only in mask 0x1c, so a screenshots change leads to setData on the gallery
        // alone.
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
            // Takes a snapshot and clears under the lock, so a change reported during the pass
            // sets a bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelScreenshotsGet = null;
        boolean viewModelPortraitGet = false;
        android.databinding.ObservableField<java.util.List<java.lang.String>> viewModelScreenshots = null;
        java.util.List<FrontBean.App> viewModelAppsGet = null;
        com.talsavia.ptmobile2.ui.detail.AppDetailViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.util.List<FrontBean.App>> viewModelApps = null;
        android.databinding.ObservableBoolean viewModelPortrait = null;

        // Example: a portrait change alone gives 0x2. Here 0x2 & 0x19 and 0x2 & 0x1c are 0, while
        // 0x2 & 0x1a is 0x2, so only portrait is re-read and re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is apps (0x1), viewModel (0x8) and invalidate all (0x10); a change in
                // portrait or screenshots alone skips this read.
                if ((dirtyFlags & 0x19L) != 0) {

                        // The value comes from the view model's relatives field. With no view
                        // model it stays null, so field 0 is registered with null and the grid
                        // gets null.
                        if (viewModel != null) {
                            // read viewModel.apps
                            viewModelApps = viewModel.relatives;
                        }
                        updateRegistration(0, viewModelApps);

                        // An observable that holds null passes null on to the grid.
                        if (viewModelApps != null) {
                            // read viewModel.apps.get()
                            viewModelAppsGet = viewModelApps.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.portrait
                            viewModelPortrait = viewModel.portrait;
                        }
                        // With no view model or no observable, portrait stays false, the default
                        // of viewModelPortraitGet.
                        updateRegistration(1, viewModelPortrait);

                        if (viewModelPortrait != null) {
                            // read viewModel.portrait.get()
                            viewModelPortraitGet = viewModelPortrait.get();
                        }
                }
                // 0x1c is screenshots (0x4), viewModel and invalidate all.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.screenshots: the gallery shows the screenshots
                            viewModelScreenshots = viewModel.screenshots;
                        }
                        updateRegistration(2, viewModelScreenshots);

                        if (viewModelScreenshots != null) {
                            // read viewModel.screenshots.get()
                            viewModelScreenshotsGet = viewModelScreenshots.get();
                        }
                }
        }
        // Same mask as the read, so the grid only receives a list fetched in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.relatedGrid.setData(viewModelAppsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When portrait and screenshots are both due, the gallery gets setPortrait before
            // setData.
            this.galleryView.setPortrait(viewModelPortraitGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.galleryView.setData(viewModelScreenshotsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.apps
        flag 1 (0x2L): viewModel.portrait
        flag 2 (0x4L): viewModel.screenshots
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
