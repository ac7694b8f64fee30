/*
 * Service fronting app install, launch, uninstall and listing through AppInstaller. When started,
 * onHandleIntent runs on the IntentService worker thread. It stores the shared context,
 * initialises DatabaseHelper and InstalledRecorder, then broadcasts the init-upgrade action as
 * "appParent" for UpgradeReceiver's barrier. Clients bind to reach the instance through AppBinder,
 * while the static helpers work without binding. The dispatcher from setEventDispatcher is shared
 * with AppReceiver and InstallEventBridge and also announces uninstalls.
 */
package com.talsavia.mobile.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import core.util.DatabaseHelper;
import core.util.InstallEventBridge;
import core.util.InstalledRecorder;
import core.util.LogUtil;
import core.util.StatReporter;
import core.util.AppInstaller;

import com.google.gson.Gson;
import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.extension.IEventDispatcher;
import com.talsavia.mobile.receiver.AppReceiver;

public class AppService extends IntentService {

	/**
	 * This is static so the installed-app list is reported to StatReporter only once per process,
	 * however many times getApps runs.
	 */
	private static boolean appsReported = false;
	/**
	 * mContext stays null until init runs from onHandleIntent.
	 */
	public static Context mContext;

	private static IEventDispatcher eventDispatcher = null;

	public AppService() {
		super(AppService.class.getSimpleName());
	}

	public static Context getContext() {
		return mContext;
	}

	public static IEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	/**
	 * Does the same as install but is static, so it needs no bound instance.
	 */
	public static int installLocal(String zipFileName, int supportChooseDir) {
		LogUtil.d("AppService  installLocal.... " + zipFileName);
		return AppInstaller.install(zipFileName, supportChooseDir);
	}

	/**
	 * Hands the same dispatcher to AppReceiver and InstallEventBridge so all three dispatch
	 * through one object.
	 */
	public static void setEventDispatcher(IEventDispatcher eventDispatcher) {
		AppService.eventDispatcher = eventDispatcher;
		AppReceiver.setEventDispatcher(AppService.eventDispatcher);
		InstallEventBridge.setEventDispatcher(AppService.eventDispatcher);
	}

	public static int unzipByAppoint(String zipPath, String outPath) {
		return AppInstaller.unzip(zipPath, outPath);
	}

	public static void updateInstalledRecoder(String packageName) {
		InstalledRecorder.update(packageName);
	}

	private final IBinder binder = new AppBinder();

	/**
	 * Returns null when AppInstaller yields no list; otherwise returns the two-dimensional array
	 * as JSON. On the first call in the process it also reports the first column of each row
	 * joined by commas. For example, rows [["a",…],["b",…]] give "a,b".
	 */
	public String getApps() {
		String appsString = null;
		String[][] apps = AppInstaller.getApps();
		if (apps == null) {
			return appsString;
		}
		Gson gson = new Gson();
		if (!appsReported) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < apps.length; i++) {
				sb.append(apps[i][0]);
				// The comma goes only between entries, so there is no trailing separator.
				if (i < apps.length - 1) {
					sb.append(",");
				}
			}
			Log.i("putaogame", sb.toString());
			StatReporter.reportInstalledApps(sb.toString());
			appsReported = true;
		}
		appsString = gson.toJson(apps);
		return appsString;
	}

	/**
	 * The context must be set before DatabaseHelper.init receives it, and the database before
	 * InstalledRecorder.init.
	 */
	public void init() {
		mContext = PtApplication.getAppContext();
		DatabaseHelper.init(mContext);
		InstalledRecorder.init();
	}

	public int install(String zipFileName, int supportChooseDir) {
		LogUtil.d("AppService  install.... " + zipFileName + " supportChooseDir:" + supportChooseDir);
		return AppInstaller.install(zipFileName, supportChooseDir);
	}

	public int launch(String packageName) {
		return AppInstaller.launch(packageName);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		LogUtil.d("AppService  onCreate");
		super.onCreate();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d("AppService  onDestroy");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		LogUtil.d("AppService onHandleIntent works");
		// init completes before the broadcast so the "appParent" report is sent only after the
		// database is prepared.
		init();
		Intent callBackIntent = new Intent();
		callBackIntent.setAction("com.talsavia.init_upgrade_action");
		callBackIntent.putExtra("callParent", "appParent");
		PtApplication.getAppContext().sendBroadcast(callBackIntent);
	}

	public class AppBinder extends Binder {
		public AppService getService() {
			return AppService.this;
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		LogUtil.d("AppService  onLowMemory");
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		LogUtil.d("AppService  onRebind");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogUtil.d("AppService  onStart");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.d("AppService  onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Always returns 1 whatever AppInstaller does, and then dispatches UninstallPTK with the
	 * package name.
	 */
	public int uninstall(String packageName) {
		LogUtil.d("AppService  uninstall.... " + packageName);
		AppInstaller.uninstall(packageName);
		eventDispatcher.dispatchEvent(BaseExtension.EventType.UninstallPTK.getName(), new Object[] { packageName });
		return 1;
	}

}
