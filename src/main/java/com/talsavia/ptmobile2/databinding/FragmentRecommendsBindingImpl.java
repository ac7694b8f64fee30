/*
 * Concrete binding for fragment_recommends that keeps the GameGalleryView in step with the view
 * model's boards field. setRecommend sets bit 0x1, and a change in the observed boards field sets
 * bit 0x4. Both lead to a scheduled rebind. executeBindings swaps the flags to zero under the
 * lock, re-registers the listener on the current model's boards field, and passes a non-null list
 * to the gallery. The constructor's invalidateAll guarantees one pass even before a model is set.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.ui.recommend.RecommendViewModel;
import java.util.List;

/**
 * Binding for fragment_recommends. The gallery shows the view model's boards and follows their changes.
 */
public class FragmentRecommendsBindingImpl extends FragmentRecommendsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Dirty bits: 0x1 mRecommend, 0x2 invalidate all, 0x4 recommend.boards changed.
     */
    private long mDirtyFlags = -1L;

    static {
        // The 1 is the slot mapBindings fills for the gallery, matching bindings[1] below.
        sViewsWithIds.put(R.id.gallery_view, 1);
    }

    public FragmentRecommendsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentRecommendsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration(0, ...) to watch boards.
        super(bindingComponent, root, 1
            , (com.talsavia.ptmobile2.view.GameGalleryView) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 outright also clears the -1 initial value, leaving just the invalidate
            // bit.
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
        // Only id 23 stores a model. Any other id returns false, and mRecommend stays unchanged.
        if (23 == variableId) {
            setRecommend((RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommend(@Nullable RecommendViewModel recommend) {
        this.mRecommend = recommend;
        synchronized (this) {
            // No check against the current model, so passing the same instance again still
            // triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // recommend.boards
                if (fieldId == 0) {
                    // Returning true tells the base class to schedule a rebind. Any other field id
                    // returns false and is ignored.
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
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
        RecommendViewModel recommend = mRecommend;
        // Bits 0x1, 0x2 and 0x4 each pass the mask. For example, a boards change alone gives 0x4 &
        // 0x7 = 4, which is non-zero, so the gallery is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<List<FrontBean.BoardWall>> boards = recommend != null ? recommend.boards : null;
            // Re-pointing slot 0 here means a replaced model's boards field stops notifying this
            // binding. A null model or field only removes the old listener.
            updateRegistration(0, boards);
            // If either the model or the field value is null, the gallery is left showing its
            // previous data.
            List<FrontBean.BoardWall> boardsGet = boards != null ? boards.get() : null;
            // The gallery is filled only once there is a list.
            if (boardsGet != null) {
                this.galleryView.setData(boardsGet);
            }
        }
    }
}
