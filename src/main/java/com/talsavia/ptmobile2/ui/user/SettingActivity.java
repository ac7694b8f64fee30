package com.talsavia.ptmobile2.ui.user;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.ActivitySettingBinding;
import com.talsavia.ptmobile2.util.ActionBarHelper;

/**
 * Settings: the forum account, the cache size and clearing it, the upgrade check and about us,
 * each row handled by CacheSettingsPresenter.
 */
public class SettingActivity extends BaseActivity {
    private ActivitySettingBinding binding;
    private CacheSettingsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        ActionBarHelper.setupTitleBar(this, "", "设置");

        presenter = new CacheSettingsPresenter();
        presenter.setBinding(binding);
        // The layout binds no data: the cache size is shown as the presenter sets it.
        presenter.cacheSize.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.textViewCacheSize.setText(presenter.cacheSize.get());
            }
        });
        binding.layoutAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAccount();
            }
        });
        binding.layoutClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearCache();
            }
        });
        binding.layoutUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openUpgrade();
            }
        });
        binding.layoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openAbout();
            }
        });
        presenter.loadCacheSize();
    }
}
