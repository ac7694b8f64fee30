/*
 * Declares the binding type for the comment-detail layout. It exposes its button, divider, edit
 * text, layout, XRecyclerView and Toolbar as final fields, plus a bindable CommentDetailViewModel.
 * A subclass must implement setViewModel, while getViewModel only returns the stored reference.
 * Static inflate overloads create the binding from R.layout.activity_comment_detail, and static
 * bind overloads wrap an inflated view. Each overload without a component argument substitutes
 * DataBindingUtil.getDefaultComponent().
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.detail.CommentDetailViewModel;
import com.talsavia.ptmobile2.view.XRecyclerView;

public abstract class ActivityCommentDetailBinding extends ViewDataBinding{
    @NonNull
    public final Button button;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected CommentDetailViewModel viewModel;

    protected ActivityCommentDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Button button
        ,View divider
        ,EditText editText
        ,RelativeLayout layout
        ,XRecyclerView recyclerView
        ,Toolbar toolbar
    ){
        // The base constructor runs first, and the view fields are then assigned one to one from
        // the parameters.
        super(_bindingComponent,_root,_localFieldCount);
        this.button=button;
        this.divider=divider;
        this.editText=editText;
        this.layout=layout;
        this.recyclerView=recyclerView;
        this.toolbar=toolbar;

    }
    /**
     * Abstract because storing the model and scheduling the rebind that uses it are left to the
     * subclass.
     */
    public abstract void setViewModel(@Nullable CommentDetailViewModel viewModel);
    @Nullable
    public CommentDetailViewModel getViewModel() {
        return viewModel;
    }
    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable DataBindingComponent component){
        // Inflates with no parent and no attachment; the caller must place the root itself.
        return (ActivityCommentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_detail,null,false,component);
    }

    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot){
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,@Nullable DataBindingComponent component){
        // root and attachToRoot are forwarded unchanged, and the cast assumes the generated
        // binding for this layout.
        return (ActivityCommentDetailBinding) DataBindingUtil.inflate(inflater,R.layout.activity_comment_detail,root,attachToRoot,component);
    }

    public static ActivityCommentDetailBinding bind(@NonNull View view){
        return bind(view,DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommentDetailBinding bind(@NonNull View view,@Nullable DataBindingComponent component){
        // The layout id lets the base bind call verify the view's layout before the cast.
        return (ActivityCommentDetailBinding)bind(component,view,R.layout.activity_comment_detail);
    }
}
