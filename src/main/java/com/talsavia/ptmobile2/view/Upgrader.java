/*
 * Checks for a newer app version and drives an update dialog, the download and the install. check
 * fetches upgrade info on an IO thread and handles it on the main thread: a higher version than
 * the installed version code opens a modal dialog bound to this object, otherwise the flow ends
 * through finish. download starts a single download task and, on later calls, ends the flow
 * according to that task's state; a completed download starts the APK install. Callers learn the
 * outcome through Callback: onFinished for no update, an error or a cancel, and
 * onFinishedWithInstall once the install starts.
 */
package com.talsavia.ptmobile2.view;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Window;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.databinding.UpgradeDialogBinding;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.model.download.Downloader;
import com.talsavia.ptmobile2.model.download.ObservableDownloadTask;
import com.talsavia.ptmobile2.model.download.OkHttpDownloader;
import com.talsavia.ptmobile2.util.AppUtils;

import java.util.Locale;
import io.reactivex.schedulers.Schedulers;

public class Upgrader {
    private static final String TAG = "Upgrader";
    private Context mContext;
    private Callback mCallback;
    private String mDownloadPath;
    private UpgradeDialog mDialog;
    /**
     * Set by check when the upgrade info arrives; download reads its url, version and sign, so
     * download must not run before that.
     */
    public LegacyBean.UpgradeInfo mUpgradeInfo;

    /**
     * Observable so the bound dialog layout can follow the task; it stays empty until the first
     * download call.
     */
    public ObservableField<ObservableDownloadTask> mDownloadTask = new ObservableField<>();

    Downloader downloader = null;
    ObservableDownloadTask task = null;

    /**
     * Dismisses the dialog and reports the install outcome, unlike finish, which reports
     * onFinished.
     */
    private void finishWithInstall() {
        if (mDialog != null) mDialog.dismiss();
        if (mCallback != null) mCallback.onFinishedWithInstall();
    }

    /**
     * Outside-touch cancel is off and UpgradeDialog ignores the back key, so the dialog closes
     * only through finish or finishWithInstall. The binding gets this object after show.
     */
    private void showDialog() {
        mDialog = new UpgradeDialog(mContext);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        mDialog.attachToUpgrader(this);
    }

    /**
     * Stops the download only when the observable task, the downloader and the task reference all
     * exist; it finishes in every case.
     */
    public void cancel() {
        if (mDownloadTask.get() != null) {
            if (downloader != null) {
                if (task != null) {
                    downloader.stop(task);
                }
            }
        }
        finish();
    }

    public void check(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
        mDownloadPath = context.getExternalFilesDir(null).getAbsolutePath() + "/upgrade/";

        DataSourceFactory
                .mockDataSource()
                .getUpgradeInfo(context.getPackageName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LegacyBean.UpgradeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LegacyBean.UpgradeInfo upgradeInfo) {
                        Upgrader.this.mUpgradeInfo = upgradeInfo;
                        // Only a strictly higher remote version opens the dialog; an equal or
                        // lower one ends the flow.
                        if (mUpgradeInfo.version > AppUtils.getVersionCode()) {
                            showDialog();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check is handled the same way as no update.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The first call creates the downloader and the task and starts the download. Later calls do
     * nothing while the task is still running, finish after an error, and finish with install
     * after completion.
     */
    public void download() {
        DownloadTask downloadTask = mDownloadTask.get();
        if (downloadTask == null) {
            downloader = new OkHttpDownloader();
            // The target file is named after the version, e.g. version 12 gives mDownloadPath +
            // "12.apk"; Locale.ENGLISH keeps the digits in ASCII.
            task = new ObservableDownloadTask(
                    mUpgradeInfo.url,
                    String.format(Locale.ENGLISH, "%s%d.apk", mDownloadPath, mUpgradeInfo.version),
                    mUpgradeInfo.sign);
            mDownloadTask.set(task);
            downloader.setListener(new DownloadListener());
            downloader.start(task);
        } else if (downloadTask.getState() == DownloadTask.STAT_ERROR) {
            finish();
        } else if (downloadTask.getState() == DownloadTask.STAT_COMPLETED) {
            finishWithInstall();
        }
    }

    /**
     * Dismisses the dialog if one was shown and reports onFinished; this is where cancel, a failed
     * check and the no-update case all end.
     */
    public void finish() {
        if (mDialog != null) mDialog.dismiss();
        if (mCallback != null) mCallback.onFinished();
    }

    public interface Callback {
        void onFinished();

        void onFinishedWithInstall();
    }

    public class UpgradeDialog extends Dialog {
        private UpgradeDialogBinding mBinding;

        protected UpgradeDialog(@NonNull Context context) {
            super(context);
            init();
        }

        protected UpgradeDialog(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
            init();
        }

        /**
         * FEATURE_NO_TITLE is requested before setContentView, which Dialog requires; the layout
         * is inflated with no parent because the dialog window supplies it.
         */
        private void init() {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_upgrade_dialog, null, false);
            setContentView(mBinding.getRoot());
        }

        public void attachToUpgrader(Upgrader upgrader) {
            mBinding.setUpgrader(upgrader);
        }

        @Override
        public void onBackPressed() {
            // The back key is ignored so the dialog stays open.
        }
    }

    /**
     * Only completion is acted on: it starts installing the downloaded APK from the task's path
     * and then ends the flow with install. Every other event leaves the dialog and the state as
     * they are.
     */
    private class DownloadListener implements com.talsavia.ptmobile2.model.download.DownloadListener {
        @Override
        public void onCompleted(DownloadTask completedTask) {
            AppUtils.installApk(completedTask.getPath());
            Upgrader.this.finishWithInstall();
        }

        @Override
        public void onFailed(DownloadTask failedTask) {
        }

        @Override
        public void onPending(DownloadTask pendingTask) {
        }

        @Override
        public void onProgress(DownloadTask task) {
        }

        @Override
        public void onRemoved(DownloadTask removedTask) {
        }

        @Override
        public void onStarted(DownloadTask startedTask) {
        }

        @Override
        public void onStopped(DownloadTask stoppedTask) {
        }

        @Override
        public void onVerifying(DownloadTask verifyingTask) {
        }
    }
}
