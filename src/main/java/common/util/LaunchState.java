package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talsavia.mobile.PtApplication;

/**
 * Whether this is the first launch after install. The answer is fixed at the first question in a
 * process, so every reader in that process gets the same answer.
 */
public class LaunchState {
    private static Boolean firstLaunch = null;

    /**
     * Synchronized so two first readers cannot both read the flag before it is written.
     */
    public static synchronized boolean isFirstLaunch() {
        if (firstLaunch == null) {
            SharedPreferences preferences = PtApplication.getAppContext()
                    .getSharedPreferences("launch_state", Context.MODE_PRIVATE);
            firstLaunch = !preferences.getBoolean("launched", false);
            // Written at once, so the next process sees a later launch while this one keeps the
            // answer in firstLaunch.
            preferences.edit().putBoolean("launched", true).apply();
        }
        return firstLaunch;
    }
}
