/*
 * Gives typed access to the fragment_gamepad layout: its GameGalleryView plus a bindable
 * GamePadViewModel. Callers read the model through getViewModel. setViewModel is abstract, so the
 * concrete subclass decides how a new model is stored and when the views refresh. The inflate
 * overloads build the binding by inflating the layout, and the bind overloads attach it to an
 * already inflated view. Each overload that lacks a component forwards DataBindingUtil's default
 * one.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.gamepad.GamePadViewModel;
import com.talsavia.ptmobile2.view.GameGalleryView;

/**
 * Base binding for fragment_gamepad: the gallery of gamepad games, filled from the view model's
 * board walls.
 */
public abstract class FragmentGamepadBinding extends ViewDataBinding {
    /**
     * Assigned once from the constructor argument; the subclass supplies the view it located in
     * the layout.
     */
    @NonNull
    public final GameGalleryView gallery;

    /**
     * Stays null until a subclass stores a model. getViewModel hands it back unchanged, so callers
     * must handle null.
     */
    @Bindable
    protected GamePadViewModel mViewModel;

    protected FragmentGamepadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            GameGalleryView gallery) {
        super(bindingComponent, root, localFieldCount);
        this.gallery = gallery;
    }

    /**
     * Implemented by the concrete subclass; this class only reads the stored model back.
     */
    public abstract void setViewModel(@Nullable GamePadViewModel viewModel);

    @Nullable
    public GamePadViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGamepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGamepadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every inflate path ends here or in the parentless overload below. Both pass the
        // fragment_gamepad layout id to DataBindingUtil.
        return DataBindingUtil.<FragmentGamepadBinding>inflate(inflater, R.layout.fragment_gamepad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGamepadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGamepadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentGamepadBinding>inflate(inflater, R.layout.fragment_gamepad, null, false, bindingComponent);
    }

    public static FragmentGamepadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the base class's bind, which reuses a binding already stored on the view or
     * creates one for the given layout.
     */
    public static FragmentGamepadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from fragment_gamepad.
        return (FragmentGamepadBinding)bind(bindingComponent, view, R.layout.fragment_gamepad);
    }
}
