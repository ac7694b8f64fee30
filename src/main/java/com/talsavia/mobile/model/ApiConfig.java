package com.talsavia.mobile.model;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.talsavia.ptmobile2.util.RetrofitFactory;

/**
 * Addresses of the sync service that ImageService calls. The activation ("active/") always goes to
 * the default domain; the other steps go to {@link #domain}. Every address passes through
 * RetrofitFactory.localUrl, so the ptstore.server setting points them at a local server.
 */
public class ApiConfig {

    public static String defaultDomain = "http://service.example/";
    public static String domain = defaultDomain;
    public static String serial;
    public static String model;

    public static void init(Context context) {
        // ANDROID_ID is the serial sent with the version check.
        serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        model = Build.MODEL;
    }

    public static String tokenUrl() {
        // Uses defaultDomain, so it works before activation has set a domain.
        return RetrofitFactory.localUrl(defaultDomain + "active/");
    }

    public static String versionUrl(int versionCode) {
        // init must run first; otherwise the query carries "serial=null".
        return RetrofitFactory.localUrl(domain + "v0.1/upgrade/check/?version=" + versionCode + "&serial=" + serial);
    }

    public static String indexedUrl() {
        // This path must match the key IndexedResponseHandler saves its tag under.
        return RetrofitFactory.localUrl(domain + "v0.2/mobile/asset/indexed/");
    }

    public static String mappedUrl() {
        // This path must match the key MappingResponseHandler saves its tag under.
        return RetrofitFactory.localUrl(domain + "asset/mapped/");
    }

    public static String titleUrl() {
        return RetrofitFactory.localUrl(domain + "asset/titlex/");
    }

    public static String thumbUrl() {
        return RetrofitFactory.localUrl(domain + "asset/thumbx/");
    }

    public static String metaUrl() {
        return RetrofitFactory.localUrl(domain + "asset/metadata/");
    }
}
