/*
 * Declares the binding type for the change-nickname layout, exposing an edit text and a hint text
 * view. Static inflate overloads inflate R.layout.activity_change_nick_name into a new binding.
 * Static bind overloads wrap a view that has already been inflated. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to the overload that takes
 * one.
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
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public abstract class ActivityChangeNickNameBinding extends ViewDataBinding{
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView hintText;

    protected ActivityChangeNickNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText editText
        ,TextView hintText
    ){
        // The base class is set up with the component, the root and the observed field count
        // before the two view fields are assigned.
        super(_bindingComponent,_root,_localFieldCount);
        this.editText=editText;
        this.hintText=hintText;

    }
    @NonNull
    public static ActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent component){
        // Inflates with a null parent and no attachment; the caller places the root itself.
        return (ActivityChangeNickNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_nick_name,null,false,component);
    }

    @NonNull
    public static ActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot){
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeNickNameBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable DataBindingComponent component){
        // Forwards root and attachToRoot to DataBindingUtil.inflate; the cast assumes the
        // generated binding for this layout is returned.
        return (ActivityChangeNickNameBinding) DataBindingUtil.inflate(inflater,R.layout.activity_change_nick_name,root,attachToRoot,component);
    }

    public static ActivityChangeNickNameBinding bind(@NonNull View view){
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChangeNickNameBinding bind(@NonNull View view,@Nullable DataBindingComponent component){
        // The layout id lets the base bind call confirm the view's layout before the cast.
        return (ActivityChangeNickNameBinding)bind(component,view,R.layout.activity_change_nick_name);
    }
}
