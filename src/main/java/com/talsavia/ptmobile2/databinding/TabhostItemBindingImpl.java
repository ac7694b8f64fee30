/*
 * Binds a tab header to a NotifyTab: the count observable becomes the badge text and hides the
 * badge at zero, and the title observable becomes the title text. Two local observables report
 * changes through onFieldChange: count in slot 0 and title in slot 1. Each change sets its own
 * bit, and executeBindings then redoes only the badge or the title. Bit 0x1 marks count, 0x2
 * title, 0x4 a new view model and 0x8 a full refresh.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.talsavia.ptmobile2.ui.notify.NotifyTab;

public class TabhostItemBindingImpl extends TabhostItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mRootView;

    public TabhostItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the badge at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabhostItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: count and title.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.badgeView.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so both views are filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone lies in both 0xd and 0xe, so a full refresh updates both badge and
                // title.
                mDirtyFlags = 0x8L;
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
        // Only id 23 is accepted, the one setViewModel announces; other ids return false.
        if (23 == variableId) {
            setViewModel((NotifyTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotifyTab ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model re-observes and rereads both count and
            // title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the count registered in executeBindings, case 1 the title.
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Only fieldId 0 marks the badge dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Same rule for the title, using bit 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes arriving during the pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        // viewModel.count.get() == 0 ? 4 : 0
        int badgeVisibility = 0;
        // viewModel
        NotifyTab viewModel = this.viewModel;
        // viewModel != null ? viewModel.title : null
        ObservableField<String> viewModelTitle = null;
        // viewModel.count.get()
        int viewModelCountGet = 0;
        // String.valueOf(viewModel.count.get())
        String viewModelCountText = null;
        // viewModel.count.get() == 0
        boolean countIsZero = false;
        // viewModel != null ? viewModel.count : null
        ObservableInt viewModelCount = null;
        // viewModel != null ? viewModel.title.get() : null
        String viewModelTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers count, new view model or full refresh. Example: a title-only change
                // gives 0x2, so this block and the badge update are skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel != null ? viewModel.count : null
                        viewModelCount = ((viewModel) != (null) ? viewModel.count : null);

                        // Observes the current count as local field 0, following the view model
                        // when it is replaced.
                        updateRegistration(0, viewModelCount);

                    if (viewModelCount != null) {
                        // read viewModel.count.get()
                        viewModelCountGet = viewModelCount.get();
                    }

                    // With no view model or no count the value stays 0, so the badge reads "0" and
                    // is hidden. Example: count 3 gives "3" with visibility 0, and count 0 gives
                    // "0" with visibility 4.
                    viewModelCountText = String.valueOf(viewModelCountGet);

                    // read viewModel.count.get() == 0
                    countIsZero = (viewModelCountGet) == (0);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(countIsZero) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // 4 is View.INVISIBLE
                        badgeVisibility = ((countIsZero) ? (4) : (0));
                }
                // 0xe covers title, new view model or full refresh.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel != null ? viewModel.title : null
                        viewModelTitle = ((viewModel) != (null) ? viewModel.title : null);

                        // Observes the title as local field 1; with no view model the title text
                        // is set to null.
                        updateRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, viewModelCountText);
            this.badgeView.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
