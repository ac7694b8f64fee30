/*
 * Keeps a static application context and forwards upgrade requests to UpgradeManager through
 * static wrappers, so callers need no service instance. onHandleIntent does nothing, so intents
 * sent to the service do no work. onCreate fills the shared context. Until the service has been
 * created, getContext returns null. Bound clients get the running instance through the binder
 * returned by onBind.
 */
package com.talsavia.mobile.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import common.util.UpgradeManager;

import com.talsavia.mobile.extension.IEventDispatcher;

import java.util.List;

public class UpgradeService extends IntentService {

	private static String logTag = "UpgradeService";
	/**
	 * Null until onCreate runs. It is shared by every caller of getContext.
	 */
	private static Context appContext = null;
	
	private final IBinder binder = new UpgradeBinder();

	public UpgradeService() {
		super(UpgradeService.class.getSimpleName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The application context is stored so that it can be held statically beyond this
		// service's lifetime.
		appContext = getApplicationContext();
	}

	
	/** 检测当前应用是否已不在前台（栈顶activity不属于本应用） */
	public static boolean isApplicationBroughtToBackground(final Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the top task. An empty list falls through and counts as foreground,
		// returning false.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				return true;
			}
		}
		return false;
	}
	
	public static Context getContext() {
		return appContext;
	}
	
	/** 更新apk包  */
	public static void upgradAll() {
		
		UpgradeManager.upgradeAll();
	}
	
	public static void upgradeApkByCode(String packageName) {
		
		UpgradeManager.upgradeApkByCode(packageName);
	}
	
	/** 返回待升级apk信息 */
	public static String[][] getUpgrade() {
		
		return UpgradeManager.getUpgradeList();
	}
	
	/** 初始化所有升级相关参数  */
	public static void initUpgrade() {
		
		UpgradeManager.init();
	}
	
	/** 设置事件监听 */
	public static void setEventDispatcher(IEventDispatcher eventDispatcher) {
		
		UpgradeManager.setEventDispatcher(eventDispatcher);
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}
	
	/**
	 * Local clients that bind cast the IBinder to this class and call getService to reach the
	 * service object directly.
	 */
	public class UpgradeBinder extends Binder {
		
		public UpgradeService getService() {
			
			return UpgradeService.this;
		}
	}
}
