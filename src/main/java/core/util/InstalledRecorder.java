/*
 * Keeps the apptb table in step with the installed packages, marking each row with app_installed 1
 * and the installed version code. init sweeps every installed package that is neither a system
 * package nor this app itself. update handles one package by name. Both end in record, which
 * updates the row found by code or inserts a new one.
 */
package core.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.talsavia.mobile.PtApplication;

/**
 * Records installed apps in apptb (app_installed 1), including those installed from elsewhere.
 */
public class InstalledRecorder {

	/**
	 * Records every installed non-system app that apptb does not hold yet.
	 */
	public static void init() {
		Context context = PtApplication.getAppContext();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& !context.getPackageName().equals(info.packageName)) {
				record(info.packageName, info.versionCode);
			}
		}
	}

	public static void update(String packageName) {
		try {
			PackageInfo info = PtApplication.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
			record(packageName, info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private static void record(String packageName, int version) {
		DatabaseHelper db = DatabaseHelper.getInstance(PtApplication.getAppContext());
		Cursor cursor = db.query("apptb", null, "code", new String[] { packageName });
		// Only whether a row exists matters, so the cursor is closed before any write.
		boolean known = cursor.moveToNext();
		cursor.close();
		ContentValues values = new ContentValues();
		values.put("app_installed", 1);
		values.put("version", version);
		if (known) {
			db.update("apptb", values, "code", new String[] { packageName });
		} else {
			// The code column is added only on insert, because an update already finds its row by
			// code.
			values.put("code", packageName);
			db.insert("apptb", values);
		}
	}
}
