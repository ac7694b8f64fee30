package common.util;

import android.content.Context;

import core.util.DownloadPreferences;

import java.util.HashMap;
import java.util.Map;

/** The first values of "download_preference": downloads go to the default download directory. */
public class DownloadDefaults {

    public static Map<String, String> build(Context context) {
        Map<String, String> defaults = new HashMap<String, String>();
        // One entry only: the current download path starts at the default directory.
        defaults.put(DownloadPreferences.CURRENT_DOWNLOAD_PATH, DownloadPreferences.getDefaultDownloadPath());
        return defaults;
    }
}
