/*
 * Shows the loading, content or error container according to the integer state of a
 * LoadingViewModel, and shows the model's error message in messageView. The observable state and
 * errorMessage are registered as local fields 0 and 1. Their changes arrive via onFieldChange and
 * set dirty bits 0x1 and 0x2, setBaseModel sets 0x4, and invalidateAll sets the full-rebind bit
 * 0x8. executeBindings reads those bits under the lock and recomputes only the affected values.
 * Only a full rebind attaches the error container's click listener, which leads to onItemClick.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.talsavia.ptmobile2.base.LoadingViewModel;

public class StatusBindingImpl extends LoadableLayoutBinding implements com.talsavia.ptmobile2.listener.ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public StatusBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 of the five-view array is the root FrameLayout; slots 1 to 4 go to the base
        // class's constructor with the casts shown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatusBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two registrations made in executeBindings, state as 0 and
        // errorMessage as 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.contentContainer.setTag(null);
        this.loadingContainer.setTag(null);
        this.errorContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.talsavia.ptmobile2.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-rebind bit alone, so the first
                // pass computes everything and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-rebind bit left by invalidateAll before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted, and the value must be a LoadingViewModel or null, or
        // the cast throws.
        if (23 == variableId) {
            setBaseModel((com.talsavia.ptmobile2.base.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseModel(@Nullable com.talsavia.ptmobile2.base.LoadingViewModel BaseModel) {
        this.baseModel = BaseModel;
        synchronized(this) {
            // Bit 0x4 lies in both read masks, so a new model re-reads and re-registers both state
            // and errorMessage.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the numbers passed to updateRegistration; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseModelState((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeBaseModelErrorMessage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseModelState(android.databinding.ObservableInt BaseModelState, int fieldId) {
        if (fieldId == 0) {
            // Only the state bit is set, so the next pass redoes visibility without rereading the
            // message.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseModelErrorMessage(android.databinding.ObservableField<java.lang.String> BaseModelErrorMessage, int fieldId) {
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
        // Because the flags are taken and cleared under the lock, a change arriving during this
        // pass sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentVisibility = 0;
        android.databinding.ObservableField<java.lang.String> baseModelErrorMessage = null;
        boolean isLoading = false;
        android.databinding.ObservableInt baseModelState = null;
        int baseModelStateGetValue = 0;
        java.lang.String baseModelErrorMessageGet = null;
        boolean isError = false;
        boolean isContent = false;
        com.talsavia.ptmobile2.base.LoadingViewModel baseModel = this.baseModel;
        int loadingVisibility = 0;
        int errorVisibility = 0;

        // Mask 0xd is state, model or full rebind; an error-message change alone (0x2) skips this
        // block and leaves visibility as it is.
        if ((dirtyFlags & 0xdL) != 0) {


                if (baseModel != null) {
                    // read baseModel.state
                    baseModelState = baseModel.state;
                }
                // Passing null when the model is missing removes the listener from a previous
                // model's state.
                updateRegistration(0, baseModelState);


                // With no model or no state the value read is 0; a value equal to none of the
                // three constants sets all three containers to GONE.
                if (baseModelState != null) {
                    // read baseModel.state.get()
                    baseModelStateGetValue = baseModelState.get();
                }


                // read baseModel.state.get() == 2
                isContent = (baseModelStateGetValue) == (LoadingViewModel.STATE_CONTENT);
                // read baseModel.state.get() == 1
                isLoading = (baseModelStateGetValue) == (LoadingViewModel.STATE_LOADING);
                // read baseModel.state.get() == 3
                isError = (baseModelStateGetValue) == (LoadingViewModel.STATE_ERROR);
            if((dirtyFlags & 0xdL) != 0) {
                if(isContent) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(isLoading) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(isError) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read state != 2 ? View.GONE : View.VISIBLE
                contentVisibility = ((baseModelStateGetValue) != (LoadingViewModel.STATE_CONTENT)) ? View.GONE : View.VISIBLE;
                // read state != 1 ? View.GONE : View.VISIBLE
                loadingVisibility = ((baseModelStateGetValue) != (LoadingViewModel.STATE_LOADING)) ? View.GONE : View.VISIBLE;
                // read state != 3 ? View.GONE : View.VISIBLE
                errorVisibility = ((baseModelStateGetValue) != (LoadingViewModel.STATE_ERROR)) ? View.GONE : View.VISIBLE;
        }
        // Mask 0xe is errorMessage, model or full rebind, so a state change alone leaves the
        // message text untouched.
        if ((dirtyFlags & 0xeL) != 0) {


                if (baseModel != null) {
                    // read baseModel.errorMessage
                    baseModelErrorMessage = baseModel.errorMessage;
                }
                updateRegistration(1, baseModelErrorMessage);


                // A null model or field leaves the message null, which the TextView shows as empty
                // text.
                if (baseModelErrorMessage != null) {
                    // read baseModel.errorMessage.get()
                    baseModelErrorMessageGet = baseModelErrorMessage.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // For example state 2 shows contentContainer and hides the other two containers.
            this.contentContainer.setVisibility(contentVisibility);
            this.loadingContainer.setVisibility(loadingVisibility);
            this.errorContainer.setVisibility(errorVisibility);
        }
        // The listener is attached once per full rebind; its number 1 is not checked in
        // onItemClick.
        if ((dirtyFlags & 0x8L) != 0) {

            this.errorContainer.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, baseModelErrorMessageGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // baseModel
        com.talsavia.ptmobile2.base.LoadingViewModel baseModel = this.baseModel;
        // baseModel != null
        boolean baseModelJavaLangObjectNull = false;



        baseModelJavaLangObjectNull = (baseModel) != (null);
        if (baseModelJavaLangObjectNull) {



            // A click on the error container calls load on the model; with no model set the
            // click does nothing.
            baseModel.load();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseModel.state
        flag 1 (0x2L): baseModel.errorMessage
        flag 2 (0x4L): baseModel
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): state != 3
        flag 5 (0x20L): state == 3
        flag 6 (0x40L): state != 1
        flag 7 (0x80L): state == 1
        flag 8 (0x100L): state != 2
        flag 9 (0x200L): state == 2
    flag mapping end*/
}
