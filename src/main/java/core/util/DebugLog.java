package core.util;

/** common.util.DebugLog under the name the account and gift code uses. */
public class DebugLog extends common.util.DebugLog {

    public static void log(String message) {
        // d is inherited from common.util.DebugLog; this only renames the entry point.
        d(message);
    }
}
