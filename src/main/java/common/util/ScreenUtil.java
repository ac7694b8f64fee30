package common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /** True on 1080p and larger screens, which use the 1080 assets; 720 assets otherwise. */
    public static boolean isHighResolution(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The longer side is used so orientation does not matter: 1920x1080 and 1080x1920 both
        // count. Real metrics include the system bars.
        return Math.max(metrics.widthPixels, metrics.heightPixels) >= 1920;
    }
}
