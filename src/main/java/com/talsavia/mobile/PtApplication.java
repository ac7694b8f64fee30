/*
 * Application subclass that, on creation, turns on debug logging for debuggable builds, runs an
 * ApplicationHook if one exists, then stores the package name and application context in statics
 * and starts the file downloader, statistics and push registration. The static getters serve the
 * rest of the app from those statics: version data is read lazily from the package manager and
 * cached, and the channel and exit flag come from the manifest meta-data. The getters depend on
 * initModules having run, so they should not be relied on before the application's onCreate.
 */
package com.talsavia.mobile;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import common.util.ApplicationHook;
import common.util.DownloadConnection;
import common.util.LogUtil;
import core.util.DownloadPreferences;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class PtApplication extends Application {
    private static final String TAG = PtApplication.class.getSimpleName();

    private static Context appContext = null;
    private static String appPackage;
    /**
     * versionCode and versionName are filled together by loadVersionInfo; null means not loaded
     * yet or the lookup failed, and each getter call then tries again.
     */
    private static String versionCode = null;
    private static String versionName = null;
    private static String dataDir = null;
    /**
     * Cached PT_CHANNEL meta-data value; a null result from a missing key or a failed lookup is
     * not kept as a result, so the lookup repeats on the next call.
     */
    private static String channel = null;

    public static String getAppPackage() {
        return appPackage;
    }

    /** The package name, which names the private data directory "/data/data/<package>". */
    public static String getPackageDir() {
        return appPackage;
    }

    /** The package that holds the shell's resources: this one. */
    public static String getResPackageName() {
        return appPackage;
    }

    public static String getVersionCode2() {
        if (versionCode == null) {
            loadVersionInfo();
        }
        LogUtil.log(TAG + " getVersionCode() version_code:" + versionCode);
        return versionCode;
    }

    /**
     * Both fields come from this package's PackageInfo, the integer code turned into a string, so
     * 42 becomes "42"; with no context or a failed lookup they stay null.
     */
    private static void loadVersionInfo() {
        Context context = getAppContext();

        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                versionCode = String.valueOf(packageInfo.versionCode);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                nameNotFoundException.printStackTrace();
            }
        }
    }

    private void registerPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);

        PushRegisterCallback rc = new PushRegisterCallback(this);

        mPushAgent.register(rc);
    }

    private void initStatistics() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static String getVersionName2() {
        if (versionName == null) {
            loadVersionInfo();
        }
        LogUtil.log(TAG + " getVersionName() version_name:" + versionName);
        return versionName;
    }

    public static boolean isExitOnHide() {
        try {
            // metaData is null when the manifest declares no meta-data, and appContext is null
            // before initModules; both end in the NullPointerException branch and so in false, as
            // does a missing PT_EXIT key through getBoolean's default.
            ApplicationInfo appInfo = appContext.getPackageManager().getApplicationInfo(getAppPackage(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getBoolean("PT_EXIT");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getInstance() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * The download path in use before the last change of it, or the current one when it never
     * changed.
     */
    public static String getLastDownloadPath() {
        // When no path was stored under LAST_MODIFY_DOWNLOAD_PATH, the current download path is
        // returned as the default.
        return DownloadPreferences.getString(DownloadPreferences.FILE, DownloadPreferences.LAST_MODIFY_DOWNLOAD_PATH,
                DownloadPreferences.getCurrentDownloadPath());
    }

    public static String getChannel() {
        if (channel == null) {
            try {
                ApplicationInfo packageInfo = appContext.getPackageManager().getApplicationInfo(getAppPackage(), PackageManager.GET_META_DATA);
                channel = packageInfo.metaData.getString("PT_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    public static String getDataDir2() {
        if (dataDir == null) {
            // Needs appContext to be set already; the parent of the files directory is the app's
            // private data root, cached after the first call.
            dataDir = getAppContext().getFilesDir().getParent();
        }

        return dataDir;
    }

    private void initModules() {
        LogUtil.log(TAG, "Application init");

        // These two statics back getChannel, isExitOnHide and loadVersionInfo, so they are set
        // before any other module starts.
        appPackage = getPackageName();
        appContext = getApplicationContext();

        FileDownloader.init(getApplicationContext());
        // The second init passes DownloadConnection.Creator as the connection factory the
        // downloader uses.
        FileDownloader.init(getApplicationContext(),
                new DownloadMgrInitialParams.InitCustomMaker()
                        .connectionCreator(new DownloadConnection.Creator()));

        this.initStatistics();
        registerPush();
    }

    @Override
    public void onCreate() {
        boolean isDebug = false;

        // FLAG_DEBUGGABLE marks a debuggable build, and only then is LogUtil's debug output
        // switched on.
        isDebug = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebug) {
            LogUtil.setDebug(true);
        }

        // The hook runs before super.onCreate and before initModules, so at this point appContext
        // and appPackage are not yet set.
        ApplicationHook hook = ApplicationHook.getInstance();
        if (null != hook) {
            hook.init(this);
        }

        super.onCreate();

        this.initModules();
    }
}
