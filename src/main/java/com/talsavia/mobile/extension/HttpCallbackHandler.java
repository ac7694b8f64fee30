/*
 * Receives the result of the GET started by HttpGetRunnable and passes it to that runnable's Haxe
 * callback as onSuccess or onFailure.
 */
package com.talsavia.mobile.extension;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

class HttpCallbackHandler extends AsyncHttpResponseHandler {
    final HttpGetRunnable owner;

    HttpCallbackHandler(HttpGetRunnable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.i("Download", "onFailure " + statusCode);
        error.printStackTrace();
        // Both outcomes pass the same two arguments, the raw response bytes and then the HTTP
        // status code, so the Haxe side can read them the same way.
        Common.haxeCallback(this.owner.callback, BaseExtension.HaxeCallBackEnum.onFailure.getName(), new Object[]{responseBody, Integer.valueOf(statusCode)});
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        Log.i("Download", "onSuccess " + statusCode);
        Common.haxeCallback(this.owner.callback, BaseExtension.HaxeCallBackEnum.onSuccess.getName(), new Object[]{responseBody, Integer.valueOf(statusCode)});
    }
}
