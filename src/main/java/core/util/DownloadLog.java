/*
 * Writes debug messages through LogUtil under the PtDownload tag.
 */
package core.util;

public class DownloadLog {
    private static final String TAG = "PtDownload";

    public static void d(String message) {
        LogUtil.log(TAG, message);
    }
}
