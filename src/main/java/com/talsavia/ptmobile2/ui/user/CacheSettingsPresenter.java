/*
 * Backs a settings screen. It shows the cache size through an observable field, clears the cache,
 * runs an upgrade check and opens other pages. clearCache shows a loading indicator and refreshes
 * the size after a delay. setBinding must run before openUpgrade, which takes its context from the
 * binding.
 */
package com.talsavia.ptmobile2.ui.user;

import android.databinding.ObservableField;
import android.os.Handler;
import android.widget.Toast;

import com.talsavia.ptmobile2.databinding.ActivitySettingBinding;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.UiUtils;
import com.talsavia.ptmobile2.view.Upgrader;

public class CacheSettingsPresenter {

    public ObservableField<String> cacheSize = new ObservableField<>();

    private ActivitySettingBinding binding;

    /**
     * Any exception while measuring shows "0MB" instead of propagating.
     */
    public void loadCacheSize() {
        try {
            cacheSize.set(FileUtil.getCacheSize());
        } catch (Exception e) {
            cacheSize.set("0MB");
        }
    }

    public void setBinding(ActivitySettingBinding binding){
        this.binding = binding;
    }

    public void openUpgrade() {
        final Upgrader upgrade = new Upgrader();
        // Reads binding.getRoot(), so a missing binding fails here.
        upgrade.check(binding.getRoot().getContext(), new Upgrader.Callback() {

            @Override
            public void onFinished() {
                // Also called when the offered upgrade is cancelled; only an up-to-date answer is told.
                if (upgrade.mUpgradeInfo != null && upgrade.mUpgradeInfo.version <= AppUtils.getVersionCode()) {
                    UiUtils.showToast("已是最新版本", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFinishedWithInstall() {

            }
        });
    }

    public void openAbout() {
        PageNavigator.openAboutUs();
    }

    public void clearCache() {
        UiUtils.showAppLoading("正在清理...");
        FileUtil.clearCache();
        // The Handler binds to the calling thread's looper, so this must run on a looper thread
        // such as the main thread. After 2000 ms the size is re-read and the indicator shown above
        // is dismissed.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                loadCacheSize();
                UiUtils.dismissLoading();
            }
        }, 2000);
    }

    public void openAccount() {
        PageNavigator.openBbsThreadAlt();
    }
}
