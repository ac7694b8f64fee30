/*
 * Declares the view fields and the comment variable for the activity_comment_to_game_acivity
 * layout, and offers static inflate and bind helpers that return the binding for that layout. The
 * constructor only stores the five views it is given. Filling them and supplying setComment are
 * left to a subclass.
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
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.detail.PostCommentViewModel;

public abstract class CommentToGameActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final TextView publishView;
    // variables
    @Bindable
    protected PostCommentViewModel comment;

    // methods
    protected CommentToGameActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View divider, EditText etContent, RatingBar rb, Toolbar toolbar, TextView tvSubmit) {
        // localFieldCount is the number of observable slots the subclass will watch.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.etContent = etContent;
        // The rb and tvSubmit arguments are stored as ratingBar and publishView.
        this.ratingBar = rb;
        this.toolbar = toolbar;
        this.publishView = tvSubmit;
    }

    public abstract void setComment(@Nullable PostCommentViewModel comment);

    @Nullable
    public PostCommentViewModel getComment() {
        return comment;
    }

    /**
     * Overloads without a DataBindingComponent pass DataBindingUtil's default component.
     */
    @NonNull
    public static CommentToGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given and attachToRoot is false, so the layout's root view is created detached
     * and the caller must add it to a view tree.
     */
    @NonNull
    public static CommentToGameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CommentToGameActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_to_game_acivity, null, false, bindingComponent);
    }

    @NonNull
    public static CommentToGameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout parameters; attachToRoot decides whether the new view is
     * also added to it.
     */
    @NonNull
    public static CommentToGameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommentToGameActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_comment_to_game_acivity, root, attachToRoot, bindingComponent);
    }

    public static CommentToGameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout. The layout id selects which binding class is
     * created, which is why the cast matches.
     */
    public static CommentToGameActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommentToGameActivityBinding) bind(bindingComponent, view, R.layout.activity_comment_to_game_acivity);
    }
}
