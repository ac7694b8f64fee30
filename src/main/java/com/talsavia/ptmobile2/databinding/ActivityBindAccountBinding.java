/*
 * Gives typed access to the views of the activity_bind_account layout through sixteen public final
 * fields. It also offers static factories that either inflate that layout or wrap a view already
 * inflated from it. The constructor is protected, so objects of this type come from a subclass
 * that fills in the fields. The shorter inflate and bind overloads add DataBindingUtil's default
 * component and delegate to the fuller ones. No bindable variable is declared, so the binding
 * holds view references only and has no data setter.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public abstract class ActivityBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText editAccount;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editVerifyCode;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final RadioButton radioEmail;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView tipText;

  protected ActivityBindAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editAccount, EditText editPassword, EditText editVerifyCode,
      EditText editNickname, EditText editPhone, LinearLayout layoutAccount,
      LinearLayout layoutPhone, RadioButton radioPhone, RadioButton radioEmail,
      RadioGroup radioGroup, TextView titleText, TextView subtitleText, TextView hintText,
      TextView submitText, TextView errorText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccount = editAccount;
    this.editPassword = editPassword;
    this.editVerifyCode = editVerifyCode;
    this.editNickname = editNickname;
    this.editPhone = editPhone;
    this.layoutAccount = layoutAccount;
    this.layoutPhone = layoutPhone;
    this.radioPhone = radioPhone;
    this.radioEmail = radioEmail;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.submitText = submitText;
    this.errorText = errorText;
    this.tipText = tipText;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false. The returned root has no parent and no
   * layout params taken from one, so the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBindAccountBinding>inflate(inflater, R.layout.activity_bind_account, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, LayoutInflater takes layout params from it. attachToRoot then decides
   * whether the new view is also added to root; with a null root no params are applied.
   */
  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityBindAccountBinding>inflate(inflater, R.layout.activity_bind_account, root, attachToRoot, bindingComponent);
  }

  public static ActivityBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating it. The layout id tells the lookup which layout
   * the view was inflated from, and the cast assumes the result is this binding type.
   */
  public static ActivityBindAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBindAccountBinding)bind(bindingComponent, view, R.layout.activity_bind_account);
  }
}
