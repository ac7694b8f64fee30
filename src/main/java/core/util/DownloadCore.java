/*
 * Drives downloads keyed by app code. download inserts a downloaddb row and starts a
 * FileDownloader task tagged with the code. DownloadMonitor's callbacks write progress and status
 * back into that row, and pause, continueDownload, remove and the listing methods read it again
 * through find. A code has one row, so queuing a new version first removes the old row and its
 * file. The storage methods report space and switch the download directory through
 * DownloadPreferences.
 */
package core.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.liulishuo.filedownloader.FileDownloader;
import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.extension.IEventDispatcher;
import com.talsavia.mobile.service.DownloadService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The download queue: one record per code in downloaddb, each run by FileDownloader with
 * DownloadMonitor as listener. Calls return 1 when done, 0 when there was nothing to do.
 */
public class DownloadCore {

	/**
	 * Stored in the status column; DownloadMonitor moves a row between these as FileDownloader
	 * reports pending, progress, paused, completed and error.
	 */
	public static final int STATUS_WAITING = 1;
	public static final int STATUS_DOWNLOADING = 2;
	public static final int STATUS_PAUSED = 3;
	public static final int STATUS_FAILED = 4;
	public static final int STATUS_DOWNLOADED = 5;

	static final String TABLE = "downloaddb";

	static DatabaseHelper db() {
		return DatabaseHelper.getInstance(PtApplication.getAppContext());
	}

	public static DownloadRecord find(String code) {
		// The bare "code" clause becomes "code =?"; since code is the primary key the cursor holds
		// at most one row.
		Cursor cursor = db().query(TABLE, null, "code", new String[] { code });
		try {
			return cursor.moveToNext() ? DownloadRecord.from(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	private static DownloadRecord find(String code, int version) {
		DownloadRecord record = find(code);
		// A row of another version counts as absent, so pause and continueDownload do nothing for
		// a version that has been replaced.
		return record != null && record.version == version ? record : null;
	}

	static void setStatus(String code, int status, long soFar) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		values.put("sofar", soFar);
		db().update(TABLE, values, "code", new String[] { code });
	}

	static void dispatch(String eventType, Object[] data) {
		// Events are dropped while DownloadService has no dispatcher.
		IEventDispatcher dispatcher = DownloadService.getEventDispatcher();
		if (dispatcher != null) {
			dispatcher.dispatchEvent(eventType, data);
		}
	}

	private static void start(DownloadRecord record) {
		// The tag is the code, which is how DownloadMonitor maps each callback back to its row;
		// the task id is saved so pause and remove can address the task later.
		int taskId = FileDownloader.getImpl().create(record.url).setPath(record.path).setTag(record.code)
				.setListener(DownloadMonitor.getInstance()).start();
		ContentValues values = new ContentValues();
		values.put("taskid", taskId);
		values.put("status", STATUS_WAITING);
		db().update(TABLE, values, "code", new String[] { record.code });
	}

	/**
	 * Queues code/version from url. A record of the same version that is not finished is
	 * resumed (url may then be null); a finished one gives 0.
	 */
	public static int download(String url, String code, int version, long size, String sign, String title, long rawSize, int manual) {
		DownloadRecord record = find(code, version);
		if (record != null) {
			if (record.status == STATUS_DOWNLOADED) {
				return 0;
			}
			// An existing unfinished row is resumed through continueDownload, which still gives 0
			// when the row is already downloading.
			return continueDownload(code, version);
		}
		if (url == null) {
			return 0;
		}
		// Clears a row of any version for this code, deleting its partial or finished file, before
		// the new row takes its place.
		remove(code, -1, false);
		DownloadDirectory.ensure(getStoragePath());
		ContentValues values = new ContentValues();
		values.put("code", code);
		values.put("version", version);
		values.put("url", url);
		values.put("size", size);
		values.put("sign", sign);
		values.put("title", title);
		values.put("rawsize", rawSize);
		values.put("manual", manual);
		values.put("status", STATUS_WAITING);
		// No row of this version exists at this point, so the path comes out as storage path plus
		// code_version.apk.
		values.put("path", getDownloadPath(code, version));
		db().insert(TABLE, values);
		// Reads the row back so start gets the stored path and code.
		start(find(code));
		return 1;
	}

	public static int continueDownload(String code, int version) {
		DownloadRecord record = find(code, version);
		// retry shares this path, so a failed, paused or waiting row is started again, while
		// downloaded or downloading rows give 0.
		if (record == null || record.status == STATUS_DOWNLOADED || record.status == STATUS_DOWNLOADING) {
			return 0;
		}
		start(record);
		return 1;
	}

	public static int retry(String code, int version) {
		return continueDownload(code, version);
	}

	public static int pause(String code, int version) {
		DownloadRecord record = find(code, version);
		if (record == null || record.status == STATUS_DOWNLOADED) {
			return 0;
		}
		FileDownloader.getImpl().pause(record.taskId);
		// Keeps the byte count last written by the monitor rather than asking the task.
		setStatus(code, STATUS_PAUSED, record.soFar);
		return 1;
	}

	public static void pauseAll() {
		FileDownloader.getImpl().pauseAll();
		ContentValues values = new ContentValues();
		values.put("status", STATUS_PAUSED);
		// The clause holds '?', so it is passed as is and only waiting or downloading rows turn
		// paused; failed and downloaded rows keep their status.
		db().update(TABLE, values, "status IN (?, ?)", new String[] { String.valueOf(STATUS_WAITING), String.valueOf(STATUS_DOWNLOADING) });
	}

	/**
	 * Cancels the download: its record and file go.
	 */
	public static void stop(String code, int version) {
		remove(code, version, false);
	}

	/**
	 * Drops the record of code (any version when version is -1) with its file; with dispatch
	 * the new list goes out as SyncDownloads.
	 */
	public static int remove(String code, int version, boolean dispatch) {
		// -1 matches whatever version is stored; any other version must match exactly.
		DownloadRecord record = version == -1 ? find(code) : find(code, version);
		if (record == null) {
			return 0;
		}
		FileDownloader.getImpl().clear(record.taskId, record.path);
		new File(record.path).delete();
		// Deletes by code alone, which is enough since a code has one row.
		db().delete(TABLE, "code", new String[] { code });
		if (dispatch) {
			dispatch(BaseExtension.EventType.SyncDownloads.getName(), new String[] { getDownloads() });
		}
		return 1;
	}

	public static String getDownloadPath(String code, int version) {
		DownloadRecord record = find(code, version);
		if (record != null) {
			return record.path;
		}
		// Example: code "game", version 3 and storage path /sdcard/dl give /sdcard/dl/game_3.apk.
		return getStoragePath() + File.separator + code + "_" + version + ".apk";
	}

	/**
	 * Every record as a JSON array of {code, version, title, size, sofar, status, path}.
	 */
	public static String getDownloads() {
		JSONArray list = new JSONArray();
		Cursor cursor = db().query(TABLE, null, null, null);
		try {
			while (cursor.moveToNext()) {
				DownloadRecord record = DownloadRecord.from(cursor);
				JSONObject item = new JSONObject();
				item.put("code", record.code);
				item.put("version", record.version);
				item.put("title", record.title);
				item.put("size", record.size);
				item.put("sofar", record.soFar);
				item.put("status", record.status);
				item.put("path", record.path);
				list.put(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return list.toString();
	}

	public static String getStoragePath() {
		return DownloadPreferences.getCurrentDownloadPath();
	}

	public static long getStorageAvailable() {
		return StorageUtil.getAvailableSize(getStoragePath());
	}

	public static long getStorageTotal() {
		return StorageUtil.getTotalSize(getStoragePath());
	}

	public static long getDeviceAvailable() {
		return StorageUtil.getAvailableSize(Environment.getDataDirectory().getPath());
	}

	public static long getDeviceTotal() {
		return StorageUtil.getTotalSize(Environment.getDataDirectory().getPath());
	}

	/**
	 * The places downloads can go, one row {path, total, available} each: the app's download
	 * directory on every mounted volume, then the internal one.
	 */
	public static String[][] getStorages(Context context) {
		List<String[]> rows = new ArrayList<String[]>();
		// getExternalFilesDirs gives null for volumes that are not currently available, so those
		// are skipped; the internal files directory is always listed last.
		for (File dir : context.getExternalFilesDirs("download")) {
			if (dir != null) {
				rows.add(storageRow(dir));
			}
		}
		rows.add(storageRow(new File(context.getFilesDir(), "download")));
		return rows.toArray(new String[rows.size()][]);
	}

	private static String[] storageRow(File dir) {
		// Each listed directory is created first, so its sizes can be read.
		DownloadDirectory.ensure(dir.getPath());
		return new String[] { dir.getPath(), String.valueOf(StorageUtil.getTotalSize(dir.getPath())),
				String.valueOf(StorageUtil.getAvailableSize(dir.getPath())) };
	}

	/**
	 * Makes path the download directory; 1 when it changed (the caller then restarts the app),
	 * 0 when it is the current one, -1 when it can't be created.
	 */
	public static int setStoragePath(String path, Context context) {
		DownloadPreferences.init(context);
		String current = getStoragePath();
		// A null path fails this test and then ensure, giving -1.
		if (current.equals(path)) {
			return 0;
		}
		if (!DownloadDirectory.ensure(path)) {
			return -1;
		}
		// The old path is saved before the new one, so last_modify_download_path holds the
		// directory in use until this call.
		DownloadPreferences.putString(DownloadPreferences.FILE, DownloadPreferences.LAST_MODIFY_DOWNLOAD_PATH, current);
		DownloadPreferences.putString(DownloadPreferences.FILE, DownloadPreferences.CURRENT_DOWNLOAD_PATH, path);
		return 1;
	}
}
