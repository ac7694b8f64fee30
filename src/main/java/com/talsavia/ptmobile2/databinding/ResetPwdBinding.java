/*
 * Exposes eleven views of R.layout.activity_reset_pwd as typed fields: four EditTexts, five
 * TextViews, a LinearLayout and a Button. The static inflate methods create the views from that
 * layout, while bind wraps a view already inflated from it. In both cases the data binding library
 * builds a concrete subclass, such as ResetPwdBindingImpl, which passes the views to the protected
 * constructor. The fields are final, so they never change after construction.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public abstract class ResetPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText etBindPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwdAgain;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvHintCode;
    @NonNull
    public final TextView tvHintEtBindPhone;
    @NonNull
    public final TextView tvHintPwd;
    @NonNull
    public final TextView tvHintPwdAgain;
    @NonNull
    public final TextView tvSendCode;
    /**
     * Stores the views in parameter order. Several parameters share a type, so a swap would
     * compile silently and put the wrong view in a field.
     */
    protected ResetPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnOk, EditText etBindPhone, EditText etCode, EditText etPwd
        , EditText etPwdAgain, LinearLayout llContent, TextView tvHintCode, TextView tvHintEtBindPhone
        , TextView tvHintPwd, TextView tvHintPwdAgain, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etBindPhone = etBindPhone;
        this.etCode = etCode;
        this.etPwd = etPwd;
        this.etPwdAgain = etPwdAgain;
        this.llContent = llContent;
        this.tvHintCode = tvHintCode;
        this.tvHintEtBindPhone = tvHintEtBindPhone;
        this.tvHintPwd = tvHintPwd;
        this.tvHintPwdAgain = tvHintPwdAgain;
        this.tvSendCode = tvSendCode;
    }

    @NonNull
    public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the library's default component, which is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses no parent and does not attach, so the caller gets a detached root that still has to
        // be placed in a hierarchy.
        return (ResetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reset_pwd, null, false, component);
    }
    @NonNull
    public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the views are added to root; the binding returned is still that
        // of the layout's root view.
        return (ResetPwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
    }
    public static ResetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ResetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds views already inflated from activity_reset_pwd instead of creating new ones; the
        // cast expects that layout id to map to this binding type.
        return (ResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
    }
}
