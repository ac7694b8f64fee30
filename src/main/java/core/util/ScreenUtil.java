/*
 * Adds size queries to common.util.ScreenUtil: a large-screen test from the activity's
 * configuration, and pixel width and height from the system display metrics.
 */
package core.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/** common.util.ScreenUtil with the screen size the toasts and PtAutoService read. */
public class ScreenUtil extends common.util.ScreenUtil {

    public static boolean isLargeScreen(Activity activity) {
        // The mask keeps only the size bits, so both large and xlarge pass.
        int size = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
