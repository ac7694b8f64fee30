/*
 * Gives typed access to the activity_login_success layout, exposing four clickable
 * ConstraintLayouts, an avatar image, six text views and four plain hint views as public final
 * fields. It also holds one bindable variable, a UserProfilePresenter called userHandler. The
 * static factories inflate the layout or wrap an existing tree of it through DataBindingUtil.
 * setUserHandler is abstract; LoginSuccessBindingImpl implements it and uses the presenter both
 * for the nickname text and as the target of most clicks.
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
import com.talsavia.ptmobile2.ui.user.UserProfilePresenter;

public abstract class LoginSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutFollow;
    @NonNull
    public final ConstraintLayout layoutFavor;
    @NonNull
    public final ConstraintLayout layoutSettings;
    @NonNull
    public final ConstraintLayout layoutOrder;
    @NonNull
    public final ImageView imageViewAvatar;
    @NonNull
    public final TextView textViewFavor;
    @NonNull
    public final TextView textViewGame;
    @NonNull
    public final TextView textViewGift;
    @NonNull
    public final TextView textViewTiezi;
    @NonNull
    public final TextView textViewNickname;
    @NonNull
    public final TextView textViewWallet;
    @NonNull
    public final View viewFavorHint;
    @NonNull
    public final View viewGameHint;
    @NonNull
    public final View viewGiftHint;
    @NonNull
    public final View viewTieziHint;
    /**
     * Null until setUserHandler runs. While it is null, LoginSuccessBindingImpl shows a null
     * nickname, and only the back click has any effect.
     */
    @Bindable
    protected UserProfilePresenter userHandler;
    /**
     * Fields are assigned in parameter order. There are four ConstraintLayouts, six TextViews and
     * four Views, so a subclass that swaps two of the same type still compiles but wires each
     * field to the wrong view.
     */
    protected LoginSuccessBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout layoutFollow, ConstraintLayout layoutFavor, ConstraintLayout layoutSettings,
            ConstraintLayout layoutOrder, ImageView imageViewAvatar, TextView textViewFavor,
            TextView textViewGame, TextView textViewGift, TextView textViewTiezi,
            TextView textViewNickname, TextView textViewWallet, View viewFavorHint,
            View viewGameHint, View viewGiftHint, View viewTieziHint) {
        // LoginSuccessBindingImpl passes 1 here, one slot for the nickname ObservableField it
        // observes.
        super(bindingComponent, root, localFieldCount);
        this.layoutFollow = layoutFollow;
        this.layoutFavor = layoutFavor;
        this.layoutSettings = layoutSettings;
        this.layoutOrder = layoutOrder;
        this.imageViewAvatar = imageViewAvatar;
        this.textViewFavor = textViewFavor;
        this.textViewGame = textViewGame;
        this.textViewGift = textViewGift;
        this.textViewTiezi = textViewTiezi;
        this.textViewNickname = textViewNickname;
        this.textViewWallet = textViewWallet;
        this.viewFavorHint = viewFavorHint;
        this.viewGameHint = viewGameHint;
        this.viewGiftHint = viewGiftHint;
        this.viewTieziHint = viewTieziHint;
    }
    
    @NonNull
    public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached root, so the caller must attach
        // getRoot() itself.
        return DataBindingUtil.<LoginSuccessBinding>inflate(inflater, R.layout.activity_login_success, null, false, bindingComponent);
    }
    
    @NonNull
    public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static LoginSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // General overload; a non-null root supplies layout parameters, and attachToRoot decides
        // whether the tree is added to it.
        return DataBindingUtil.<LoginSuccessBinding>inflate(inflater, R.layout.activity_login_success, root, attachToRoot, bindingComponent);
    }

  public static LoginSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LoginSuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from activity_login_success instead of inflating a new
    // one.
    return (LoginSuccessBinding)bind(bindingComponent, view, R.layout.activity_login_success);
  }

    @Nullable
    public UserProfilePresenter getUserHandler() {
        // Returns the stored presenter without copying it; this may be null.
        return userHandler;
    }

    /**
     * Accepts null. LoginSuccessBindingImpl then clears the nickname text and turns the presenter
     * clicks into no-ops.
     */
    public abstract void setUserHandler(@Nullable UserProfilePresenter userHandler);
}
