/*
 * Sends a message to LogUtil under the fixed PtLifecycle tag.
 */
package core.util;

public class LifecycleLog {
    private static final String TAG = "PtLifecycle";

    public static void log(String message) {
        LogUtil.log(TAG, message);
    }
}
