package com.talsavia.ptmobile2.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtils {

    /**
     * The serial the servers know this device by: the hardware serial, or the Android id where
     * the system hides the serial.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String serial = Build.SERIAL;
        if (TextUtils.isEmpty(serial) || Build.UNKNOWN.equals(serial)) {
            serial = Settings.Secure.getString(AppContext.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return serial;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The phone's IMEI, or "" when there is none or the phone-state permission is not granted.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei() {
        try {
            TelephonyManager manager = (TelephonyManager) AppContext.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Stands in for the IMEI on devices that don't give one.
     */
    public static String getFallbackImei() {
        return getDeviceId();
    }

    /**
     * Free bytes on the external storage, where downloads and unpacked games go.
     */
    public static long getAvailableSpace() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
