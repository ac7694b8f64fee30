package common.util;

/**
 * Debug messages of the shell's extensions and web view, written through LogUtil under its own
 * tag, so they follow the same debug switch.
 */
public class DebugLog {
    private static final String TAG = "PtDebug";

    public static void d(String message) {
        LogUtil.log(TAG, message);
    }

    /**
     * Same as d; both stay silent until LogUtil.setDebug(true).
     */
    public static void print(String message) {
        LogUtil.log(TAG, message);
    }
}
