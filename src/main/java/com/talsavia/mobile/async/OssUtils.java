package com.talsavia.mobile.async;

import common.util.SyncPaths;
import common.util.UrlHasher;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.model.HttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.Header;
import org.haxe.nme.HaxeObject;

/**
 * Fetches one picture from storage for Haxe: the bucket is the picture's address. It is kept in
 * the sync's cover, icon or thumb directory under its URL hash (an existing file is not fetched
 * again), and its local path goes to _onPictureSuccess; a failure sends the HTTP status to
 * _onPictureFailure.
 */
public class OssUtils {
	private final HaxeObject callback;

	public OssUtils(HaxeObject callback) {
		this.callback = callback;
	}

	/**
	 * These three differ only in the directory the picture is kept in.
	 */
	public void picture(String bucket) {
		fetch(bucket, SyncPaths.COVER_DIR);
	}

	public void syncImage(String bucket) {
		fetch(bucket, SyncPaths.ICON_DIR);
	}

	public void thumbs(String bucket) {
		fetch(bucket, SyncPaths.THUMB_DIR);
	}

	private void fetch(String url, String dir) {
		// The name is the URL hash, so one address always maps to the same file within a
		// directory.
		File file = new File(ImageService.manDir + dir + UrlHasher.hash(url) + "." + ImageService.imageExt);
		// A kept file is answered at once, with no request; its freshness is not checked.
		if (file.exists()) {
			BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onPictureSuccess.getName(),
					new Object[] { file.getPath() });
		} else {
			HttpClientHolder.getClient().get(url, new PictureResponseHandler(callback, file));
		}
	}

	static class PictureResponseHandler extends AsyncHttpResponseHandler {
		private final HaxeObject callback;
		private final File file;

		PictureResponseHandler(HaxeObject callback, File file) {
			this.callback = callback;
			this.file = file;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// Creates the directory in case the sync has not made it yet.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				out.write(responseBody);
				out.close();
				BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onPictureSuccess.getName(),
						new Object[] { file.getPath() });
			} catch (Exception e) {
				e.printStackTrace();
				// A write error reports the status of the successful answer, such as 200, as the
				// failure code.
				onFailure(statusCode, headers, responseBody, e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			// Haxe receives the HTTP status as the failure code.
			BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onPictureFailure.getName(),
					new Object[] { Integer.valueOf(statusCode) });
		}
	}
}
