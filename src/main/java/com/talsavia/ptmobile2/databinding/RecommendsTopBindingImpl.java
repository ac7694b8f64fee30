/*
 * Applies a RecommendViewModel to the banner. executeBindings reads viewModel.topics, listens to
 * that observable and hands its current list to ImageLoader2.setBannerTopics; banner styling is
 * applied only on a full invalidation. setViewModel and the field-change callbacks only set bits
 * in mDirtyFlags under the object's lock and ask for a rebind. executeBindings takes and clears
 * those bits in one locked step and then works on the snapshot, so a change that arrives while it
 * runs is kept for the next pass. Bit 0 is the topics field, bit 1 the view model and bit 2 the
 * first bind.
 */
package com.talsavia.ptmobile2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.ui.recommend.RecommendViewModel;

@SuppressWarnings("unchecked")
public class RecommendsTopBindingImpl extends RecommendsTopBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-mapped views, mapBindings fills its two slots from the root
        // (slot 0) and the banner (slot 1).
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public RecommendsTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecommendsTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; executeBindings registers the topics observable in it
        // as id 0, which onFieldChange then matches.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tags used to locate views during mapping; setRootTag then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.banner.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with only the first-bind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (23 == variableId) {
            setViewModel((RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 alone still matches the 0x7 mask, so the next pass rereads topics from the new
            // model; it misses 0x4, so setBannerStyle is not repeated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopics((android.databinding.ObservableField<java.util.ArrayList<com.talsavia.ptmobile2.bean.LegacyBean.Index.Topics>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopics(android.databinding.ObservableField<java.util.ArrayList<com.talsavia.ptmobile2.bean.LegacyBean.Index.Topics>> ViewModelTopics, int fieldId) {
        // Only a whole-field change (id 0) marks topics dirty; any other id is ignored and
        // reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.talsavia.ptmobile2.ui.recommend.RecommendViewModel viewModel = mViewModel;
        java.util.ArrayList<com.talsavia.ptmobile2.bean.LegacyBean.Index.Topics> viewModelTopicsGet = null;
        android.databinding.ObservableField<java.util.ArrayList<com.talsavia.ptmobile2.bean.LegacyBean.Index.Topics>> viewModelTopics = null;

        // 0x7 covers all three bits, so any change rereads topics. A null model or a null field
        // leaves the list null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topics
                    viewModelTopics = viewModel.topics;
                }
                // Called even when viewModelTopics is null, so the listener follows the field
                // currently held by the model and is dropped from a field that was replaced.
                updateRegistration(0, viewModelTopics);

                if (viewModelTopics != null) {
                    // read viewModel.topics.get()
                    viewModelTopicsGet = viewModelTopics.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Style is applied only when bit 2 is set, by the constructor or invalidateAll, not on
            // each topics or model change.
            com.talsavia.ptmobile2.util.ImageLoader2.setBannerStyle(this.banner, 7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the model or its topics field is null.
            com.talsavia.ptmobile2.util.ImageLoader2.setBannerTopics(this.banner, viewModelTopicsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topics
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
