/*
 * Boot-time service plus static helpers for device data and web views. onCreate initialises
 * StatReporter and reports a "boot" event with the app version and device model. It then starts a
 * thread that calls MobclickAgent.onPause after 5 s to end the analytics session. startWebView
 * appends query parameters chosen by type and opens PtWebView in a new task. onBind returns null,
 * so clients can't bind, and the per-instance dispatcher is used by triggerEvent.
 */
package com.talsavia.mobile.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import core.util.DeviceInfo;
import core.util.LogUtil;
import core.util.ScreenUtil;
import core.util.ChannelUtil;
import core.util.StatReporter;

import common.util.PreferenceStore;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.extension.IEventDispatcher;
import com.talsavia.mobile.webview.view.PtWebView;
import com.umeng.analytics.MobclickAgent;

public class PtAutoService extends Service {

	private static final String className = PtAutoService.class.getName();
	IEventDispatcher eventDispatcher = null;

	public static String getModel() {
		return DeviceInfo.getModel();
	}

	public static String getOpenUdid() {
		return DeviceInfo.getOpenUdid();
	}

	public static String getSerial() {
		return DeviceInfo.getSerial();
	}

	/*
	 * userToken
	 */
	public static String getToken() {
		// Stays null when no PreferenceStore instance is returned.
		String result = null;
		PreferenceStore preferenceStore = PreferenceStore.getInstance(PtApplication.getAppContext());
		if (preferenceStore != null) {
			result = preferenceStore.getString("user_token");
		}
		return result;
	}

	public static String getVersionCode() {
		return DeviceInfo.getVersionCode();
	}

	public static String getVersionName() {
		return DeviceInfo.getVersionName();
	}

	public static void startWebView(String url, String type) {
		LogUtil.d("push", className + " startWebView url: " + url + " ,type:" + type);
		String channelCode = ChannelUtil.getChannel(PtApplication.getAppContext());
		String token = null;
		// The "help" and "gamepad" types append the same serial, channel and resolution
		// parameters.
		if ("help".equals(type)) {
			url += "?serial=" + getSerial() + "&channel=" + channelCode + "&resolution=" + ScreenUtil.getScreenWidth() + "x" + ScreenUtil.getScreenHeight();
		} else if ("action".equals(type)) {
			if (url.contains("https") && url.startsWith("https")) {
				token = PtAutoService.getToken();
				url += "?openudid=" + PtAutoService.getOpenUdid() + "&serial=" + PtAutoService.getSerial() + "&token=" + token + "&resolution=" + ScreenUtil.getScreenWidth() + "x"
						+ ScreenUtil.getScreenHeight();
			} else {
				url += "?openudid=" + PtAutoService.getOpenUdid() + "&serial=" + PtAutoService.getSerial() + "&resolution=" + ScreenUtil.getScreenWidth() + "x" + ScreenUtil.getScreenHeight();
			}
		} else if ("gamepad".equals(type)) {
			url += "?serial=" + getSerial() + "&channel=" + channelCode + "&resolution=" + ScreenUtil.getScreenWidth() + "x" + ScreenUtil.getScreenHeight();
		} else if ("mobileforum".equals(type)) {
			// The forum types append "forum.php…" directly with no separator added. An unknown
			// type leaves the url unchanged.
			url += "forum.php?mod=forumdisplay&fid=61&mobile=2";
		} else if ("mobileforum_index".equals(type)) {
			url += "forum.php?mobile=2";
		}
		// the user token is masked before the url is logged
		String logUrl = token == null ? url : url.replace("&token=" + token, "&token=***");
		LogUtil.d(className, " startWebView url: " + logUrl + " ,type:" + type);
		LogUtil.d("push", className + " startWebView url....: " + logUrl + " ,type:" + type);
		Intent intent = new Intent(PtApplication.getAppContext(), PtWebView.class);
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
		// context rather than from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The web view gets the unmasked url; only the logged copy hides the token.
		intent.putExtra("web_url", url);
		PtApplication.getAppContext().startActivity(intent);
	}

	public IEventDispatcher getEventDispatcher() {
		return eventDispatcher;
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i("putaogame", "onBind...........");
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate() {
		LogUtil.d("AutoService Created!");
		StatReporter.init(getApplicationContext(), false);
		StatReporter.reportEvent("boot", ChannelUtil.getAppVersion(getApplicationContext()), ChannelUtil.getDeviceModel(getApplicationContext()));
		// The 5 s wait runs on its own thread so onCreate's thread is not blocked.
		new Thread() {

			@Override
			public void run() {
				try {
					Thread.sleep(5000);
					LogUtil.d("Umeng Session end");
					MobclickAgent.onPause(PtAutoService.this.getApplicationContext());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}.start();
		LogUtil.d("AutoService startup finished!");
	}

	public void setEventDispatcher(IEventDispatcher eventDispatcher) {
		this.eventDispatcher = eventDispatcher;
	}

	/**
	 * Each call starts another thread that loops forever, dispatching UpdataGamePad with "10"
	 * every 3 s. An interrupt is logged and the loop carries on. setEventDispatcher must have been
	 * called before the first dispatch.
	 */
	public void triggerEvent() {
		new Thread() {

			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(3000);
						Log.i("putaogame", "putaogame....");
						String[] str = { "10" };
						eventDispatcher.dispatchEvent(BaseExtension.EventType.UpdataGamePad.getName(), str);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

		}.start();
	}
}
