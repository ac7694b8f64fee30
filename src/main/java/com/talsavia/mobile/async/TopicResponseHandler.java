/*
 * Saves one topic poster under the topic directory, then asks the service for the next. Topics are
 * thus downloaded one at a time along the shared topicIterator.
 */
package com.talsavia.mobile.async;

import common.util.SyncPaths;
import common.util.UrlHasher;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.FileOutputStream;

import org.apache.http.Header;

/** A topic poster: written under its URL hash, then the next topic is fetched. */
class TopicResponseHandler extends AsyncHttpResponseHandler {
	private final ImageService service;
	private final String url;

	TopicResponseHandler(ImageService service, String url) {
		this.service = service;
		this.url = url;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			FileOutputStream out = new FileOutputStream(ImageService.manDir + SyncPaths.TOPIC_DIR
					+ UrlHasher.hash(url) + "." + ImageService.imageExt);
			out.write(responseBody);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after write errors too, so one bad poster does not stop the rest.
		next();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		next();
	}

	/**
	 * Errors from starting the next topic are only printed. They never send the failure message,
	 * so the run goes on.
	 */
	private void next() {
		try {
			service.downloadTopic(service.topicIterator);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
