/*
 * Concrete binding for fragment_search_guide whose only data path is the model's hotwords field
 * into the TextGridView. setSearch sets bit 0x1, and a hotwords change sets 0x4. Each requests a
 * rebind, and executeBindings then re-registers the listener and passes the current list to the
 * grid. tagFlow is handed to the base class but never touched here. The root is a ScrollView,
 * unlike the FrameLayout roots of the other fragments.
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
import com.talsavia.ptmobile2.ui.search.SearchHistoryViewModel;
import java.util.List;

/**
 * Binding for fragment_search_guide. The grid shows the hot words and follows their changes; the
 * history tags are filled by the view model.
 */
public class FragmentSearchGuideBindingImpl extends FragmentSearchGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final android.widget.ScrollView rootLayout;
    /**
     * Dirty bits: 0x1 mSearch, 0x2 invalidate all, 0x4 search.hotwords changed.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 of the array mapBindings fills. They must match the bindings[1] and
        // bindings[2] casts and stay below the size of 3.
        sViewsWithIds.put(R.id.text_grid, 1);
        sViewsWithIds.put(R.id.tag_flow, 2);
    }

    public FragmentSearchGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root in slot 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSearchGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for watching hotwords.
        super(bindingComponent, root, 1
            , (com.talsavia.ptmobile2.view.TextGridView) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the -1 start value, so only the invalidate bit is left.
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
        // Only id 23 stores a model. Any other id returns false and leaves mSearch unchanged.
        if (23 == variableId) {
            setSearch((SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearch(@Nullable SearchHistoryViewModel search) {
        this.mSearch = search;
        synchronized (this) {
            // The model is not compared with the current one, so the same instance still causes a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // search.hotwords
                if (fieldId == 0) {
                    // Returning true has the base class schedule a rebind. Other field ids are
                    // ignored.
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
        SearchHistoryViewModel search = mSearch;
        // Any pending bit reaches the grid. For example, after setSearch alone the flags are 0x1
        // and 0x1 & 0x7 = 1, so the words are pushed again.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<List<String>> hotwords = search != null ? search.hotwords : null;
            // Re-points slot 0 at the current model's hotwords. With a null model or field, the
            // old listener is simply removed.
            updateRegistration(0, hotwords);
            // TextGridView.setData keeps the current words when given null.
            this.textGrid.setData(hotwords != null ? hotwords.get() : null);
        }
    }
}
