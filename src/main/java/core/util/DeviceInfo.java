package core.util;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.model.ApiConfig;

/** The device and app ids the web pages and reports send; serial and model are ApiConfig's, which sync sends. */
public class DeviceInfo {

    private static void ensureIds() {
        // Initialised lazily, and only once an application context exists; before that serial and
        // model may be null.
        if (ApiConfig.serial == null && PtApplication.getAppContext() != null) {
            ApiConfig.init(PtApplication.getAppContext());
        }
    }

    public static String getSerial() {
        ensureIds();
        return ApiConfig.serial;
    }

    /** The device's open id: the Android id, as the serial. */
    public static String getOpenUdid() {
        return getSerial();
    }

    public static String getModel() {
        ensureIds();
        return ApiConfig.model;
    }

    public static String getVersionCode() {
        return PtApplication.getVersionCode2();
    }

    public static String getVersionName() {
        return PtApplication.getVersionName2();
    }
}
