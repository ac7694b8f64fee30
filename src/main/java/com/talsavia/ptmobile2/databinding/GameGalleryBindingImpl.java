/*
 * Binds a GamePadViewModel's boardWalls list to a GameGalleryView that sits inside the root
 * FrameLayout. A bit field records what changed. Flag 0x1 means the observed boardWalls field
 * changed, 0x2 means a new view model was set, and 0x4 means a full invalidation. setViewModel,
 * onFieldChange and invalidateAll set these bits, and executeBindings takes and clears them under
 * the object lock before pushing the current list to the gallery. The boardWalls listener is
 * registered again on each bind, so setting a new view model moves the listener to the new model's
 * field.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class GameGalleryBindingImpl extends FragmentGamepadBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x4 before
     * the first bind.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout container;

    public GameGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the inflated tree: the FrameLayout at index 0 and
        // the gallery at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)); }

    private GameGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by executeBindings for the boardWalls observable.
        super(bindingComponent, root, 1
                , (com.talsavia.ptmobile2.view.GameGalleryView) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.gallery.setTag(null);
        setRootTag(root);
        // Requests the first bind, so the gallery receives data even if no view model is ever set;
        // in that case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed; the result only turns false after
            // executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is accepted, the same id setViewModel passes to notifyPropertyChanged; a
        // non-null value of another type throws ClassCastException.
        if (23 == variableId) {
            setViewModel((com.talsavia.ptmobile2.ui.gamepad.GamePadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talsavia.ptmobile2.ui.gamepad.GamePadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 makes the next bind read the new model's boardWalls even if that list
            // itself never reports a change.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the boardWalls field registered in executeBindings; any other slot
                // reports no change.
                return onChangeBoardWalls((android.databinding.ObservableField<java.util.List<com.talsavia.ptmobile2.bean.FrontBean.BoardWall>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoardWalls(android.databinding.ObservableField<java.util.List<com.talsavia.ptmobile2.bean.FrontBean.BoardWall>> ViewModelBoardWalls, int fieldId) {
        // Only field id 0 sets flag 0x1 and returns true, which triggers a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives while
            // binding is running stays set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talsavia.ptmobile2.ui.gamepad.GamePadViewModel viewModel = mViewModel;
        java.util.List<com.talsavia.ptmobile2.bean.FrontBean.BoardWall> viewModelBoardWallsGet = null;
        android.databinding.ObservableField<java.util.List<com.talsavia.ptmobile2.bean.FrontBean.BoardWall>> viewModelBoardWalls = null;

        // The mask 0x7 covers all three flags, so any change re-reads the list; for example, after
        // setViewModel alone, 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.boardWalls
                    viewModelBoardWalls = viewModel.boardWalls;
                }
                // When the model is null, null is registered, which drops the listener on any
                // earlier boardWalls field.
                updateRegistration(0, viewModelBoardWalls);


                if (viewModelBoardWalls != null) {
                    // read viewModel.boardWalls.get()
                    viewModelBoardWallsGet = viewModelBoardWalls.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The gallery receives null when either the model or its boardWalls field is null.
            this.gallery.setData(viewModelBoardWallsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.boardWalls
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
