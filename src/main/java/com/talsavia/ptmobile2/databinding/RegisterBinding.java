/*
 * Gives typed access to thirteen views of R.layout.activity_register: five EditTexts, six
 * TextViews, a LinearLayout and a Button. Callers obtain it through the static inflate overloads,
 * which create new views, or through bind, which wraps views already inflated from that layout.
 * Either way the data binding library constructs a concrete subclass, RegisterBindingImpl in this
 * package, and passes the views to the protected constructor. Views the subclass keeps privately,
 * such as its clickable ImageView, are not exposed here.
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

public abstract class RegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final EditText etBindCode;
    @NonNull
    public final EditText etBindPhone;
    @NonNull
    public final EditText etBindPwd;
    @NonNull
    public final EditText etBindPwdAgain;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final LinearLayout llCode;
    @NonNull
    public final TextView tvHintBindPhone;
    @NonNull
    public final TextView tvHintCode;
    @NonNull
    public final TextView tvHintPwd;
    @NonNull
    public final TextView tvHintPwdAgain;
    @NonNull
    public final TextView tvHintUsername;
    @NonNull
    public final TextView tvSendCode;
    /**
     * Stores the views in parameter order. The five EditTexts share a type, so passing two of them
     * in the wrong order would still compile but swap the fields.
     */
    protected RegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnRegister, EditText etBindCode, EditText etBindPhone, EditText etBindPwd
        , EditText etBindPwdAgain, EditText etUsername, LinearLayout llCode, TextView tvHintBindPhone
        , TextView tvHintCode, TextView tvHintPwd, TextView tvHintPwdAgain, TextView tvHintUsername
        , TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etBindCode = etBindCode;
        this.etBindPhone = etBindPhone;
        this.etBindPwd = etBindPwd;
        this.etBindPwdAgain = etBindPwdAgain;
        this.etUsername = etUsername;
        this.llCode = llCode;
        this.tvHintBindPhone = tvHintBindPhone;
        this.tvHintCode = tvHintCode;
        this.tvHintPwd = tvHintPwd;
        this.tvHintPwdAgain = tvHintPwdAgain;
        this.tvHintUsername = tvHintUsername;
        this.tvSendCode = tvSendCode;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and with attachToRoot false, so the caller receives a detached
        // root and must attach it, for instance through setContentView.
        return (RegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false, component);
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // If attachToRoot is true, the inflated layout is added to root; the returned binding is
        // the one for the layout's own root view.
        return (RegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, component);
    }
    public static RegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_register instead of inflating again; the
        // cast expects that layout id to map to this binding type.
        return (RegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
