/*
 * One-method callback: ApkUnzipper implements it to set its cancel flag, and
 * InstallableDownloadTask.notifyListener invokes it.
 */
package com.talsavia.ptmobile2.model.app;

public interface DownloadCallback {
    void onCallback();
}
