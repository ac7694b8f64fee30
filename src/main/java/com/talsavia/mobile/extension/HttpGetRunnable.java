/*
 * Builds a fresh AsyncHttpClient for each request and starts a GET whose result goes to
 * HttpCallbackHandler.
 */
package com.talsavia.mobile.extension;

import com.loopj.android.http.AsyncHttpClient;

import org.haxe.nme.HaxeObject;

final class HttpGetRunnable implements Runnable {
    final int maxRetries;
    final String url;
    final HaxeObject callback;

    HttpGetRunnable(int timeoutMillis, String url, HaxeObject callback) {
        this.maxRetries = timeoutMillis;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        AsyncHttpClient client = new AsyncHttpClient();
        // Zero retries; the value in maxRetries is the constructor's timeoutMillis and is used as
        // the timeout.
        client.setMaxRetriesAndTimeout(0, this.maxRetries);
        client.get(this.url, new HttpCallbackHandler(this));
    }
}
