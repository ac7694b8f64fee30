package com.talsavia.mobile.model;

import com.talsavia.ptmobile2.util.RetrofitFactory;

/** The API host of the shell's item lookups (Download) and the host Sync reports. */
public class ServerConfig {

    /**
     * Set once when the class loads; a later assignment changes what getApiUrl returns.
     */
    public static String host = RetrofitFactory.localUrl("http://service.example/");

    public static String getApiUrl() {
        return host;
    }
}
