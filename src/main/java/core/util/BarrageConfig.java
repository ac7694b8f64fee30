package core.util;

/** Whether bullet comments (danmaku) are shown: status 1 on, 0 off; kept in the shell's store. */
public class BarrageConfig {
    private static final String KEY = "barrage_status";

    public static int getStatus() {
        // Anything but a stored "0", including nothing stored, means on.
        return "0".equals(AccountManager.getValue(KEY)) ? 0 : 1;
    }

    public static void setEnabled(boolean enabled) {
        AccountManager.setValue(KEY, enabled ? "1" : "0");
    }
}
