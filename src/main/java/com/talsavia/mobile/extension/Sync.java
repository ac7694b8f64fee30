/*
 * Connects Haxe to the ImageService that runs sync and to image requests handled by OssUtils.
 * onCreate records the instance, deletes obsolete data files on first launch, and starts and binds
 * ImageService; the connection stores the service in a static field that sync, getToken and the
 * other static entry points read. sync waits on a background thread for that binding, places
 * SyncManager between the service's progress and the Haxe callback, and broadcasts to the upgrade
 * receiver when sync finishes. Image requests are posted to a Handler, and each one builds a new
 * OssUtils around its callback.
 */
package com.talsavia.mobile.extension;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import common.util.LaunchState;
import common.util.LogUtil;
import common.util.ManFiles;
import common.util.MemoryInfo;
import common.util.Statistics;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.async.ImageService;
import com.talsavia.mobile.async.OssUtils;
import com.talsavia.mobile.async.SyncFinishListener;
import com.talsavia.mobile.async.SyncManager;
import com.talsavia.mobile.model.ServerConfig;

import java.io.File;

import org.haxe.nme.HaxeObject;

/**
 * Sync extension class
 */
public class Sync extends BaseExtension {

	static String logTag = "SyncExtension";

	private static String manDirName = "/man/";
	/**
	 * Data files live under this prefix, the package dir and /man/; for a package dir x, each file
	 * is /data/data/x/man/ followed by its name.
	 */
	private static String dataDirPrefix = "/data/data/";
	/**
	 * Created at class initialization with the no-argument Handler constructor, so it uses the
	 * Looper of whichever thread first loads Sync; posted OssUtils work runs there.
	 */
	private static SyncHandler handler = new SyncHandler();
	static ImageService imageService = null;
	static SyncManager syncManager = null;
	public static Boolean isFirst = false;
	public static Boolean isFileExists = true;
	/**
	 * Set in onCreate and used by sync to request the ImageService binding again from its worker
	 * thread.
	 */
	static Sync instance = null;

	public Sync() {

	}

	private static void deleteOldFiles() {
		// Only these four names are deleted; other files in the directory are left in place.
		String[] oldFiles = {ManFiles.MAN_FILE_3, ManFiles.MAN_FILE_6, ManFiles.MAN_FILE_4, ManFiles.LEGACY_MAN_FILE};
		for (int i = 0; i < oldFiles.length; i++) {
			File file = new File(dataDirPrefix + getPackageDirName() + manDirName + oldFiles[i]);
			if (file.exists()) {
				file.delete();
			}
		}
	}

	public static boolean fileExists() {
		String[] requiredFiles = {ManFiles.MAN_FILE_1, ManFiles.MAN_FILE_2, ManFiles.MAN_FILE_3, ManFiles.MAN_FILE_4, ManFiles.MAN_FILE_5, ManFiles.MAN_FILE_6};
		boolean allExist = true;
		// The loop does not stop at the first missing file; the result is false if any one of the
		// six is absent.
		for (int i = 0; i < requiredFiles.length; i++) {
			File file = new File(dataDirPrefix + getPackageDirName() + manDirName + requiredFiles[i]);
			if (!file.exists()) {
				allExist = false;
			}
		}
		return allExist;
	}

	public static String getHost(){
		return ServerConfig.host;
	}

	public static String getToken(){
		// The token is read from storage once and cached in stateTag; later calls return the
		// cached value until stateTag is cleared.
		if (imageService.stateTag != null) {
			Log.i("TOKEN", "token");
			return imageService.stateTag;
		} else {
			Log.i("TOKEN", "getToken");
			imageService.stateTag = imageService.readToken();
			return imageService.stateTag;
		}
	}

	public static int getTotalmem() {

		return MemoryInfo.totalMem;
	}

	final void bindImageService() {
		// Starting the service first keeps it alive apart from this binding; binding is requested
		// on every call, even when already bound.
		if (!isServiceRunning(ImageService.class)) {
			startService(ImageService.class);
		}
		bindService(ImageService.class, serviceConnection);
	}

	private static String getPackageDirName() {
		return PtApplication.getPackageDir();
	}

	public static void picture(final String bucket, final HaxeObject callback) {

		handler.post(new Runnable() {

			@Override
			public void run() {
				OssUtils ossUtils = new OssUtils(callback);
				ossUtils.picture(bucket);
			}
		});
	}

	public static void renameFile() {
		// listFiles returns null when the directory is missing or unreadable, in which case
		// nothing is renamed.
		File[] files = new File(dataDirPrefix + getPackageDirName() + manDirName).listFiles();
		if (files != null) {
			try {
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					String name = file.getName();
					// The last extension is removed: data.new becomes data, and x.new.bak, which
					// also contains .new, becomes x.new.
					if (name.contains(".new"))
						file.renameTo(new File(file.getParent() + "/" + name.substring(0, name.lastIndexOf("."))));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void sync(final HaxeObject callback) {
		LogUtil.d(logTag, "Call sync from haxe,syncInstance=" + imageService + " instance=" + instance + " callback=" + callback);
		new Thread() {
			@Override
			public void run() {
				// Polls up to five times, a second apart, requesting the binding each time,
				// because onServiceConnected arrives asynchronously on the main thread.
				int bindTries = 0;
				while (imageService == null && bindTries < 5) {
					instance.bindImageService();
					try {
						Thread.sleep(1000);
						bindTries++;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (imageService != null) {
					// SyncManager sits between the service's progress and the Haxe callback, and
					// its finish listener sends the upgrade broadcast.
					syncManager = SyncManager.getInstance();
					syncManager.setCallback(callback);
					syncManager.setFinishListener((new SyncFinishCallbak()));
					imageService.setProgressListener(syncManager);
					boolean isSuccess = imageService.beginSync(false);
					LogUtil.d(logTag, "Result of calling sync method " + isSuccess);
				} else {
					// Failure is reported to Haxe through the onStateChanged callback with a fixed
					// payload string.
					haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onStateChanged.getName(), new Object[] { "14,1000" });
					LogUtil.i(logTag, "Can't bind to ImageService,failed to start");
				}
			}
		}.start();

	}

	public static void syncImage(final String bucket, final HaxeObject callback) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				OssUtils ossUtils = new OssUtils(callback);
				ossUtils.syncImage(bucket);
			}
		});
	}

	public static void thumbs(final String bucket, final HaxeObject callback) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				OssUtils ossUtils = new OssUtils(callback);
				ossUtils.thumbs(bucket);
			}

		});
	}

	/**
	 * Bind to ImageService As soon as the activity created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		LogUtil.d(logTag, "SyncExtension=============onCreate");
		
		long start = System.currentTimeMillis();
		instance = this;

		super.onCreate(savedInstanceState);
		
		Statistics.onEvent("start",PtApplication.getVersionName2(), PtApplication.getChannel());
		
		LogUtil.d( "BootTest sync extension on Create 1:" +(System.currentTimeMillis()-start));
		
		// Old data files are deleted only on first launch.
		isFirst = LaunchState.isFirstLaunch();
		
		if (isFirst) {
			deleteOldFiles();
		}
		
		LogUtil.d( "BootTest sync extension on Create 2:" +(System.currentTimeMillis()-start));

		LogUtil.i(logTag, "Check thread id in activity, id=" + Thread.currentThread().getId());

		// MemoryInfo is filled from the context here; getTotalmem only reads the result.
		MemoryInfo.init(mainContext);

		bindImageService();
		
		LogUtil.d( "BootTest sync extension on Create 3:" +(System.currentTimeMillis()-start));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// onStop and onDestroy both unbind the same connection.
		unbindService(serviceConnection);
	}

	@Override
	public void onStop() {
		LogUtil.d(logTag, "SyncExtension=============onStop");
		super.onStop();
		unbindService(serviceConnection);
	}

	/**
	 * Only this connection assigns imageService; a disconnect clears bound but leaves imageService
	 * set.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			LogUtil.i( logTag, "onServiceConnected...");
			ImageService.LocalBinder binder = (ImageService.LocalBinder) service;
			imageService = binder.getService();
			bound = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			bound = false;
		}
	};

	/**
	 * A plain Handler used only as a queue for posted Runnables; handleMessage adds nothing.
	 */
	private static class SyncHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	}

	/**
	 * The result and totalApps arguments are not put into the broadcast; only the action and the
	 * callParent extra are sent.
	 */
	static class SyncFinishCallbak implements SyncFinishListener {
		/**
		 * When sync finished, notifies the upgrade receiver by broadcast
		 */
		@Override
		public void onFinish(int result, int totalApps) {
			Intent returnSync = new Intent();
			returnSync.setAction("com.talsavia.init_upgrade_action");
			returnSync.putExtra("callParent", "syncParent");
			mainContext.sendBroadcast(returnSync);
		}
	}
}
