package com.talsavia.ptmobile2.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    public static String getPackageName() {
        return AppContext.appContext.getPackageName();
    }

    /**
     * The channel from the manifest meta-data "PT_CHANNEL" (the same key the game shell reads);
     * null when it is absent.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = AppContext.appContext.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("PT_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static long getVersionCode() {
        PackageInfo info = getPackageInfo2(getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo2(getPackageName());
        return info == null ? "" : info.versionName;
    }

    /**
     * The installed package with its meta-data, or null when it is not installed.
     */
    public static PackageInfo getPackageInfo2(String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            return AppContext.appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Reads an apk file; its application info points at the file, so its label and icon load.
     */
    public static PackageInfo getApkPackageInfo(String apkPath) {
        PackageInfo info = AppContext.appContext.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apkPath;
            info.applicationInfo.publicSourceDir = apkPath;
        }
        return info;
    }

    public static boolean isPackageInstalled(String packageName) {
        return getPackageInfo2(packageName) != null;
    }

    public static List<String> getInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : AppContext.appContext.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    /**
     * Opens the system installer; from Android N on the file goes through the app's ApkProvider,
     * whose authority is the package name.
     */
    public static void installApk(String path) {
        Context context = AppContext.appContext;
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void uninstallApp(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.appContext.startActivity(intent);
    }

    /**
     * Opens the url in the system browser.
     */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.appContext.startActivity(intent);
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
