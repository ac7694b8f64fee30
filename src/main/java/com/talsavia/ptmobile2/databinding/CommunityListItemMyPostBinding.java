/*
 * Declares view references for the my-post community list item layout: the nested header binding,
 * icon views, texts, a root ConstraintLayout and a NiceVideoPlayer, plus the bindable presenter. A
 * subclass supplies setPresenter and the binding work. The static inflate and bind methods all
 * target R.layout.layout_community_list_item_my_post, using DataBindingUtil's default component
 * when none is given.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;
import com.sendtion.xrichtext.video.NiceVideoPlayer;

public abstract class CommunityListItemMyPostBinding extends ViewDataBinding {

    @NonNull
    public final CommunityItemHeadBinding headBinding;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Public so callers can reach the player directly; nothing here configures it.
     */
    @NonNull
    public final NiceVideoPlayer videoPlayer;

    @Bindable
    protected CommunityPresenter.PostItem mPresenter;

    /**
     * Two roots are in play: the View parameter named root goes to the superclass as the binding
     * root, while the root field takes the rootLayout argument. The parameter order puts
     * videoPlayer before the texts, unlike the field order, so arguments must follow this
     * signature.
     */
    protected CommunityListItemMyPostBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CommunityItemHeadBinding headBinding,
        ImageView ivComment,
        ImageView ivIcon,
        ImageView ivLike,
        ImageView ivMore,
        ImageView ivShare,
        ConstraintLayout rootLayout,
        NiceVideoPlayer videoPlayer,
        TextView tvAuthor,
        TextView tvCount,
        TextView tvTime,
        TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.headBinding = headBinding;
        // As in the plain list item binding, the header is registered as contained so it is tied
        // to this binding.
        setContainedBinding(this.headBinding);
        this.ivComment = ivComment;
        this.ivIcon = ivIcon;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.root = rootLayout;
        this.tvAuthor = tvAuthor;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
    }

    /**
     * The subclass decides how the presenter maps onto these views; getPresenter returns whatever
     * it last stored there, or null.
     */
    public abstract void setPresenter(@Nullable CommunityPresenter.PostItem Presenter);

    @Nullable
    public CommunityPresenter.PostItem getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static CommunityListItemMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityListItemMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommunityListItemMyPostBinding>inflate(inflater, R.layout.layout_community_list_item_my_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunityListItemMyPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityListItemMyPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the row is not attached and no parent layout params apply.
        return DataBindingUtil.<CommunityListItemMyPostBinding>inflate(inflater, R.layout.layout_community_list_item_my_post, null, false, bindingComponent);
    }
    public static CommunityListItemMyPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CommunityListItemMyPostBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from layout_community_list_item_my_post.
        return (CommunityListItemMyPostBinding) bind(bindingComponent, view, R.layout.layout_community_list_item_my_post);
    }
}
