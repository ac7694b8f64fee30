package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Named preference files, opened once by name and read by file and key. */
public class PreferenceUtil {
    /**
     * init must run before open, or open fails on a null context.
     */
    private static Context context;

    /**
     * Guarded by the synchronized open.
     */
    private static final Map<String, SharedPreferences> files = new HashMap<String, SharedPreferences>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static synchronized SharedPreferences open(String file) {
        SharedPreferences preferences = files.get(file);
        if (preferences == null) {
            preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
            files.put(file, preferences);
        }
        return preferences;
    }

    /** Writes each default whose key the file does not hold yet; values already set stay. */
    public static void putDefaults(String file, Map<String, String> defaults) {
        SharedPreferences preferences = open(file);
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            // Only keys absent from the file get a default; a key set to any value is left.
            if (!preferences.contains(entry.getKey())) {
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        // commit writes before returning, so the defaults are on disk when putDefaults ends.
        editor.commit();
    }

    /**
     * Null when the key is not in the file.
     */
    public static String getString(String file, String key) {
        return open(file).getString(key, null);
    }
}
