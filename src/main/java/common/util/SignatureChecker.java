package common.util;

import com.talsavia.ptmobile2.util.Md5Utils;

/** Checks a downloaded APK against the sign the server sent: the MD5 of the file's content. */
public class SignatureChecker {

    public static boolean verify(String sign, String apkPath) {
        // A null sign never verifies; the case of the hex digits is ignored.
        return sign != null && sign.equalsIgnoreCase(Md5Utils.getFileMd5(apkPath));
    }
}
