/*
 * Gives typed access to the activity_login layout, exposing fourteen of its views as public final
 * fields, among them a SimpleSwitcher, so that screen code can reach them without looking up ids.
 * The static factories either inflate that layout or wrap an existing tree of it through
 * DataBindingUtil, and all of them pass the same layout id. The class declares no bindable
 * variables. LoginBindingImpl fills the fields through the protected constructor and keeps a few
 * other views, such as the back image, private.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.view.SimpleSwitcher;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonLogin;
    @NonNull
    public final Button buttonRegister;
    @NonNull
    public final EditText editTextPassword;
    @NonNull
    public final EditText editTextUsername;
    @NonNull
    public final ImageView imageViewQq;
    @NonNull
    public final ImageView imageViewWeibo;
    @NonNull
    public final ImageView imageViewWechat;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final SimpleSwitcher switcher;
    @NonNull
    public final TextView textViewForget;
    @NonNull
    public final TextView textViewHint;
    @NonNull
    public final TextView textViewHintPassword;
    @NonNull
    public final TextView textViewHintUsername;
    @NonNull
    public final TextView textViewRegister;
    /**
     * Parameters are assigned to fields in order. Several share a type, such as five TextViews and
     * two EditTexts, so a subclass that mixes up two of them still compiles but hands each field
     * the wrong view.
     */
    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button buttonLogin, Button buttonRegister, EditText editTextPassword, EditText editTextUsername,
            ImageView imageViewQq, ImageView imageViewWeibo, ImageView imageViewWechat, LinearLayout layoutButtons,
            SimpleSwitcher switcher, TextView textViewForget, TextView textViewHint, TextView textViewHintPassword,
            TextView textViewHintUsername, TextView textViewRegister) {
        // localFieldCount sizes the base class's table of observed objects; LoginBindingImpl
        // passes 0 because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.buttonLogin = buttonLogin;
        this.buttonRegister = buttonRegister;
        this.editTextPassword = editTextPassword;
        this.editTextUsername = editTextUsername;
        this.imageViewQq = imageViewQq;
        this.imageViewWeibo = imageViewWeibo;
        this.imageViewWechat = imageViewWechat;
        this.layoutButtons = layoutButtons;
        this.switcher = switcher;
        this.textViewForget = textViewForget;
        this.textViewHint = textViewHint;
        this.textViewHintPassword = textViewHintPassword;
        this.textViewHintUsername = textViewHintUsername;
        this.textViewRegister = textViewRegister;
    }
    
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component from DataBindingUtil, which may be null, and delegates to
        // the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Null parent and attachToRoot false leave the inflated root detached, so the caller
        // attaches getRoot() itself.
        return DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds only the default component before reaching the general overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout parameters for the inflated root; attachToRoot decides
        // whether the new tree is also added to it.
        return DataBindingUtil.<LoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from activity_login rather than inflating a new one; the
    // cast assumes the binding found for that layout id is a LoginBinding.
    return (LoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
