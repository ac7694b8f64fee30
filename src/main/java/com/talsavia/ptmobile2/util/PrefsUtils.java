package com.talsavia.ptmobile2.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

/**
 * SharedPreferences operations utils
 */
public class PrefsUtils {

	private static final String TAG = "SharedPreferencesUtils";

	/**
	 * return the SharedPreferences object instance named {@code name}
	 *
	 * @param name the SharedPreferences name
	 */
	public static SharedPreferences getSharedPreferences(String name) {
		// Mode 0 is Context.MODE_PRIVATE.
		return AppContext.appContext.getSharedPreferences(name,0);
	}

	/**
	 * get the saved value of key {@code key} in SharedPreferences named {@code name}
	 * @param name the SharedPreferences name
	 * @param key the key to get
	 * @param valueType the returned value class type
	 * @param defaultValue the default returned value
	 * @return default value if not exist
	 */
	public static Object getValue(String name, String key, Class valueType, Object defaultValue) {
		// A null defaultValue fails isInstance for any type, so callers must pass a non-null
		// default of the requested wrapper type or get it back unread.
		if (!valueType.isInstance(defaultValue)) {
			Log.w(TAG, "get: The type of valueType and defaultValue are not same");
			return defaultValue;
		}
		Context context = AppContext.appContext;
        SharedPreferences prefs = context.getSharedPreferences(name,0);
		Object value = defaultValue;
		// Dispatch is on the exact class name, so a subclass or a concrete Set type such as
		// HashSet falls to the default branch and returns defaultValue.
		switch (valueType.getName()) {
			case "java.lang.Integer":
				value = prefs.getInt(key, (Integer) defaultValue);
				break;
			case "java.lang.Float":
				value = prefs.getFloat(key, (Float) defaultValue);
				break;
			case "java.lang.Long":
				value = prefs.getLong(key, (Long) defaultValue);
				break;
			case "java.lang.String":
				value = prefs.getString(key, (String) defaultValue);
				break;
			case "java.lang.Boolean":
				value = prefs.getBoolean(key, (Boolean) defaultValue);
				break;
			case "java.util.Set":
				// Only a Set passed with valueType Set.class reaches this branch; its elements are
				// assumed to be strings.
				value = prefs.getStringSet(key, (Set<String>) defaultValue);
				break;
			default:
				DebugLog.logWarn(TAG,"get: unsupported type: " + valueType.getName());
		}
		return value;
	}

	/**
	 * remove SharedPreferences with name {@code name} of the value for key {@code key}
	 * @param name SharedPreferences name
	 * @param key the key to delete
	 */
	@SuppressWarnings("unused")
	public static void removeValue(String name, String key) {
        SharedPreferences prefs = AppContext.appContext.getSharedPreferences(name,0);
		// commit() writes synchronously on the calling thread, so avoid calling it from the UI
		// thread for large files.
		prefs.edit().remove(key).commit();
	}

	/**
	 * SharedPreferences with name {@code name} store a key-value pair
	 * @param name SharedPreferences name
	 * @param key the key to put
	 * @param object the value object to store
	 * @param valueType the value object class type
	 * @return true if stored, false for an unsupported type
	 */
	public static boolean putValue(String name, String key, Object object, Class valueType) {
        SharedPreferences prefs = AppContext.appContext.getSharedPreferences(name,0);
		SharedPreferences.Editor editor = prefs.edit();
		// A value whose runtime type differs from valueType throws ClassCastException here before
		// anything is committed.
		switch (valueType.getName()) {
			case "java.lang.Integer":
				editor.putInt(key, (Integer) object);
				break;
			case "java.lang.Float":
				editor.putFloat(key, ((Float) object));
				break;
			case "java.lang.Long":
				editor.putLong(key, ((Long) object));
				break;
			case "java.lang.String":
				editor.putString(key, ((String) object));
				break;
			case "java.lang.Boolean":
				editor.putBoolean(key, ((Boolean) object));
				break;
			case "java.util.Set":
				editor.putStringSet(key, ((Set<String>) object));
				break;
			default:
				DebugLog.logWarn(TAG,"save: unsupported type: " + valueType.getName());
				return false;
		}
		// The commit result is ignored, so true means the type was supported, not that the write
		// reached disk.
		editor.commit();
		return true;
	}

	/**
	 * remove all data store in a SharedPreferences item
	 * @param name SharedPreferences name to clear
	 */
	@SuppressWarnings("unused")
	public static void clearAll(String name) {
        SharedPreferences prefs = AppContext.appContext.getSharedPreferences(name,0);
		// Removes every key in the named file, not only keys written through this class.
		prefs.edit().clear().commit();
	}
}
