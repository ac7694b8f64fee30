/*
 * Bound service that wraps DownloadCore for the download lifecycle and storage queries; most
 * methods log and delegate. When started, onHandleIntent prepares preferences and the download
 * directory, then compares the current download path with the last one PtApplication recorded. If
 * the path changed and has under 1 MiB free, it saves the previous path, shows a toast after 5 s
 * and exits the app after 10 s. Otherwise it starts DownloadEngine, attaches DownloadMonitor and
 * broadcasts the init-upgrade action as "downloadParent". MediaReceiver reads the current path
 * through DownloadBinder.
 */
package com.talsavia.mobile.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import core.util.DatabaseHelper;
import core.util.DownloadLog;
import core.util.StorageUtil;
import core.util.DownloadMonitor;
import core.util.DownloadEngine;
import core.util.DownloadDirectory;
import core.util.DownloadPreferences;
import core.util.DownloadCore;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.extension.Common;
import com.talsavia.mobile.extension.IEventDispatcher;

import java.util.Timer;
import java.util.TimerTask;

public class DownloadService extends IntentService {
	/**
	 * Static and set from outside; removeDownload and stopDownload announce RemovingPtk through
	 * it.
	 */
	private static IEventDispatcher eventDispatcher = null;
	final private IBinder binder = new DownloadBinder();
	int state = 0;
	/**
	 * Set in onHandleIntent and null before that; getStorages, setStoragePath,
	 * removeDownloadItemInDB and the delayed toast rely on it.
	 */
	static Context appContext = null;

	public DownloadService() {
		super(DownloadService.class.getSimpleName());
	}

	public static IEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	/**
	 * Passes false to DownloadCore.remove, whereas removeDownload passes true, and sends no event.
	 * An exception is logged and leaves the result at 0.
	 */
	public static int removeDownloadNoDispatch(final String code, final int version) {
		DownloadLog.d("DownloadService removeDownloadNoDispatch() code:" + code + " ver:" + version);
        int result = 0;
        try {
            result = DownloadCore.remove(code, version, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadLog.d("DownloadService removeDownloadNoDispatch() result:" + result);
		return result;
	}

    /**
     * Has the same body and log text as removeDownloadNoDispatch.
     */
    public static int removeDownloadNoDispatchLocal(final String code, final int version) {
        DownloadLog.d("DownloadService removeDownloadNoDispatch() code:" + code + " ver:" + version);
        int result = 0;
        try {
            result = DownloadCore.remove(code, version, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadLog.d("DownloadService removeDownloadNoDispatch() result:" + result);
        return result;
    }

	public static void setEventDispatcher(IEventDispatcher eventDispatcher) {
		DownloadService.eventDispatcher = eventDispatcher;
	}

	public int continueDownload(String code, int version) {
		DownloadLog.d("DownloadService continueDownload() code:" + code + " ver:" + version);
		return DownloadCore.continueDownload(code, version);
	}

	public int download(final String url, final String code, final int version, final long size, final String sign, final String title, final long rawfilesize, final int manual) {
		DownloadLog.d("DownloadService download():url:" + url + " code:" + code + " ver:" + version + " size:" + size + " sign:" + sign + " title:" + title + " rawfilesize:" + rawfilesize);
		return DownloadCore.download(url, code, version, size, sign, title, rawfilesize, manual);
	}

	public void downloadByIId(int channel_id, String server) {
	}

	/**
	 * Reads the value DownloadPreferences holds after onHandleIntent has initialised it;
	 * MediaReceiver compares unmounted paths against it.
	 */
	public String getCurrentDownloadPath() {
		DownloadLog.d("DownloadService getCurrentDownloadPath()");
		return DownloadPreferences.getCurrentDownloadPath();
	}

	public long getDeviceAvailable() {
		DownloadLog.d("DownloadService getDeviceAvailable()");
		return DownloadCore.getDeviceAvailable();
	}

	public long getDeviceTotal() {
		DownloadLog.d("DownloadService getDeviceTotal()");
		return DownloadCore.getDeviceTotal();
	}

	public String getDownloadPath(String code, int version) {
		DownloadLog.d("DownloadService getDownloadPath() code:" + code + " ver:" + version);
		return DownloadCore.getDownloadPath(code, version);
	}

	public String getDownloads() {
		DownloadLog.d("DownloadService getDownloads()");
		return DownloadCore.getDownloads();
	}

	public long getStorageAvailable() {
		DownloadLog.d("DownloadService getStorageAvailable()");
		return DownloadCore.getStorageAvailable();
	}

	public String getStoragePath() {
		DownloadLog.d("DownloadService getStoragePath()");
		return DownloadCore.getStoragePath();
	}

	public long getStorageTotal() {
		DownloadLog.d("DownloadService getStorageTotal()");
		return DownloadCore.getStorageTotal();
	}

	public String[][] getStorages() {
		DownloadLog.d("DownloadService getStorages()");
		return DownloadCore.getStorages(appContext);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the engine that onHandleIntent initialised on the normal path.
		DownloadEngine.release();
		DownloadLog.d("DownloadServiceonDestroy");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		DownloadLog.d("DownloadService onHandleIntent() current thread_id:" + Thread.currentThread().getId());
		appContext = PtApplication.getAppContext();

		DownloadPreferences.init(appContext);
		String curPath = DownloadPreferences.getCurrentDownloadPath();
		String prePath = PtApplication.getLastDownloadPath();

		// The directory is ensured before its free space is measured.
		DownloadDirectory.ensure(curPath);
		long curAvailable = StorageUtil.getAvailableSize(curPath);

		// 1048576 bytes is 1 MiB. Example: prePath "/a" and curPath "/b" with 512 KiB free takes
		// the fallback branch, while an unchanged path with 0 bytes free goes on normally.
		if (!prePath.equals(curPath) && curAvailable < 1048576L) {
			// The previous path is stored under LAST_MODIFY_DOWNLOAD_PATH before the app shuts
			// down.
			DownloadPreferences.putString(DownloadPreferences.FILE, DownloadPreferences.LAST_MODIFY_DOWNLOAD_PATH, prePath);
			// The toast is posted to the main looper's Handler because an IntentService worker
			// thread has no looper of its own.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable() {
				public void run() {
					Toast.makeText(appContext, "外置存储空间不足，默认存储位置将设置为内部存储，请稍后重新启动。", Toast.LENGTH_LONG).show();
				}
			}, 5000);

			// exit app after 10 seconds.
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					Common.exit();
				}
			}, 10000);
		} else {
			// Only this branch sends the "downloadParent" broadcast, so on the low-space path the
			// upgrade barrier never completes before the app exits.
			DownloadEngine.init(appContext);

			DownloadMonitor.attach(this);

			// tell the upgrade receiver that the download side is ready
			Intent callBackIntent = new Intent();
			callBackIntent.setAction("com.talsavia.init_upgrade_action");
			callBackIntent.putExtra("callParent", "downloadParent");
			appContext.sendBroadcast(callBackIntent);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DownloadLog.d("DownloadService onStartCommand()");
		return super.onStartCommand(intent, flags, startId);
	}

	public void pauseAll() {
		DownloadCore.pauseAll();
	}

	public int pauseDownload(String code, int version) {
		DownloadLog.d("DownloadService pauseDownload() code:" + code + " ver:" + version);
		return DownloadCore.pause(code, version);
	}

	/**
	 * Passes true to DownloadCore.remove and then dispatches RemovingPtk. An exception from either
	 * step is logged and the result gathered so far is returned.
	 */
	public int removeDownload(final String code, final int version) {
		DownloadLog.d("DownloadService removeDownload() code:" + code + " ver:" + version);
        int result = 0;
        try {
            result = DownloadCore.remove(code, version, true);
            DownloadLog.d("DownloadService result" + result);
            eventDispatcher.dispatchEvent(BaseExtension.EventType.RemovingPtk.getName(), new String[] { code });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
	}

	/**
	 * Deletes the code's rows in "downloaddb" using the helper from appContext; it does nothing
	 * when no helper is returned.
	 */
	public void removeDownloadItemInDB(final String code) {

		DatabaseHelper downloadDb = DatabaseHelper.getInstance(appContext);
		if (downloadDb != null) {

			Cursor downloadCursor = downloadDb.query("downloaddb", null, "code", new String[] { code });
			while (downloadCursor != null && downloadCursor.moveToNext()) {
				downloadDb.delete("downloaddb", "code", new String[] { code });
			}
			if (downloadCursor != null && !downloadCursor.isClosed()) {
				downloadCursor.close();
			}
		}
	}

	public int retryDownload(String code, int version) {
		DownloadLog.d("DownloadService retryDownload() code:" + code + " ver:" + version);
		return DownloadCore.retry(code, version);
	}

	public int setStoragePath(String path) {
		DownloadLog.d("DownloadService setStoragePath()");
		return DownloadCore.setStoragePath(path, appContext);
	}

	/**
	 * Always returns 1; the stopped download is announced as RemovingPtk.
	 */
	public int stopDownload(final String code, int version) {
		DownloadLog.d("DownloadService stopDownload() code:" + code + " ver:" + version);
		DownloadCore.stop(code, version);
		String[] strings = { code };
		eventDispatcher.dispatchEvent(BaseExtension.EventType.RemovingPtk.getName(), strings);
		return 1;
	}

	/**
	 * MediaReceiver casts the peeked IBinder to this class, which works only because the service
	 * runs in the same process.
	 */
	public class DownloadBinder extends Binder {
		public DownloadService getService() {
			return DownloadService.this;
		}
	}
}
