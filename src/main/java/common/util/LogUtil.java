/*
 * Sends every message to android.util.Log. All the debug-level overloads end in log(tag, message),
 * which checks the shared debug flag. Info, warn and error call Log directly and ignore the flag.
 */
package common.util;

import android.util.Log;

/**
 * Logging for the game shell. Debug-level messages (log, d, debug, i) are written only once
 * setDebug(true) has been called; info, warn and error are always written.
 */
public class LogUtil {
    private static final String TAG = "PtMobile";

    /**
     * Starts false, so debug-level output stays silent until setDebug(true) is called.
     */
    private static boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void d(String message) {
        log(TAG, message);
    }

    public static void d(String tag, String message) {
        log(tag, message);
    }

    /**
     * Object messages pass through String.valueOf, so a null message is logged as the text "null".
     */
    public static void i(String tag, Object message) {
        log(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        log(TAG, message);
    }

    public static void debug(String tag, Object message) {
        log(tag, String.valueOf(message));
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
