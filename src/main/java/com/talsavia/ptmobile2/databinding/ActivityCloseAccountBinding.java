/*
 * Declares the binding type for the close-account layout. It exposes a button, a check box, two
 * relative layouts and a success text view as final fields. Static inflate overloads create the
 * binding from R.layout.activity_close_account, and static bind overloads attach one to an
 * existing view. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the overload that takes one.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public abstract class ActivityCloseAccountBinding extends ViewDataBinding{
    @NonNull
    public final Button button;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RelativeLayout initLayout;
    @NonNull
    public final RelativeLayout successLayout;
    @NonNull
    public final TextView successText;

    protected ActivityCloseAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button button
        ,CheckBox checkBox
        ,RelativeLayout initLayout
        ,RelativeLayout successLayout
        ,TextView successText
    ){
        // The base constructor runs first; the five view fields are then assigned in the same
        // order as the parameters.
        super(_bindingComponent,_root,_localFieldCount);
        this.button=button;
        this.checkBox=checkBox;
        this.initLayout=initLayout;
        this.successLayout=successLayout;
        this.successText=successText;

    }
    @NonNull
    public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent component){
        // Inflates with a null parent and attachToRoot false, so the returned root is not yet in
        // any hierarchy.
        return (ActivityCloseAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_close_account,null,false,component);
    }

    @NonNull
    public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot){
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable DataBindingComponent component){
        // root and attachToRoot go straight to DataBindingUtil.inflate; the cast assumes the
        // generated binding for this layout.
        return (ActivityCloseAccountBinding) DataBindingUtil.inflate(inflater,R.layout.activity_close_account,root,attachToRoot,component);
    }

    public static ActivityCloseAccountBinding bind(@NonNull View view){
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCloseAccountBinding bind(@NonNull View view,@Nullable DataBindingComponent component){
        // Passing the layout id lets the base bind call check that the view was inflated from
        // activity_close_account.
        return (ActivityCloseAccountBinding)bind(component,view,R.layout.activity_close_account);
    }
}
