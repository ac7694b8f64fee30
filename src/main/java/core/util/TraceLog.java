package core.util;

/**
 * Logs under the PtTrace tag, apart from PtEvent and PtLifecycle.
 */
public class TraceLog {
    private static final String TAG = "PtTrace";

    public static void log(String message) {
        LogUtil.log(TAG, message);
    }
}
