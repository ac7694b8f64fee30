package core.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Installs an APK or a PTK (a zip of an APK and its data files), launches, uninstalls and lists
 * apps. The files of an install are kept in apptb's data_file_path (comma separated), so
 * AppReceiver can delete the APK once installed and every file once uninstalled.
 */
public class AppInstaller {

	private static DatabaseHelper db() {
		return DatabaseHelper.getInstance(PtApplication.getAppContext());
	}

	/**
	 * The installed apps of apptb, one row {code, version} each.
	 */
	public static String[][] getApps() {
		List<String[]> rows = new ArrayList<String[]>();
		Cursor cursor = db().query("apptb", new String[] { "code", "version" }, "app_installed", new String[] { "1" });
		while (cursor.moveToNext()) {
			rows.add(new String[] { cursor.getString(0), String.valueOf(cursor.getInt(1)) });
		}
		cursor.close();
		return rows.toArray(new String[rows.size()][]);
	}

	/**
	 * Hands the APK to the system installer; a PTK is unzipped first, into the download storage
	 * when supportChooseDir is 1, else into the external storage root. Returns 1, or -1 (with an
	 * InstallError event) when the file is missing, can't be unzipped or holds no APK.
	 */
	public static int install(String path, int supportChooseDir) {
		// A null path goes out in the InstallError event as null.
		if (path == null || !new File(path).isFile()) {
			InstallEventBridge.dispatch(BaseExtension.EventType.InstallError.getName(), new Object[] { path });
			return -1;
		}
		List<String> files = new ArrayList<String>();
		String apk = null;
		// Any name not ending in ".apk" is treated as a PTK, without checking it is a zip.
		if (path.endsWith(".apk")) {
			files.add(path);
			apk = path;
		} else {
			InstallEventBridge.dispatch(BaseExtension.EventType.UnzipingPtk.getName(), new Object[] { path });
			String outDir = supportChooseDir == 1 ? DownloadCore.getStoragePath() : Environment.getExternalStorageDirectory().getPath();
			try {
				// This pass only lists the entries to record their target paths; extraction
				// happens in unzip below.
				ZipFile zip = new ZipFile(path);
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					ZipEntry entry = entries.nextElement();
					if (!entry.isDirectory()) {
						// Entry names are joined to outDir as they stand, so an entry in a
						// subfolder lands in the matching subfolder.
						String file = outDir + File.separator + entry.getName();
						files.add(file);
						// The first APK in zip order is the one installed; any others are recorded
						// as data files only.
						if (apk == null && file.endsWith(".apk")) {
							apk = file;
						}
					}
				}
				zip.close();
			} catch (IOException e) {
				// If no APK was seen before the error, the check below reports InstallError.
				e.printStackTrace();
			}
			// unzip runs only once an APK entry is known.
			if (apk == null || unzip(path, outDir) != 1) {
				InstallEventBridge.dispatch(BaseExtension.EventType.InstallError.getName(), new Object[] { path });
				return -1;
			}
		}
		PackageInfo info = AppUtils.getApkPackageInfo(apk);
		// When the APK can't be parsed its path serves as code, and the version is 0.
		String code = info != null ? info.packageName : apk;
		ContentValues values = new ContentValues();
		values.put("code", code);
		values.put("data_file_path", TextUtils.join(",", files));
		// Stored as not installed, replacing any earlier row of this code.
		values.put("app_installed", 0);
		values.put("version", info != null ? info.versionCode : 0);
		db().insert("apptb", values);

		InstallEventBridge.dispatch(BaseExtension.EventType.ReadyToInstall.getName(), new Object[] { code });
		AppUtils.installApk(apk);
		// Events go out as UnzipingPtk, ReadyToInstall, then InstallPTK with the same code after
		// installApk.
		InstallEventBridge.dispatch(BaseExtension.EventType.InstallPTK.getName(), new Object[] { code });
		return 1;
	}

	public static int launch(String packageName) {
		Context context = PtApplication.getAppContext();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		// 0 when the package has no launcher activity or isn't installed.
		if (intent == null) {
			return 0;
		}
		// Needed because the application context starts the activity outside any task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		return 1;
	}

	public static void uninstall(String packageName) {
		AppUtils.uninstallApp(packageName);
	}

	public static int unzip(String zipPath, String outPath) {
		// Maps FileUtil's boolean to 1 or 0, the value install compares against.
		return FileUtil.unzip(zipPath, outPath) ? 1 : 0;
	}
}
