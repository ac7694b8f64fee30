package common.util;

import android.content.ContentValues;
import android.database.Cursor;

import core.util.DatabaseHelper;
import core.util.DownloadCore;
import core.util.UpgradeNotifier;
import core.util.UpgradeStatus;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.IEventDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The upgrade table (upgradetb): every installed app of apptb whose synced item has a newer
 * version, with that version's name and title. Status 0 waits; 1 is being downloaded; the
 * download and install events change it from there (UpgradeReceiver).
 */
public class UpgradeManager {

	private static DatabaseHelper db() {
		return DatabaseHelper.getInstance(PtApplication.getAppContext());
	}

	/**
	 * Rebuilds the table from apptb and the sync mapping.
	 */
	public static void init() {
		DatabaseHelper db = db();
		// Cleared first, so a row whose app was removed or has caught up does not survive the
		// rebuild.
		db.delete("upgradetb", null, null);
		// The bare column becomes "app_installed =?", so only installed apps are compared.
		Cursor cursor = db.query("apptb", new String[] { "code", "version" }, "app_installed", new String[] { "1" });
		while (cursor.moveToNext()) {
			String code = cursor.getString(0);
			DownloadModel model = MappingDao.findByCode(code);
			// Only a strictly newer synced version adds a row; an equal version, or a code missing
			// from the mapping, adds none.
			if (model != null && model.getVer() > cursor.getInt(1)) {
				ContentValues values = new ContentValues();
				values.put("code", code);
				values.put("version", model.getVer());
				values.put("lastversionname", model.getVersionName());
				values.put("title", model.getTitle());
				values.put("status", 0);
				db.insert("upgradetb", values);
			}
		}
		cursor.close();
	}

	/**
	 * Rows {code, version, lastversionname, title, status}.
	 */
	public static String[][] getUpgradeList() {
		List<String[]> rows = new ArrayList<String[]>();
		Cursor cursor = db().query("upgradetb", new String[] { "code", "version", "lastversionname", "title", "status" }, null, null);
		while (cursor.moveToNext()) {
			rows.add(new String[] { cursor.getString(0), String.valueOf(cursor.getInt(1)), cursor.getString(2), cursor.getString(3),
					String.valueOf(cursor.getInt(4)) });
		}
		cursor.close();
		return rows.toArray(new String[rows.size()][]);
	}

	public static void upgradeAll() {
		// Every listed row is queued again, whatever its status.
		for (String[] row : getUpgradeList()) {
			upgradeApkByCode(row[0]);
		}
	}

	/**
	 * Queues the download of code's newer version and marks its row 1.
	 */
	public static void upgradeApkByCode(String code) {
		DownloadModel model = MappingDao.findByCode(code);
		if (model == null) {
			return;
		}
		// A size or raw size that isn't a number throws NumberFormatException before the row or
		// the notifier is touched.
		DownloadCore.download(model.getUrl(), code, model.getVer(), Long.parseLong(model.getSize()), model.getSign(), model.getTitle(),
				Long.parseLong(model.getRawFileSize()), model.getManual());
		ContentValues values = new ContentValues();
		values.put("status", 1);
		// upgradetb has no key, so this sets every row of code; init writes at most one per code.
		db().update("upgradetb", values, "code", new String[] { code });
		UpgradeStatus status = new UpgradeStatus();
		status.setCode(code);
		status.setStatus(1);
		status.setVersionName(model.getVersionName());
		// Listeners get status 1 with the version name the mapping gives.
		UpgradeNotifier.post(status);
	}

	public static void setEventDispatcher(IEventDispatcher eventDispatcher) {
		UpgradeNotifier.setEventDispatcher(eventDispatcher);
	}
}
