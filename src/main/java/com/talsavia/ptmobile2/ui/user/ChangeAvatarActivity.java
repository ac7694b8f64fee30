package com.talsavia.ptmobile2.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseLoadableActivity;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.databinding.ActivityChangeAvatarBinding;
import com.talsavia.ptmobile2.util.ActionBarHelper;

/**
 * The server's avatars in a grid; AvatarPickerPresenter sets the one tapped and closes the screen.
 */
public class ChangeAvatarActivity extends BaseLoadableActivity {
    private ActivityChangeAvatarBinding binding;
    private AvatarPickerPresenter presenter;

    @Override
    protected View createContentView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_change_avatar, container, false);
        return binding.getRoot();
    }

    @Override
    protected LoadingViewModel createViewModel() {
        presenter = new AvatarPickerPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBarHelper.setupTitleBar(this, "", "修改头像");
        presenter.setBinding(binding);
        presenter.load();
    }
}
