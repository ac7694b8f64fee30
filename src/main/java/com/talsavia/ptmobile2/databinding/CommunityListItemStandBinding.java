/*
 * Declares the typed view holder for the layout_community_list_item_stand layout and stores the
 * PostItem it shows, leaving setViewModel to subclasses. It exposes the layout's named child views
 * as final fields, including the included head layout's binding. Every static inflate and bind
 * factory passes that layout id to DataBindingUtil and uses the default DataBindingComponent when
 * none is given. The constructor does no lookups of its own: it stores the views it is handed and
 * attaches the head binding.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class CommunityListItemStandBinding extends ViewDataBinding {
    @NonNull
    public final com.talsavia.ptmobile2.databinding.CommunityItemHeadBinding headBinding;
    @NonNull
    public final android.widget.ImageView ivAuthorIcon;
    @NonNull
    public final android.widget.ImageView ivImage1;
    @NonNull
    public final android.widget.ImageView ivImage2;
    @NonNull
    public final android.widget.ImageView ivImage3;
    @NonNull
    public final android.widget.ImageView ivIcon2;
    @NonNull
    public final android.support.constraint.ConstraintLayout llImage;
    @NonNull
    public final com.sendtion.xrichtext.video.NiceVideoPlayer videoPlayer;
    @NonNull
    public final android.widget.TextView tvTopic;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvLikeCount;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem mViewModel;

    /**
     * _localFieldCount sizes the table of observed-field slots in the superclass; each view
     * argument is already resolved by the caller.
     */
    protected CommunityListItemStandBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.talsavia.ptmobile2.databinding.CommunityItemHeadBinding headBinding
        , android.widget.ImageView ivAuthorIcon
        , android.widget.ImageView ivImage1
        , android.widget.ImageView ivImage2
        , android.widget.ImageView ivImage3
        , android.widget.ImageView ivImage
        , android.support.constraint.ConstraintLayout llImage
        , com.sendtion.xrichtext.video.NiceVideoPlayer videoPlayer
        , android.widget.TextView tvTopic
        , android.widget.TextView tvContent
        , android.widget.TextView tvLikeCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBinding = headBinding;
        // Ties the included binding to this one. It needs the field assigned first, since the
        // field itself is what gets passed.
        setContainedBinding(this.headBinding);
        this.ivAuthorIcon = ivAuthorIcon;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        // The field ivIcon2 is filled from the parameter named ivImage, the sixth view argument.
        this.ivIcon2 = ivImage;
        this.llImage = llImage;
        this.videoPlayer = videoPlayer;
        this.tvTopic = tvTopic;
        this.tvContent = tvContent;
        this.tvLikeCount = tvLikeCount;
        this.tvTitle = tvTitle;
    }
    /**
     * Subclasses decide how a new item is stored and applied to the views.
     */
    public abstract void setViewModel(@Nullable com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem viewModel);
    @Nullable
    public com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static CommunityListItemStandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root. The component comes from
        // DataBindingUtil.getDefaultComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityListItemStandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The type argument only types the result; DataBindingUtil chooses the binding class
        // registered for this layout id.
        return android.databinding.DataBindingUtil.<CommunityListItemStandBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_community_list_item_stand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommunityListItemStandBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommunityListItemStandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return android.databinding.DataBindingUtil.<CommunityListItemStandBinding>inflate(inflater, com.talsavia.ptmobile2.R.layout.layout_community_list_item_stand, null, false, bindingComponent);
    }
    public static CommunityListItemStandBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommunityListItemStandBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated; the view must come from this same layout,
        // because the layout id is what selects the binding.
        return (CommunityListItemStandBinding) bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_community_list_item_stand);
    }
}
