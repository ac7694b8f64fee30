/*
 * Fills the service's thumbUrls, thumbOffsets and pendingNames from the thumbs list. It then
 * starts the thumb downloads and moves straight on to the meta step without waiting for them.
 */
package com.talsavia.mobile.async;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Thumbs answer: one "iid||url" line per item, optionally followed by "||offset" (0 when absent).
 * The thumbs are fetched while the meta stage goes on.
 */
class ThumbListResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;

	ThumbListResponseHandler(ImageService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			for (String line : new String(responseBody, "UTF-8").split("\r\n")) {
				// The regex escapes the pipes. A line without "||" yields one part and is skipped.
				String[] parts = line.split("\\|\\|");
				if (parts.length >= 2) {
					service.thumbUrls.put(parts[0], parts[1]);
					// For "12||u||40" the offset is "40"; for "12||u" it is "0".
					service.thumbOffsets.put(parts[0], parts.length > 2 ? parts[2] : "0");
					service.pendingNames.add(parts[0] + "||" + parts[1]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(statusCode, headers, responseBody, e);
			return;
		}
		service.updateProgress(1, 500);
		service.downloadThumbs(service.pendingNames);
		service.syncMeta();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		service.currentStep = "asset/thumbx/";
		service.uiHandler.sendEmptyMessage(100);
	}
}
