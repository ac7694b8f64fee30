/*
 * Declares the views and the view-model variable of layout_comment_top, and leaves the binding
 * logic to a subclass such as CommentGameBinding. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id. The overloads without a component argument use
 * DataBindingUtil's default component. bindView attaches a binding to a view already inflated from
 * the same layout.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.detail.AppDetailViewModel;
import com.talsavia.ptmobile2.view.XRatingBar;

public abstract class CommentTopBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final Button btnCommentGame;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ProgressBar progressBar4;
    @NonNull
    public final ProgressBar progressBar5;
    @NonNull
    public final RadioButton radioComment1;
    @NonNull
    public final RadioButton radioComment2;
    @NonNull
    public final RadioGroup radioGroupComment;
    @NonNull
    public final TextView textCommentNum;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final XRatingBar ratingBar1;
    @NonNull
    public final XRatingBar ratingBar2;
    @NonNull
    public final XRatingBar ratingBar3;
    @NonNull
    public final XRatingBar ratingBar4;
    @NonNull
    public final XRatingBar ratingBar5;
    // variables
    @Bindable
    protected AppDetailViewModel mViewModel;
    /**
     * localFieldCount is the number of observable slots the subclass registers through
     * updateRegistration; CommentGameBinding passes 6. The view arguments arrive already cast from
     * the mapped array, and they must come in this order.
     */
    protected CommentTopBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                int localFieldCount, Button btnCommentGame, ProgressBar progressBar1,
                                ProgressBar progressBar2, ProgressBar progressBar3, ProgressBar progressBar4,
                                ProgressBar progressBar5, RadioButton radioComment1, RadioButton radioComment2,
                                RadioGroup radioGroupComment, TextView textCommentNum, TextView textTitle,
                                XRatingBar ratingBar1, XRatingBar ratingBar2, XRatingBar ratingBar3,
                                XRatingBar ratingBar4, XRatingBar ratingBar5) {
        super(bindingComponent, root, localFieldCount);
        this.btnCommentGame = btnCommentGame;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.progressBar4 = progressBar4;
        this.progressBar5 = progressBar5;
        this.radioComment1 = radioComment1;
        this.radioComment2 = radioComment2;
        this.radioGroupComment = radioGroupComment;
        this.textCommentNum = textCommentNum;
        this.textTitle = textTitle;
        this.ratingBar1 = ratingBar1;
        this.ratingBar2 = ratingBar2;
        this.ratingBar3 = ratingBar3;
        this.ratingBar4 = ratingBar4;
        this.ratingBar5 = ratingBar5;
    }

    @NonNull
    public static CommentTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the new root gets no layout params
        // from a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommentTopBinding>inflate(inflater, R.layout.layout_comment_top, null, false, bindingComponent);
    }

    @NonNull
    public static CommentTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root. With it false, root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommentTopBinding>inflate(inflater, R.layout.layout_comment_top, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public AppDetailViewModel getViewModel() {
        // Returns whatever the last setViewModel stored, or null before any call.
        return mViewModel;
    }

    /**
     * CommentGameBinding stores the model in mViewModel and marks it dirty, so the next
     * executeBindings re-reads every observed field.
     */
    public abstract void setViewModel(@Nullable AppDetailViewModel ViewModel);

    public static CommentTopBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommentTopBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates a binding for a view already inflated from layout_comment_top, using the given
        // component.
        return (CommentTopBinding) bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_comment_top);
    }


}
