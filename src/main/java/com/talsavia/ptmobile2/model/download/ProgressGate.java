/*
 * Decides whether a download's progress should be reported at this moment.
 */
package com.talsavia.ptmobile2.model.download;

public interface ProgressGate {
    boolean shouldReport(DownloadTask task);
}
