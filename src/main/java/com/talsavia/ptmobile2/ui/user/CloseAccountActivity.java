package com.talsavia.ptmobile2.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivityCloseAccountBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.ActionBarHelper;
import com.talsavia.ptmobile2.view.CloseAccountDialog;

/**
 * Closes the account: once the notice is agreed to, the dialog asks for the code sent to the
 * user's phone and closes the account; the screen then says so and the user is logged out.
 */
public class CloseAccountActivity extends BaseActivity {
    private ActivityCloseAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_close_account);
        ActionBarHelper.setupTitleBar(this, "", getString(R.string.close_account_title));
        binding.button.setEnabled(binding.checkBox.isChecked());
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.button.setEnabled(isChecked);
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CloseAccountDialog dialog = new CloseAccountDialog(CloseAccountActivity.this);
                dialog.setCallback(new CloseAccountDialog.DialogCallback() {
                    @Override
                    public void success() {
                        UserManager.getInstance().logout();
                        binding.initLayout.setVisibility(View.GONE);
                        binding.successLayout.setVisibility(View.VISIBLE);
                    }
                });
                dialog.show();
            }
        });
    }
}
