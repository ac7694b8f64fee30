/*
 * Writes one downloaded section icon into the icon directory and then asks the service for the
 * next one. Icons are thus fetched one at a time by walking the shared iconIterator.
 */
package com.talsavia.mobile.async;

import common.util.SyncPaths;
import common.util.UrlHasher;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.FileOutputStream;

import org.apache.http.Header;

/** A section icon: written under its URL hash and suffix, then the next icon is fetched. */
class IconResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;
	private final String url;
	/**
	 * It is appended right after the hash, so it must include its own dot, unlike cover and topic
	 * names, which add "." and imageExt.
	 */
	private final String suffix;

	IconResponseHandler(ImageService service, String url, String suffix) {
		this.service = service;
		this.url = url;
		this.suffix = suffix;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			FileOutputStream out = new FileOutputStream(ImageService.manDir + SyncPaths.ICON_DIR
					+ UrlHasher.hash(url) + suffix);
			out.write(responseBody);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs whether or not the write worked, so one bad file does not stall the remaining
		// icons.
		service.downloadIcon(service.iconIterator);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		service.downloadIcon(service.iconIterator);
	}
}
