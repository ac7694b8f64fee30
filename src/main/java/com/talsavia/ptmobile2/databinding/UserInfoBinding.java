/*
 * Declares the binding for the activity_user_info layout. It holds seventeen public final view
 * references: an edit button, two images and fourteen text views. It also holds two bindable
 * variables, a SocialBindPresenter kept as mViewModel and a UserBean.User. Subclasses supply the
 * constructor arguments and the two setters. The static inflate and bind helpers load or attach
 * that layout through DataBindingUtil, using its default component when none is passed.
 */
package com.talsavia.ptmobile2.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.ui.user.SocialBindPresenter;

public abstract class UserInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * The presenter is exposed under the name viewModel; it is read through getViewModel and set
     * by the subclass.
     */
    @Bindable
    protected SocialBindPresenter mViewModel;
    /**
     * The user bound to the layout, read through getUser.
     */
    @Bindable
    protected UserBean.User mUser;

    @NonNull
    public final android.widget.Button editButton;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.widget.TextView gender;
    @NonNull
    public final android.widget.TextView location;
    @NonNull
    public final android.widget.TextView birthday;
    @NonNull
    public final android.widget.TextView signature;
    @NonNull
    public final android.widget.TextView followCount;
    @NonNull
    public final android.widget.TextView fansCount;
    @NonNull
    public final android.widget.TextView likeCount;
    @NonNull
    public final android.widget.TextView postCount;
    @NonNull
    public final android.widget.TextView levelText;
    @NonNull
    public final android.widget.TextView ageText;
    @NonNull
    public final android.widget.TextView constellation;
    @NonNull
    public final android.widget.TextView school;
    @NonNull
    public final android.widget.TextView job;

    /**
     * Arguments are stored in the order the fields are declared; localFieldCount goes to the base
     * class as the number of observable slots.
     */
    protected UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount, android.widget.Button editButton, android.widget.ImageView avatar, android.widget.ImageView background, android.widget.TextView nickname, android.widget.TextView gender, android.widget.TextView location, android.widget.TextView birthday, android.widget.TextView signature, android.widget.TextView followCount, android.widget.TextView fansCount, android.widget.TextView likeCount, android.widget.TextView postCount, android.widget.TextView levelText, android.widget.TextView ageText, android.widget.TextView constellation, android.widget.TextView school, android.widget.TextView job
) {
        super(bindingComponent, root_, localFieldCount);
        this.editButton = editButton;
        this.avatar = avatar;
        this.background = background;
        this.nickname = nickname;
        this.gender = gender;
        this.location = location;
        this.birthday = birthday;
        this.signature = signature;
        this.followCount = followCount;
        this.fansCount = fansCount;
        this.likeCount = likeCount;
        this.postCount = postCount;
        this.levelText = levelText;
        this.ageText = ageText;
        this.constellation = constellation;
        this.school = school;
        this.job = job;
    }
    /**
     * Implemented by a subclass; getViewModel returns whatever that subclass stores in mViewModel.
     */
    public abstract void setViewModel(@Nullable SocialBindPresenter viewModel);

    @Nullable
    public SocialBindPresenter getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by a subclass; getUser reads mUser.
     */
    public abstract void setUser(@Nullable UserBean.User user);

    @Nullable
    public UserBean.User getUser() {
        return mUser;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the returned root is detached.
        return android.databinding.DataBindingUtil.<UserInfoBinding>inflate(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    @NonNull
    public static UserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, its layout params apply to the root; attachToRoot decides
        // whether the root is added to it.
        return android.databinding.DataBindingUtil.<UserInfoBinding>inflate(inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    public static UserInfoBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UserInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_user_info layout; the result is cast from the
        // general binding type.
        return (UserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }
}
