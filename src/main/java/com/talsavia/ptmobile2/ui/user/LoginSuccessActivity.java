package com.talsavia.ptmobile2.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.LoginSuccessBinding;
import com.talsavia.ptmobile2.model.user.UserManager;

/**
 * The logged-in user's profile: nickname, avatar and wallet balance, a recharge, and rows to the
 * user info, my games, my posts, my favourites, settings and my gifts (UserProfilePresenter).
 */
public class LoginSuccessActivity extends BaseActivity {

    private LoginSuccessBinding binding;
    private UserProfilePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_success);
        presenter = new UserProfilePresenter();
        presenter.setBinding(binding);
        presenter.loadUser();
        binding.setUserHandler(presenter);
        presenter.loadBalance();
    }

    /**
     * The nickname and avatar are read again on coming back from the user info, where they may
     * have changed; after a logout there the profile closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!UserManager.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        presenter.loadUser();
        presenter.loadAvatar(binding.imageViewAvatar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.disposeSubscriptions();
    }
}
