package com.talsavia.mobile.model;

import com.loopj.android.http.AsyncHttpClient;

/** The one loopj client of the sync service. */
public class HttpClientHolder {
    private static AsyncHttpClient client;

    /**
     * Created lazily; synchronized, so every caller shares one client.
     */
    public static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }
}
