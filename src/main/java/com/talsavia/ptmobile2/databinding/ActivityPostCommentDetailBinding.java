/*
 * Abstract binding for the post comment detail layout. It exposes an overlay view, a relative
 * layout, a recycler view, a toolbar and two text views, plus a bindable
 * PostCommentDetailViewModel whose setter is left to a subclass. Each inflate overload resolves to
 * DataBindingUtil.inflate with activity_post_comment_detail, using the default component when none
 * is given. The bind overloads wrap a view already inflated from that layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.PostCommentDetailViewModel;
import com.talsavia.ptmobile2.view.XRecyclerView;

/**
 * Each view field is final and assigned exactly once in the constructor, from the views a concrete
 * subclass has mapped.
 */
public abstract class ActivityPostCommentDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View overlay;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    // variables
    @Bindable
    protected PostCommentDetailViewModel viewModel;

    // constructor
    protected ActivityPostCommentDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                               View overlay, RelativeLayout relativeLayout, XRecyclerView recyclerView, Toolbar toolbar, TextView firstText, TextView secondText
    ) {
        // localFieldCount is the number of observable fields the concrete subclass registers.
        super(bindingComponent, root, localFieldCount);
        // The six views are stored in the same order as the constructor parameters, so a subclass
        // must pass them in that order.
        this.overlay = overlay;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.firstText = firstText;
        this.secondText = secondText;
    }


    // inflate
    @NonNull
    public static ActivityPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // A null parent and attachToRoot false leave the caller to add the returned root to a
        // container.
        return (ActivityPostCommentDetailBinding)DataBindingUtil.<ActivityPostCommentDetailBinding>inflate(inflater, R.layout.activity_post_comment_detail, null, false, component);
    }
    @NonNull
    public static ActivityPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPostCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable DataBindingComponent component) {
        // The cast narrows the generic result of DataBindingUtil.inflate to this binding type.
        return (ActivityPostCommentDetailBinding)DataBindingUtil.<ActivityPostCommentDetailBinding>inflate(inflater, R.layout.activity_post_comment_detail, root, attachToRoot, component);
    }

    // bind
    public static ActivityPostCommentDetailBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPostCommentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an activity_post_comment_detail layout, because that layout
        // id is passed here.
        return (ActivityPostCommentDetailBinding)bind(component, view, R.layout.activity_post_comment_detail);
    }

    // variables setter and getter
    @Nullable
    public PostCommentDetailViewModel getViewModel() {
        // Returns null until a view model has been set.
        return viewModel;
    }
    /**
     * The subclass decides whether storing the model also marks flags and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PostCommentDetailViewModel viewModel);

}
