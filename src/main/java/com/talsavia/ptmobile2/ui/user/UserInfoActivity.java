package com.talsavia.ptmobile2.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.UserInfoBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.ActionBarHelper;

/**
 * The user's info: avatar, nickname, phone and bound accounts, whose rows SocialBindPresenter
 * wires to the avatar, nickname, phone, password and close-account screens; the button logs out.
 */
public class UserInfoActivity extends BaseLoadableActivity {
    private UserInfoBinding binding;
    private SocialBindPresenter viewModel;

    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_info, container, false);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        viewModel = new SocialBindPresenter(this);
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setupTitleBar(this, "", "个人信息");
        binding.setViewModel(viewModel);
        viewModel.setBinding(binding);
        viewModel.load();
    }

    /**
     * The nickname and avatar screens change the user; shown again on coming back. After the
     * account is closed there the screen leaves.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!UserManager.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        binding.setUser(UserManager.getInstance().getUser());
        viewModel.loadAvatar(binding.avatar);
    }
}
