package common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The shell's key/value store ("app_token", "user_name", "user_token", settings from Haxe). */
public class PreferenceStore {
    private static final String NAME = "pt_preference";

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** A view of the store; the system keeps one set of preferences per file, so every view sees the same values. */
    public static PreferenceStore getInstance(Context context) {
        // Each call makes a new view; the application context keeps an activity from being held.
        return new PreferenceStore(context.getApplicationContext());
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply writes to disk later; a following getString already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    public Editor getEditor() {
        return new Editor();
    }

    /**
     * Each put is applied on its own; there is no commit step.
     */
    public class Editor {
        public void put(String key, String value) {
            putString(key, value);
        }
    }
}
