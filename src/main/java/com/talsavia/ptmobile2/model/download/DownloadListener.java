/*
 * Receives one callback for each reported download state change, and each callback carries the
 * task whose state just changed.
 */
package com.talsavia.ptmobile2.model.download;

public interface DownloadListener {
    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task);

    void onPending(DownloadTask task);

    void onProgress(DownloadTask task);

    void onRemoved(DownloadTask taskInfo);

    void onStarted(DownloadTask task);

    void onStopped(DownloadTask task);

    void onVerifying(DownloadTask task);
}
