/*
 * Handles the index step. On success the body is saved, its cover and topics fields start their
 * downloads, the response tag is stored and the mapping step follows. Any failure sets currentStep
 * and sends message 100, which ends the run as failed.
 */
package com.talsavia.mobile.async;

import common.util.HeaderBuilder;
import common.util.SyncException;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Index answer: the sections, the cover and the topics are written, then the mapping is fetched.
 * 304 (the index files are current) goes straight to the mapping.
 */
class IndexedResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;

	IndexedResponseHandler(ImageService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			String body = new String(responseBody, "UTF-8");
			service.writeIndex(body);
			JSONObject index = new JSONObject(body);
			service.syncCovers(index.optString("cover"));
			service.syncTopics(index.optString("topics"));
			// Runs last, so a tag is kept only once the index was written and both downloads were
			// started.
			HeaderBuilder.saveTag(service, "sync_settings", "v0.2/mobile/asset/indexed/", headers);
		} catch (SyncException e) {
			// A SyncException names its own failing step, which is reported instead of the index
			// step.
			service.currentStep = e.getStep();
			service.uiHandler.sendEmptyMessage(100);
			return;
		} catch (Exception e) {
			e.printStackTrace();
			service.currentStep = "asset/indexes/";
			service.uiHandler.sendEmptyMessage(100);
			return;
		}
		// Outside the try, so only a fully handled index leads on to the mapping.
		service.uploadMapping();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (statusCode == 304) {
			service.uploadMapping();
		} else {
			service.currentStep = "asset/indexes/";
			service.uiHandler.sendEmptyMessage(100);
		}
	}
}
