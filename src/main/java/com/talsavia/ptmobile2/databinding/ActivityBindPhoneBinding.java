/*
 * Gives typed access to the views of the activity_bind_phone layout, which are three EditText
 * inputs, four TextView labels and a LinearLayout button container. Static factories either
 * inflate that layout or attach to a view that is already inflated. Every factory ends in a
 * DataBindingUtil call with the same layout id. The overloads that take no component pass
 * DataBindingUtil's default one.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

/**
 * LayoutBinding for {@code activity_bind_phone.xml}.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor, so each one refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final EditText inputCode;
    @NonNull
    public final EditText inputPassword;
    @NonNull
    public final EditText inputPhone;
    @NonNull
    public final TextView labelHint;
    @NonNull
    public final TextView labelStatus;
    @NonNull
    public final TextView labelTip;
    @NonNull
    public final TextView labelTitle;

    /**
     * The parameters come in a different order from the field declarations, so each one is
     * assigned by name. localFieldCount is passed on so the base class can size its table of
     * observable slots.
     */
    protected ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText inputPhone
        , EditText inputCode
        , EditText inputPassword
        , LinearLayout buttonContainer
        , TextView labelTitle
        , TextView labelHint
        , TextView labelTip
        , TextView labelStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
        this.inputCode = inputCode;
        this.inputPassword = inputPassword;
        this.inputPhone = inputPhone;
        this.labelHint = labelHint;
        this.labelStatus = labelStatus;
        this.labelTip = labelTip;
        this.labelTitle = labelTitle;
    }

    /**
     * With a null parent and attachToRoot false, the inflated root is not added to any ViewGroup
     * and gets no layout params from a parent, so the caller must attach it.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root supplies layout params for the inflated view. When attachToRoot is true the view is
     * also added to root.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }
    /**
     * This uses the default component, the same as the no-component inflate overloads.
     */
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on DataBindingUtil returning a binding made for this layout id, either the
     * one already stored on the view or a new one.
     */
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindPhoneBinding)bind(bindingComponent, view, R.layout.activity_bind_phone);
    }
}
