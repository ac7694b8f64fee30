/*
 * Operations a manager uses to start, stop and remove downloads and to receive their events.
 */
package com.talsavia.ptmobile2.model.download;

public interface Downloader {
    void stopAll();

    void start(DownloadTask task);

    void setListener(DownloadListener listener);

    void setConfig(DownloadConfig config);

    void clearListener();

    void stop(DownloadTask task);

    void remove(DownloadTask task);
}
