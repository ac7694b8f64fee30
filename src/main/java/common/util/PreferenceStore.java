package common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The shell's key/value store ("app_token", "user_name", "user_token", settings from Haxe). */
public class PreferenceStore {
    private static final String NAME = "pt_preference";

    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Editor getEditor() {
        return new Editor();
    }

    public class Editor {
        public void put(String key, String value) {
            putString(key, value);
        }
    }
}
