/*
 * Reads the titles answer into the service's titles map, then sets progress to 400 and starts the
 * thumbs step. A parse or HTTP error ends the run at the titles step.
 */
package com.talsavia.mobile.async;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** Titles answer: one "iid||title" line per item, kept in titles; then the thumbs. */
class TitleResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;

	TitleResponseHandler(ImageService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			// Lines are split on CRLF only. A later line with the same iid replaces the earlier
			// title.
			for (String line : new String(responseBody, "UTF-8").split("\r\n")) {
				String[] parts = line.split("\\|\\|");
				if (parts.length >= 2) {
					service.titles.put(parts[0], parts[1]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(statusCode, headers, responseBody, e);
			return;
		}
		service.updateProgress(1, 400);
		service.syncThumbs();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		service.currentStep = "asset/titlex/";
		service.uiHandler.sendEmptyMessage(100);
	}
}
