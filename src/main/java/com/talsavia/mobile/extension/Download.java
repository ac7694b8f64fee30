/*
 * Bridges Haxe calls to a bound DownloadService: most static methods log their arguments and
 * forward to the service held in the static downloadService field, turning numeric results into
 * strings where Haxe expects text. That field is null until onCreate has started and bound the
 * service and onServiceConnected has stored it, so a forwarding call made earlier throws
 * NullPointerException. downloadByIId first asks the server for an item's download info, falls
 * back to a locally stored mapping if the request fails, and passes either result to download.
 * Haxe callbacks are registered under seven event names, and this instance is given to both
 * services as their event dispatcher.
 */
package com.talsavia.mobile.extension;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import common.util.DebugLog;
import common.util.DownloadModel;
import common.util.MappingDao;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talsavia.mobile.model.ServerConfig;
import com.talsavia.mobile.service.AppService;
import com.talsavia.mobile.service.DownloadService;

import org.apache.http.Header;
import org.haxe.nme.HaxeObject;

public class Download extends BaseExtension {

	static String logTag = Download.class.getSimpleName();
	/**
	 * Shared by all static entry points; only onServiceConnected assigns it and nothing here
	 * clears it, so after unbinding it still refers to the last connected service.
	 */
	static DownloadService downloadService = null;

	/**
	 * 添加事件派发者
	 * 
	 * @param callback
	 */
	public static void addEventDispatcher(final HaxeObject callback) {
		// The same callback is added under each event name; removeEventDispatcher removes these
		// same seven registrations, so a new event type has to be added to both lists.
		addDispatcher(EventType.DownloadCrash.getName(), callback);
		addDispatcher(EventType.SyncDownloads.getName(), callback);
		addDispatcher(EventType.Downloading.getName(), callback);
		addDispatcher(EventType.RemovingPtk.getName(), callback);
		addDispatcher(EventType.Update.getName(), callback);
		addDispatcher(EventType.SyncApps.getName(), callback);
		addDispatcher(EventType.UpdataGamePad.getName(), callback);
	}

	/**
	 * 继续下载
	 * 
	 * @param code
	 * @param ver
	 * @return
	 */
	public static int continueDownload(String code, int ver) {

		DebugLog.d(logTag + " continueDownload() code:" + code + " ver:" + ver);

		// Returns the service's status code for this code and version unchanged; no mapping
		// happens here.
		return downloadService.continueDownload(code, ver);
	}

	/**
	 * @param url
	 * @param code
	 * @param ver
	 * @param size
	 * @param sign
	 * @param title
	 * @param rawFileSize
	 * @param manual
	 * @return
	 */
	public static int download(String url, String code, int ver, String size, String sign, String title,
			String rawFileSize, int manual) {

		DebugLog.d(logTag + " download() url:" + url + " code:" + code + " ver:" + ver + " size:" + size + " sign:"
				+ sign + " title:" + title + " rawFileSize:" + rawFileSize + " manual:" + manual);

		// size and rawFileSize arrive as decimal strings; a null or non-numeric value throws
		// NumberFormatException before the service is called.
		return downloadService.download(url, code, ver, Long.parseLong(size), sign, title, Long.parseLong(rawFileSize), manual);
	}

	/**
	 * 下载
	 * 
	 * @param iid
	 * @param fglToken
	 */
	public static void downloadByIId(final int iid, final String fglToken) {
		
		DebugLog.d(logTag + " downloadByIId() iid:" + iid);

		// For example, iid 42 gives the API base followed by resource/item/42/?_token= and the
		// token; the request itself is deferred to callbackHandler.
		final String url = ServerConfig.getApiUrl() + "resource/item/" + iid + "/?_token=" + fglToken;

		// The HTTP client and its response handler are created inside the posted Runnable, so they
		// are built on callbackHandler's thread rather than the caller's.
		callbackHandler.post(new Runnable() {

			@Override
			public void run() {

				AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
				// Up to 3 retries with a 10000 ms timeout before onFailure runs.
				asyncHttpClient.setMaxRetriesAndTimeout(3, 10000);
				asyncHttpClient.get(url, new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
						
						// Offline fallback: the download info cached for this item id is reused;
						// with no cached entry nothing is downloaded and the caller gets no
						// signal.
						DownloadModel mappingModel = MappingDao.findByItemId(iid);
						DebugLog.d(logTag + " downloadByIId() iid:" + iid + " request download info failure local mappingModel:"
								+ mappingModel);
						
						if (mappingModel != null) {
							
							// The URL is passed as null here, unlike on the success path.
							download(null, mappingModel.getCode(), mappingModel.getVer(), mappingModel.getSize(), mappingModel.getSign(),
									mappingModel.getTitle(), mappingModel.getSize(), mappingModel.getManual());
						}
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] resposeBytes) {
						
						// The bytes are decoded with the platform default charset.
						String result = new String(resposeBytes);
						DebugLog.d(logTag + " downloadByIId() iid:" + iid + " request download info success result:" + result);
						
						// parse turns the response body into the fields download needs; the sizes
						// stay strings and are parsed inside download.
						DownloadModel downloadModel = DownloadModel.parse(result);

						download(downloadModel.getUrl(), downloadModel.getCode(), downloadModel.getVer(), downloadModel.getSize(), downloadModel.getSign(),
								downloadModel.getTitle(), downloadModel.getRawFileSize(), downloadModel.getManual());
					}
				});
			}
		});
	}

	/**
	 * 获取设备剩余空间
	 * 
	 * @return
	 */
	public static String getDeviceAvailable() {

		DebugLog.d(logTag + " getDeviceAvailable()");

		// String.valueOf converts the service's number so Haxe receives text; the unit is whatever
		// the service reports.
		return String.valueOf(downloadService.getDeviceAvailable());
	}

	/**
	 * 获取设备总容量
	 * 
	 * @return
	 */
	public static String getDeviceTotal() {

		DebugLog.d(logTag + " onStop()");

		return String.valueOf(downloadService.getDeviceTotal());
	}

	/**
	 * 获取下载路径
	 * 
	 * @param code
	 * @param ver
	 * @return
	 */
	public static String getDownloadPath(String code, int ver) {

		DebugLog.d(logTag + " getDownloadPath() code:" + code + " ver:" + ver);

		return downloadService.getDownloadPath(code, ver);
	}

	/**
	 * Gives other Java code the bound service; null before the first connection.
	 */
	public static DownloadService getDownloadService() {

		return downloadService;
	}

	/**
	 * 获取下载列表
	 * 
	 * @return
	 */
	public static String getDownloads() {

		DebugLog.d(logTag + " getDownloads()");

		return downloadService.getDownloads();
	}

	/**
	 * 获取存储剩余空间
	 * 
	 * @return
	 */
	public static String getStorageAvailable() {

		DebugLog.d(logTag + " getStorageAvailable()");

		return String.valueOf(downloadService.getStorageAvailable());
	}

	/**
	 * 获取当前存储路径 (初始化用)
	 * 
	 * @return
	 */
	public static String getStoragePath() {
		
		DebugLog.d(logTag + " getStoragePath()");

		return downloadService.getStoragePath();
	}

	/**
	 * 获取存储总容量
	 * 
	 * @return
	 */
	public static String getStorageTotal() {

		DebugLog.d(logTag + " getStorageTotal()");

		return String.valueOf(downloadService.getStorageTotal());
	}

	/**
	 * 获取存储列表 (存储管理用)
	 * 
	 * @return
	 */
	public static String[][] getStorages() {

		DebugLog.d(logTag + " getStorages()");

		return downloadService.getStorages();
	}

	/**
	 * 暂停下载
	 * 
	 * @param code
	 * @param ver
	 * @return
	 */
	public static int pauseDownload(String code, int ver) {

		DebugLog.d(logTag + " pauseDownload() code:" + code + " ver:" + ver);

		return downloadService.pauseDownload(code, ver);
	}

	/**
	 * 删除下载
	 * 
	 * @param code
	 * @param ver
	 * @return
	 */
	public static int removeDownload(String code, int ver) {

		DebugLog.d(logTag + " removeDownload() code:" + code + " ver:" + ver);

		return downloadService.removeDownload(code, ver);
	}

	/**
	 * 移除事件派发者
	 * 
	 * @param callback
	 */
	public static void removeEventDispatcher(final HaxeObject callback) {

		removeDispatcher(EventType.DownloadCrash.getName(), callback);
		removeDispatcher(EventType.SyncDownloads.getName(), callback);
		removeDispatcher(EventType.Downloading.getName(), callback);
		removeDispatcher(EventType.RemovingPtk.getName(), callback);
		removeDispatcher(EventType.Update.getName(), callback);
		removeDispatcher(EventType.SyncApps.getName(), callback);
		removeDispatcher(EventType.UpdataGamePad.getName(), callback);
	}

	/**
	 * 重试下载
	 * 
	 * @param code
	 * @param ver
	 * @return
	 */
	public static int retryDownload(String code, int ver) {
		
		DebugLog.d(logTag + " retryDownload() code:" + code + " ver:" + ver);
		
		return downloadService.retryDownload(code, ver);
	}

	/**
	 * 设置存储路径
	 * 
	 * @param storagePath
	 * @return
	 */
	public static int setStoragePath(String storagePath) {

		DebugLog.d(logTag + " setStoragePath() path:" + storagePath);

		// Only a positive result counts as success; zero or negative results leave the app running
		// and are returned unchanged.
		int result = downloadService.setStoragePath(storagePath);

		if (result > 0) { // 修改成功则退出
			Common.exit();
		}

		return result;
	}

	/**
	 * 停止下载
	 * 
	 * @param code
	 * @param ver
	 * @return
	 */
	public static int stopDownload(String code, int ver) {
		
		DebugLog.d(logTag + " stopDownload() code:" + code + " ver:" + ver);
		
		return downloadService.stopDownload(code, ver);
	}

	/**
	 * Stores the bound service in the static field and registers this instance as its event
	 * dispatcher, so service events reach the callbacks added through addEventDispatcher;
	 * onServiceDisconnected only logs and leaves downloadService and bound as they were.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			
			DebugLog.d(logTag + " onServiceConnected()");

			DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
			downloadService = binder.getService();

			downloadService.setEventDispatcher(Download.this);

			bound = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

			DebugLog.d(logTag + " onServiceDisconnected()");
		}
	};

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		
		DebugLog.d(logTag + " onCreate()");
		
		super.onCreate(savedInstanceState);

		// The service is started before it is bound, so it keeps running after unbindService in
		// onStop instead of living only as long as the binding.
		startService(DownloadService.class);
		bindService(DownloadService.class, serviceConnection);
		// The install side starts with the download side (its ready report completes the upgrade
		// handshake), and its install and SyncApps events go to this extension's dispatchers.
		startService(AppService.class);
		AppService.setEventDispatcher(this);
	}

	@Override
	public void onDestroy() {
		DebugLog.d(logTag + " onDestroy()");
		super.onDestroy();
	}

	@Override
	public void onStop() {
		DebugLog.d(logTag + " onStop()");
		super.onStop();
		// Unbinds on every stop, while binding happens only in onCreate, so no binding is held
		// here again until onCreate runs again.
		unbindService(serviceConnection);
	}
}
