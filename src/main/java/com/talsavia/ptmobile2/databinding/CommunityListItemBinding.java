/*
 * Declares the public view references and the bindable presenter for the community list item
 * layout, leaving setPresenter to a subclass. The constructor stores each view passed in and
 * registers the nested header binding as contained in this one. The static inflate and bind
 * methods all resolve to R.layout.layout_community_list_item, using DataBindingUtil's default
 * component when none is passed.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter;

public abstract class CommunityListItemBinding extends ViewDataBinding {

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
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llStats;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the post item last passed to setPresenter; null until one is set, and read during
     * binding and click handling.
     */
    @Bindable
    protected CommunityPresenter.PostItem mPresenter;

    protected CommunityListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CommunityItemHeadBinding headBinding,
        ImageView ivComment,
        ImageView ivIcon,
        ImageView ivLike,
        ImageView ivMore,
        ImageView ivShare,
        LinearLayout llFooter,
        LinearLayout llStats,
        TextView tvAuthor,
        TextView tvContent,
        TextView tvCount,
        TextView tvTime,
        TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.headBinding = headBinding;
        // Registering the header as a contained binding ties its life to this binding, and the
        // subclass also forwards invalidation and pending checks to it.
        setContainedBinding(this.headBinding);
        this.ivComment = ivComment;
        this.ivIcon = ivIcon;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.llFooter = llFooter;
        this.llStats = llStats;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation shown stores the value in mPresenter, sets a dirty bit and requests a
     * rebind; getPresenter only returns the stored field.
     */
    public abstract void setPresenter(@Nullable CommunityPresenter.PostItem Presenter);

    @Nullable
    public CommunityPresenter.PostItem getPresenter() {
        return mPresenter;
    }

    /**
     * With attachToRoot true the inflated row is added to root; otherwise root only supplies
     * layout params.
     */
    @NonNull
    public static CommunityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommunityListItemBinding>inflate(inflater, R.layout.layout_community_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunityListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the row is not attached and no parent layout params apply.
     */
    @NonNull
    public static CommunityListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommunityListItemBinding>inflate(inflater, R.layout.layout_community_list_item, null, false, bindingComponent);
    }
    public static CommunityListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from layout_community_list_item.
     */
    public static CommunityListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommunityListItemBinding) bind(bindingComponent, view, R.layout.layout_community_list_item);
    }
}
