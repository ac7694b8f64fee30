/*
 * Parses the meta answer and lets ItemFiller fill each item. Each item is stored in itemsById by
 * iid, replacing any copy carried over from the old mapping file. Then progress is set to 800 and
 * the mapping is written.
 */
package com.talsavia.mobile.async;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/** Meta answer: a JSON array of items, each filled by ItemFiller into itemsById; then the mapping file. */
class MetaResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;

	MetaResponseHandler(ImageService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			JSONArray items = new JSONArray(new String(responseBody, "UTF-8"));
			// One filler serves every item. It is created through the service because it is an
			// inner class of it.
			ImageService.ItemFiller filler = service.new ItemFiller();
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				filler.handle(item);
				service.itemsById.put(item.getString("iid"), item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse error takes the same path as an HTTP failure and reports the metadata step.
			onFailure(statusCode, headers, responseBody, e);
			return;
		}
		service.updateProgress(1, 800);
		service.writeMapping();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		service.currentStep = "asset/metadata/";
		service.uiHandler.sendEmptyMessage(100);
	}
}
