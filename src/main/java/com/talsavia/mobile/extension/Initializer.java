/*
 * Performs one-time process setup: opens the download preference file with defaults built from the
 * context, reads and logs the current download path, and initializes statistics. init guards this
 * with a double-checked flag under a shared lock, so concurrent callers run the setup only once
 * and later calls return at once. initAsynchronized runs init on a new thread and starts
 * statistics separately on a second thread, returning without waiting for either thread.
 */
package com.talsavia.mobile.extension;

import android.content.Context;

import core.util.DownloadPreferences;

import common.util.DownloadDefaults;
import common.util.LogUtil;
import common.util.PreferenceUtil;
import common.util.Statistics;

public class Initializer {

	private static Object lock = new Object();

	private static boolean initialized = false;

	private static void createProjectDefaultDir() {
		LogUtil.d( " createProjectDefaultDir()");
		String sharedPath = PreferenceUtil.getString(DownloadPreferences.FILE, DownloadPreferences.CURRENT_DOWNLOAD_PATH);
		LogUtil.d( " createProjectDefaultDir() current_path:"+sharedPath);
		
	}

	private static void initSharedPreference(Context app) {

		LogUtil.d( " initSharedPreference()");

		PreferenceUtil.open(DownloadPreferences.FILE);

		PreferenceUtil.putDefaults(DownloadPreferences.FILE, DownloadDefaults.build(app));
	}

	public static void init(Context app) {
		
		long current = System.currentTimeMillis();

		if (!initialized) {
			synchronized (lock) {
				if (!initialized) {
					PreferenceUtil.init(app);
					initSharedPreference(app);
					createProjectDefaultDir();
					
					Statistics.init(app, true);
					
					initialized = true;
				}
			}
		}
	}
	
	public static void initAsynchronized(final Context app){
		
		new Thread(){

			@Override
			public void run() {
				Initializer.init(app);
			}
		}.start();
		
		new Thread(){
			
			@Override
			public void run() {
				Statistics.init(app, true);
			}
		}.start();
	}
}
