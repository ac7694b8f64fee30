package com.talsavia.mobile.async;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

/**
 * A newer shell APK: fetched into a ".tmp" file (installPendingApks waits while one exists) and
 * renamed to its ".apk" name once complete.
 */
class UpdateApkResponseHandler extends FileAsyncHttpResponseHandler {
	private final File apk;

	UpdateApkResponseHandler(File tmp, File apk) {
		super(tmp);
		this.apk = apk;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		// Only a completed download gets the .apk name.
		file.renameTo(apk);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
		// Removing the partial file lets installPendingApks stop waiting.
		file.delete();
	}
}
