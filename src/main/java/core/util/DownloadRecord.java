/*
 * Holds one downloaddb row in package-private fields that DownloadCore and DownloadMonitor read
 * directly, built from a cursor by from.
 */
package core.util;

import android.database.Cursor;

/**
 * One row of downloaddb. Status: 1 waiting, 2 downloading, 3 paused, 4 failed, 5 downloaded
 * but not installed.
 */
public class DownloadRecord {

	String code;
	int version;
	String url;
	long size;
	String sign;
	String title;
	long rawSize;
	int manual;
	int status;
	long soFar;
	String path;
	int taskId;

	/**
	 * Looks each column up by name, so the cursor must come from a query with all columns, as
	 * DownloadCore's null column list gives; it reads the cursor's current row and does not move
	 * it.
	 */
	static DownloadRecord from(Cursor cursor) {
		DownloadRecord record = new DownloadRecord();
		record.code = cursor.getString(cursor.getColumnIndex("code"));
		record.version = cursor.getInt(cursor.getColumnIndex("version"));
		record.url = cursor.getString(cursor.getColumnIndex("url"));
		record.size = cursor.getLong(cursor.getColumnIndex("size"));
		record.sign = cursor.getString(cursor.getColumnIndex("sign"));
		record.title = cursor.getString(cursor.getColumnIndex("title"));
		record.rawSize = cursor.getLong(cursor.getColumnIndex("rawsize"));
		record.manual = cursor.getInt(cursor.getColumnIndex("manual"));
		record.status = cursor.getInt(cursor.getColumnIndex("status"));
		record.soFar = cursor.getLong(cursor.getColumnIndex("sofar"));
		record.path = cursor.getString(cursor.getColumnIndex("path"));
		record.taskId = cursor.getInt(cursor.getColumnIndex("taskid"));
		return record;
	}

	public int getStatus() {
		return status;
	}
}
