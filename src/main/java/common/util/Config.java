package common.util;

/**
 * DISPATCH_INTERVAL of 50 allows at most 20 events a second per listener.
 */
public class Config {
    /** Pause in milliseconds between two events sent to the same Haxe listener. */
    public static final long DISPATCH_INTERVAL = 50;
}
