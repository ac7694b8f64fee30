/*
 * Saves a downloaded cover poster to the sync's cover directory, named by the hash of its URL plus
 * "." and the image extension.
 */
package com.talsavia.mobile.async;

import common.util.SyncPaths;
import common.util.UrlHasher;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.FileOutputStream;

import org.apache.http.Header;

/** A cover poster, written under its URL hash. */
class CoverResponseHandler extends AsyncHttpResponseHandler {
	private final String url;

	CoverResponseHandler(ImageService service, String url, boolean flag) {
		this.url = url;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A write error is only printed. Unlike the icon and topic handlers, nothing is fetched
		// next from here, so no download chain depends on the cover.
		try {
			FileOutputStream out = new FileOutputStream(ImageService.manDir + SyncPaths.COVER_DIR
					+ UrlHasher.hash(url) + "." + ImageService.imageExt);
			out.write(responseBody);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A failed download writes no file and reports nothing.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}
}
