package com.talsavia.mobile.async;

import common.util.SyncPaths;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.FileOutputStream;
import java.util.Collections;

import org.apache.http.Header;

/**
 * An item's thumb, written as THUMB_DIR/<iid>.p; it adds to the progress only while the run has
 * not ended (thumbs may still arrive after the mapping file). A failed one has its thumb time
 * cleared, so the next run asks for it again.
 */
class ThumbResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;
	private final String name;
	private final int step;

	ThumbResponseHandler(ImageService service, String name, int step) {
		this.service = service;
		this.name = name;
		this.step = step;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			FileOutputStream out = new FileOutputStream(ImageService.manDir + SyncPaths.THUMB_DIR
					+ name + "." + ImageService.imageExt);
			out.write(responseBody);
			out.close();
			// A thumb arriving after the run has ended at 1000 must not move the progress.
			if (service.progress < 1000) {
				service.advanceProgress(1, step);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A write error is treated like a failed request.
			service.resetUpdateTime(Collections.singletonList(name));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		service.resetUpdateTime(Collections.singletonList(name));
	}
}
