package common.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class HardwareIdCodec {

    /** The file name of a hardware id's layout: its Base64 form (the callers trim the line end). */
    public static String encode(String hardwareId) {
        // URL_SAFE uses - and _ instead of + and /, so the name holds no path separator; padding
        // stays.
        return Base64.encodeToString(hardwareId.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE);
    }
}
