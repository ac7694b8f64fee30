/*
 * Writes messages through LogUtil under the PtEvent tag.
 */
package core.util;

public class EventLog {
    private static final String TAG = "PtEvent";

    public static void log(String message) {
        LogUtil.log(TAG, message);
    }
}
