/*
 * Declares the binding type for the change-avatar layout and exposes its grid view as a field.
 * Static inflate overloads create a binding by inflating R.layout.activity_change_avatar. Static
 * bind overloads attach one to a view that is already inflated. Every overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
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
import android.widget.GridView;

import com.talsavia.ptmobile2.R;

public abstract class ActivityChangeAvatarBinding extends ViewDataBinding{
    @NonNull
    public final GridView gridView;

    protected ActivityChangeAvatarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        GridView gridView
    ){
        // The base class gets the component, the root and the count of observed fields before the
        // view field is stored.
        super(_bindingComponent,_root,_localFieldCount);
        this.gridView=gridView;
    }
    @NonNull
    public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent component){
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy.
        return (ActivityChangeAvatarBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_avatar,null,false,component);
    }

    @NonNull
    public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot){
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable DataBindingComponent component){
        // Passes root and attachToRoot through to DataBindingUtil.inflate unchanged; the cast
        // expects the generated binding for this layout.
        return (ActivityChangeAvatarBinding) DataBindingUtil.inflate(inflater,R.layout.activity_change_avatar,root,attachToRoot,component);
    }

    public static ActivityChangeAvatarBinding bind(@NonNull View view){
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeAvatarBinding bind(@NonNull View view,@Nullable DataBindingComponent component){
        // The layout id lets the base bind call check that the view came from
        // activity_change_avatar before the result is cast.
        return (ActivityChangeAvatarBinding)bind(component,view,R.layout.activity_change_avatar);
    }
}
