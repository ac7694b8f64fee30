package core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talsavia.mobile.PtApplication;

import java.io.File;

/**
 * The "download_preference" settings: "current_download_path" (where downloads are written)
 * and "last_modify_download_path" (the path in use before the last change).
 */
public class DownloadPreferences {

	public static final String FILE = "download_preference";
	public static final String CURRENT_DOWNLOAD_PATH = "current_download_path";
	public static final String LAST_MODIFY_DOWNLOAD_PATH = "last_modify_download_path";

	private static Context context = null;

	public static void init(Context ctx) {
		// Only the application context is kept, so no activity is held.
		context = ctx.getApplicationContext();
	}

	/**
	 * The application's context, else the one given to init, so receivers can read the path
	 * before the download service has run.
	 */
	private static Context context() {
		// PtApplication's context wins whenever it is set; the one from init is only a fallback.
		return PtApplication.getAppContext() != null ? PtApplication.getAppContext() : context;
	}

	/**
	 * The app's external files "download" directory, or the internal one when no external
	 * storage is mounted.
	 */
	public static String getDefaultDownloadPath() {
		// null when external storage is unavailable.
		File dir = context().getExternalFilesDir("download");
		if (dir == null) {
			dir = new File(context().getFilesDir(), "download");
		}
		return dir.getAbsolutePath();
	}

	public static String getCurrentDownloadPath() {
		// Until a path is stored, the default is worked out on each call, so it can move between
		// external and internal storage.
		return getString(FILE, CURRENT_DOWNLOAD_PATH, getDefaultDownloadPath());
	}

	public static String getString(String file, String key, String defaultValue) {
		return context().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
	}

	public static void putString(String file, String key, String value) {
		SharedPreferences.Editor editor = context().getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously, so the new path is on disk before setStoragePath returns 1.
		editor.commit();
	}
}
