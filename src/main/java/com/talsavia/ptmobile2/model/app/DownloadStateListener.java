/*
 * Callback with one method for each stage of an installable download, from waiting and downloading
 * through verifying, installing, opening and updating to cancel and failure. Each method receives
 * the affected InstallableDownloadTask.
 */
package com.talsavia.ptmobile2.model.app;

public interface DownloadStateListener {
    void onWaiting(InstallableDownloadTask task);
    void onDownloadStart(InstallableDownloadTask task);
    void onPause(InstallableDownloadTask task);
    void onResume(InstallableDownloadTask task);
    void onVerify(InstallableDownloadTask task);
    void onInstall(InstallableDownloadTask task);
    void onOpen(InstallableDownloadTask task);
    void onUpdate(InstallableDownloadTask task);
    void onCancel(InstallableDownloadTask task);
    void onFailed(InstallableDownloadTask task);
}
