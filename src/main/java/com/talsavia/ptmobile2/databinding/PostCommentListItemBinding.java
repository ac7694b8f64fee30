/*
 * Declares the view-holder base for one comment row in a post's comment list. It keeps final
 * references to the row's layouts, icons and text views, along with the bound comment and its item
 * view model. The static inflate overloads inflate layout_post_comment_list_item through
 * DataBindingUtil, using the default binding component when none is given. bindView attaches a
 * binding to a view already inflated from that layout. The setters are abstract, so
 * PostCommentListItemBindingImpl decides how a new comment or view model reaches the views.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.talsavia.ptmobile2.ui.community.tabs.CommentItemViewModel;

abstract public class PostCommentListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.support.constraint.ConstraintLayout replyLayout;
    @NonNull
    public final android.support.constraint.ConstraintLayout actionLayout;
    @NonNull
    public final android.widget.ImageView replyIcon;
    @NonNull
    public final android.widget.ImageView authorIcon;
    /**
     * getComment exposes this field, and only the subclass's setComment assigns it, flagging a
     * rebind at the same time.
     */
    @Bindable
    protected com.talsavia.ptmobile2.bean.CommunityBean.PostComment mComment;
    @Bindable
    protected CommentItemViewModel mViewModel;
    /**
     * This is the binding of an included image-grid layout, not a plain view, and the constructor
     * registers it as a contained binding.
     */
    @NonNull
    public final CommunityNineImageBinding nineImages;
    @NonNull
    public final TextView allRepliesText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView authorName;
    @NonNull
    public final TextView replyContent;
    @NonNull
    public final TextView replyCountText;
    @NonNull
    public final TextView dateText;

    /**
     * _localFieldCount tells the base class how many observable slots this binding may watch. The
     * views arrive already located and cast by the subclass.
     */
    protected PostCommentListItemBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout replyLayout
        , android.support.constraint.ConstraintLayout actionLayout
        , android.widget.ImageView replyIcon
        , android.widget.ImageView authorIcon
        , CommunityNineImageBinding nineImages
        , TextView allRepliesText
        , TextView contentText
        , TextView likeText
        , TextView authorName
        , TextView replyContent
        , TextView replyCountText
        , TextView dateText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyLayout = replyLayout;
        this.actionLayout = actionLayout;
        this.replyIcon = replyIcon;
        this.authorIcon = authorIcon;
        this.nineImages = nineImages;
        // Links the included grid binding to this one as its parent, so the grid takes part in
        // this row's binding passes instead of standing alone.
        setContainedBinding(this.nineImages);
        this.allRepliesText = allRepliesText;
        this.contentText = contentText;
        this.likeText = likeText;
        this.authorName = authorName;
        this.replyContent = replyContent;
        this.replyCountText = replyCountText;
        this.dateText = dateText;
    }
    /**
     * Implementations store the comment and schedule a rebind. Null is accepted and clears the
     * comment-driven views on the next pass.
     */
    public abstract void setComment(@Nullable com.talsavia.ptmobile2.bean.CommunityBean.PostComment comment);
    @Nullable
    public com.talsavia.ptmobile2.bean.CommunityBean.PostComment getComment() {
        return mComment;
    }
    public abstract void setViewModel(@Nullable CommentItemViewModel viewModel);
    @Nullable
    public CommentItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PostCommentListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostCommentListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return android.databinding.DataBindingUtil.<PostCommentListItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_post_comment_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static PostCommentListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PostCommentListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Unless attachToRoot is true, root only supplies layout params; when it is true, the
        // inflated row is added to root.
        return android.databinding.DataBindingUtil.<PostCommentListItemBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_post_comment_list_item, root, attachToRoot, bindingComponent);
    }
    public static PostCommentListItemBinding bindView(@NonNull android.view.View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PostCommentListItemBinding bindView(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts whatever bind returns for this layout id, so the view is expected to be the root
        // of a layout_post_comment_list_item inflation.
        return (PostCommentListItemBinding)bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_post_comment_list_item);
    }

}
