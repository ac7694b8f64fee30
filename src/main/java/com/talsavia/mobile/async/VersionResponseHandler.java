/*
 * Handles the version check. The parsed answer is kept in ImageService.updateBean, and a newer APK
 * download is started in the background when needed. The index step follows without waiting for
 * that download.
 */
package com.talsavia.mobile.async;

import common.util.PackageUtil;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talsavia.mobile.model.HttpClientHolder;
import com.talsavia.mobile.model.UpdateBean;

import java.io.File;

import org.apache.http.Header;

/**
 * Version answer: kept in ImageService.updateBean; a newer shell APK not yet in update/ is
 * fetched there in the background. Then the index is fetched.
 */
class VersionResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;

	VersionResponseHandler(ImageService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			UpdateBean bean = new Gson().fromJson(new String(responseBody, "UTF-8"), UpdateBean.class);
			ImageService.updateBean = bean;
			File apk = new File(ImageService.updateDir + bean.version + ".apk");
			// Downloads only when the answer has a URL, its version exceeds the installed
			// appPackage's version code, that APK is not already present, and the update directory
			// exists or can be made. For example, installed 5 and answer 6 with no 6.apk fetches
			// into 6.apk.tmp.
			if (bean.url != null && bean.version > PackageUtil.getVersionCode(ImageService.appPackage, service)
					&& !apk.exists() && (apk.getParentFile().exists() || apk.getParentFile().mkdirs())) {
				HttpClientHolder.getClient().get(bean.url, new UpdateApkResponseHandler(new File(apk.getPath() + ".tmp"), apk));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse error ends the run at the upgrade-check step, as an HTTP failure does.
			onFailure(statusCode, headers, responseBody, e);
			return;
		}
		service.uploadIndexed();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		service.currentStep = "upgrade/check/";
		service.uiHandler.sendEmptyMessage(100);
	}
}
