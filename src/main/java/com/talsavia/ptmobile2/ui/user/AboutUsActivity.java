package com.talsavia.ptmobile2.ui.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.AboutUsBinding;
import com.talsavia.ptmobile2.util.ActionBarHelper;
import com.talsavia.ptmobile2.util.AppUtils;

/**
 * About us: the installed version below the texts of the layout.
 */
public class AboutUsActivity extends BaseActivity {
    private AboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        ActionBarHelper.setupTitleBar(this, "", "关于我们");
        binding.textViewVersion.setText(getString(R.string.version) + " " + AppUtils.getVersionName());
    }
}
