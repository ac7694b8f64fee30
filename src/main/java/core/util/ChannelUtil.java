package core.util;

import android.content.Context;

import com.talsavia.mobile.PtApplication;

/** The channel, app version and device model, as PtApplication and DeviceInfo read them. */
public class ChannelUtil {

    /**
     * The context arguments are not used; the values come from PtApplication and DeviceInfo.
     */
    public static String getChannel(Context context) {
        return PtApplication.getChannel();
    }

    public static String getAppVersion(Context context) {
        return PtApplication.getVersionName2();
    }

    public static String getDeviceModel(Context context) {
        return DeviceInfo.getModel();
    }
}
