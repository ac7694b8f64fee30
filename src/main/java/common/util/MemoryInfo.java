package common.util;

import android.app.ActivityManager;
import android.content.Context;

/** Total RAM of the device in MB, read once by init. */
public class MemoryInfo {
    public static int totalMem;

    public static void init(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // Whole MB, rounded down: 3,221,225,472 bytes give 3072.
        totalMem = (int) (info.totalMem / (1024 * 1024));
    }
}
