/*
 * Wraps SQLiteOpenHelper for a single database file at schema version 1. getInstance hands out one
 * shared helper, and onCreate builds the three tables when the database file does not yet exist.
 * The query, insert, update and delete wrappers run against that helper, with where() expanding a
 * bare column name to an equality test.
 */
package core.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The shell's one SQLite database: installed apps (apptb), pending upgrades (upgradetb) and
 * download records (downloaddb). A where clause given as a bare column name is read as
 * "column =?".
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "ptmobile.db";
	private static final int DB_VERSION = 1;
	private static DatabaseHelper instance = null;
	private final Context appContext;

	private DatabaseHelper(Context appContext) {
		super(appContext, DB_NAME, null, DB_VERSION);
		this.appContext = appContext;
	}

	/**
	 * One helper per application context.
	 */
	public static synchronized DatabaseHelper getInstance(Context context) {
		Context appContext = context.getApplicationContext();
		// A new helper replaces the cached one whenever a different application context is passed,
		// so the cache holds at most one.
		if (instance == null || instance.appContext != appContext) {
			instance = new DatabaseHelper(appContext);
		}
		return instance;
	}

	/**
	 * Opens the database, creating the tables on first use.
	 */
	public static void init(Context context) {
		getInstance(context).getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// code is the primary key of apptb and downloaddb, so insert replaces an app's or a
		// download's row; upgradetb has no key and keeps duplicates.
		db.execSQL("CREATE TABLE apptb (code TEXT PRIMARY KEY, data_file_path TEXT, app_installed INTEGER DEFAULT 0, version INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE upgradetb (code TEXT, version INTEGER, lastversionname TEXT, title TEXT, status INTEGER DEFAULT 0)");
		db.execSQL("CREATE TABLE downloaddb (code TEXT PRIMARY KEY, version INTEGER, url TEXT, size INTEGER, sign TEXT, title TEXT,"
				+ " rawsize INTEGER, manual INTEGER, status INTEGER, sofar INTEGER DEFAULT 0, path TEXT, taskid INTEGER DEFAULT 0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static String where(String where) {
		// Only a clause with no '?' is expanded: "code" becomes "code =?", while "status IN (?,
		// ?)" and null pass through unchanged.
		if (where != null && where.indexOf('?') < 0) {
			return where + " =?";
		}
		return where;
	}

	public Cursor query(String table, String[] columns, String where, String[] args) {
		return getReadableDatabase().query(table, columns, where(where), args, null, null, null);
	}

	public long insert(String table, ContentValues values) {
		// CONFLICT_REPLACE turns insert into an upsert on a primary key; the returned row id is -1
		// when the insert fails.
		return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public int update(String table, ContentValues values, String where, String[] args) {
		return getWritableDatabase().update(table, values, where(where), args);
	}

	public int delete(String table, String where, String[] args) {
		return getWritableDatabase().delete(table, where(where), args);
	}
}
