package common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    /** The installed version code of the package, or 0 when it is not installed. */
    public static int getVersionCode(String packageName, Context context) {
        try {
            // 0 also means not installed, so a package with version code 0 looks absent.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
