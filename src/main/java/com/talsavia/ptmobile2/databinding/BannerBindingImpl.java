/*
 * Fills the banner from the view model's topics list. setViewModel marks bit 0x2, a change inside
 * the registered topics list marks 0x1, and invalidateAll marks 0x4. executeBindings then re-reads
 * viewModel.topics, registers it again in slot 0 and hands it to ImageLoader2.setBannerTopics. The
 * fixed banner style is applied only on a full refresh.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class BannerBindingImpl extends BannerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BannerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at 0 and the Banner at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the topics list.
        super(bindingComponent, root, 1
                , (com.youth.banner.Banner) bindings[1]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.banner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Variable id 23 is the view model; other ids are rejected with false.
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.discovery.tools.ToolsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.discovery.tools.ToolsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read topics from the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopics((android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.LegacyBean.Index.Topics>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopics(android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.LegacyBean.Index.Topics> ViewModelTopics, int fieldId) {
        // Only fieldId 0 marks the topics dirty; other ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talsavia.ptmobile2.ui.discovery.tools.ToolsViewModel viewModel = this.viewModel;
        android.databinding.ObservableArrayList<com.talsavia.ptmobile2.bean.LegacyBean.Index.Topics> viewModelTopics = null;

        // Any of the three bits re-reads the list; a null view model leaves viewModelTopics null,
        // and null is then what gets registered and passed to the banner.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.topics
                viewModelTopics = viewModel.topics;
            }
            updateRegistration(0, viewModelTopics);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.talsavia.ptmobile2.util.ImageLoader2.setBannerTopics(this.banner, viewModelTopics);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The style is set only on a full refresh, since it never depends on the view model.
            com.talsavia.ptmobile2.util.ImageLoader2.setBannerStyle(this.banner, 0x7);
        }
    }
}
