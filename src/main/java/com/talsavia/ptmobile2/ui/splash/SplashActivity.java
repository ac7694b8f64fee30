package com.talsavia.ptmobile2.ui.splash;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.databinding.SplashBinding;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.ad.ActionDispatcher;
import com.talsavia.ptmobile2.model.ad.AdListener;
import com.talsavia.ptmobile2.model.ad.AdManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.util.PrefsUtils;
import com.talsavia.ptmobile2.view.SecretsDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The store's launcher: on the first run asks the user to accept the user agreement and privacy
 * policy (SecretsDialog; refusing closes the store), then syncs the app data (DataSource.emptyResult reports each finished step,
 * then completes), shows the progress, then shows the splash ad that the synced cover settings
 * choose (AdManager) over the whole screen and opens the main screen when the ad closes, is skipped
 * or fails (a failed sync opens it at once). Opened by PageNavigator.openSplash(raw) with a push or
 * ad action that needs the data, it replays that action when it opens the main screen.
 */
public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    private static final String PREFS_NAME = "setting";
    private static final String KEY_SECRETS_AGREED = "secrets_agreed";

    private SplashBinding binding;
    private String rawAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        rawAction = getIntent().getStringExtra(PageNavigator.EXTRA_RAW_ACTION);
        if ((Boolean) PrefsUtils.getValue(PREFS_NAME, KEY_SECRETS_AGREED, Boolean.class, Boolean.FALSE)) {
            startSync();
            return;
        }
        SecretsDialog dialog = new SecretsDialog(this).setCallback(new SecretsDialog.DialogCallback() {
            @Override
            public void success() {
                PrefsUtils.putValue(PREFS_NAME, KEY_SECRETS_AGREED, Boolean.TRUE, Boolean.class);
                startSync();
            }

            @Override
            public void reject() {
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    private void startSync() {
        DataSourceFactory.mockDataSource().emptyResult()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataSource.Triple>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    /**
                     * first is the number of finished steps, second the number of steps.
                     */
                    @Override
                    public void onNext(DataSource.Triple progress) {
                        binding.splashProgress.setIndeterminate(false);
                        binding.splashProgress.setMax(progress.second);
                        binding.splashProgress.setProgress(progress.first);
                        binding.splashMessage.setText(getString(R.string.splash_sync_progress, progress.first, progress.second));
                    }

                    /**
                     * The main screen opens anyway; its pages show their own load errors.
                     */
                    @Override
                    public void onError(Throwable e) {
                        DebugLog.logError(TAG, "sync failed: " + e.getMessage());
                        binding.splashMessage.setText(getString(R.string.splash_sync_failed, e.getMessage()));
                        openMain();
                    }

                    @Override
                    public void onComplete() {
                        showAd();
                    }
                });
    }

    /**
     * The ad takes the layout's root as its container; the sync views give way once it is shown.
     */
    private void showAd() {
        AdManager.getInstance().setListener(new AdListener() {
            @Override
            public void onPresent() {
                binding.splashSync.setVisibility(View.GONE);
            }

            @Override
            public void onClosed() {
                openMain();
            }

            @Override
            public void onFailed() {
                openMain();
            }

            @Override
            public void onRemoved() {
                openMain();
            }
        });
        AdManager.getInstance().show((ViewGroup) binding.getRoot());
    }

    /**
     * Once only, and not after the user has left the splash (an ad's countdown may still end then).
     */
    private void openMain() {
        if (isFinishing()) {
            return;
        }
        PageNavigator.openMain();
        if (!TextUtils.isEmpty(rawAction)) {
            try {
                ActionDispatcher.getInstance().dispatch(this, rawAction);
            } catch (Exception e) {
                DebugLog.logError(TAG, "cannot replay " + rawAction + ": " + e.getMessage());
            }
        }
        finish();
    }
}
