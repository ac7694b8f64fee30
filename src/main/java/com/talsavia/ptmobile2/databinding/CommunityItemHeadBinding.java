/*
 * Declares the two views and the bindable variables of layout_community_item_head, while a
 * subclass supplies every setter and all the binding logic. Each getter returns its field as it
 * is, so it reads null until the matching setter has run. The inflate and bindView overloads
 * mirror those of CommentTopBinding: the ones without a component argument use DataBindingUtil's
 * default component.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.ui.community.CommunityPresenter.PostItem;

public abstract class CommunityItemHeadBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    // variables
    @Bindable
    protected PostItem mAuthor;
    /**
     * The boxed Boolean and Integer variables can be null, meaning not yet set. Callers must check
     * for null before unboxing them.
     */
    @Bindable
    protected Boolean mFollowed;
    /**
     * Only the two views are passed in. Every variable starts null and is filled through the
     * abstract setters.
     */
    protected CommunityItemHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, ImageView avatarView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @NonNull
    public static CommunityItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, using the given component.
        return android.databinding.DataBindingUtil.<CommunityItemHeadBinding>inflate(inflater, R.layout.layout_community_item_head, null, false, bindingComponent);
    }

    @NonNull
    public static CommunityItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommunityItemHeadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommunityItemHeadBinding>inflate(inflater, R.layout.layout_community_item_head, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public PostItem getAuthor() {
        return mAuthor;
    }

    public abstract void setAuthor(@Nullable PostItem Author);

    @Nullable
    public Boolean getFollowed() {
        return mFollowed;
    }

    public abstract void setFollowed(@Nullable Boolean Followed);

    public abstract void setIcon(@Nullable String icon);
    /**
     * These five variables are stored separately from mAuthor, each with its own setter and
     * getter.
     */
    @Bindable
    protected String nickname;
    @Bindable
    protected String icon;
    @Bindable
    protected Integer replyCount;
    @Bindable
    protected Integer likeCount;
    @Bindable
    protected Boolean liked;

    public abstract void setNickname(@Nullable String nickname);

    public abstract void setReplyCount(@Nullable Integer replyCount);

    public abstract void setLikeCount(@Nullable Integer likeCount);

    public abstract void setLiked(@Nullable Boolean liked);

    public static CommunityItemHeadBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommunityItemHeadBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Creates a binding for a view already inflated from layout_community_item_head, using the
        // given component.
        return (CommunityItemHeadBinding) bind(bindingComponent, view, com.talsavia.ptmobile2.R.layout.layout_community_item_head);
    }


    /**
     * Returns the field directly. A null means the variable was never set or was set to null.
     */
    @Nullable
    public String getNickname() {
        return this.nickname;
    }

    @Nullable
    public String getIcon() {
        return this.icon;
    }

    @Nullable
    public Integer getReplyCount() {
        return this.replyCount;
    }

    @Nullable
    public Integer getLikeCount() {
        return this.likeCount;
    }

    @Nullable
    public Boolean getLiked() {
        return this.liked;
    }
}
