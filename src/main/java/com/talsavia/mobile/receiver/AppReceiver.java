/*
 * Reacts to package-added and package-removed broadcasts. The package name is cut from the intent
 * data and used to find the app's row in the apptb table. Depending on the action, stored files
 * are deleted, the row is updated or removed, and other parts are notified through broadcasts, an
 * install or uninstall report and a Haxe event. When no row exists for an added package,
 * AppService is asked to record the install. Haxe events go out only after setEventDispatcher has
 * been called.
 */
package com.talsavia.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;

import core.util.AppInfo;
import core.util.DatabaseHelper;
import core.util.EventReporter;
import core.util.FileUtil;
import core.util.InstallEventBridge;
import core.util.LogUtil;
import core.util.TraceLog;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.extension.IEventDispatcher;
import com.talsavia.mobile.service.AppService;
import com.talsavia.ptmobile2.util.Md5Utils;

public class AppReceiver extends BroadcastReceiver {

    /**
     * Same string as DownloadReceiver.REMOVE_DOWNLOADITEM_IN_DB_ACTION;
     * callDownloadReceiverUpdateDb uses DownloadReceiver's constant.
     */
    public static final String REMOVE_DOWNLOADITEM_IN_DB_ACTION = "com.talsavia.mobile.remove.downloaditemindb";
    public static final String INSTALL_BY_ADB_ACTION = "com.talsavia.ptgam.install_by_adb";

    /**
     * Static, so one dispatcher set through setEventDispatcher serves every instance of this
     * receiver; it is null until then.
     */
    private static IEventDispatcher eventDispatcher = null;
    // broadcasts a delete-upgrade event for the given package
    private static void sendUpgradeBroadcast(Context context ,String pkgname ,int version ,int status){
        LogUtil.log("AppReceiver sendUpgradeBroadcast action:com.talsavia.delete_upgrade_action ,code:"+pkgname);
        Intent update_intent = new Intent();
        update_intent.setAction("com.talsavia.delete_upgrade_action");
        Bundle bundle = new Bundle();
        bundle.putString("code", pkgname);
        bundle.putInt("version", version);
        bundle.putInt("status", status);
        update_intent.putExtras(bundle);

        // With a null context the intent is still built and logged, but nothing is sent.
        if(context != null){
            context.sendBroadcast(update_intent);
        }
        LogUtil.log("AppReceiver sendUpgradeBroadcast action:com.talsavia.delete_upgrade_action ,code:" + pkgname+" end");

    }

    /**
     * Sends the AppInfo's Haxe message array under the SyncApps event name. It is skipped when the
     * dispatcher or appinfo is null, so an install whose package lookup failed produces no event.
     */
    private static void dispatchEvent(AppInfo appinfo){
        LogUtil.log("..........dispatchEvent.........mEventDispatcher obj is..:"+eventDispatcher);
        if (eventDispatcher != null && appinfo != null) {
            String data[] = appinfo.toHaxeMessage();
            LogUtil.log("Dispatch Event in AppReceiver,eventData code:"+data[0]);
            eventDispatcher.dispatchEvent(BaseExtension.EventType.SyncApps.getName(), data);
        }
    }

    /**
     * Takes a comma-separated path list and deletes only entries ending in .apk. For example
     * "a.apk,b.obb" deletes a.apk and keeps b.obb; a null list does nothing.
     */
    private void deleteApkFiles(String filepath){
        if(filepath != null){
            String[] paths = filepath.split(",");

            for(int i =0; i < paths.length; i++){
                String path_item = paths[i];
                if(path_item.endsWith(".apk")){
                    FileUtil.deleteFile(path_item);
                }
            }
        }
    }

    /**
     * Builds an AppInfo with status 1 from the package's version code, the MD5 of its source APK
     * and its label. It returns null for null arguments or a package the package manager does not
     * know.
     */
    public static AppInfo getInstalledAppInfo(String pkgname, Context context) {
        if(pkgname != null && context != null){
            try {
                AppInfo appInfo = new AppInfo();
                appInfo.setCode(pkgname);
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgname, 0);
                appInfo.setVersion(packageInfo.versionCode);
                String md5 = Md5Utils.getFileMd5(packageInfo.applicationInfo.sourceDir);
                appInfo.setMd5(md5);
                appInfo.setStatus(1);
                String title = packageInfo.applicationInfo.loadLabel(
                        context.getPackageManager()).toString();
                appInfo.setTitle(title);
                return appInfo;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return null;
    }
    /**
     * Only the code and status 0 are set, because a removed package can no longer be queried; a
     * null name gives null.
     */
    public static AppInfo getUninstalledAppInfo(String pkgname) {
        AppInfo appInfo = null;
        if(pkgname != null){
            appInfo = new AppInfo();
            appInfo.setCode(pkgname);
            appInfo.setStatus(0);
        }

        return appInfo;
    }

    public static void setEventDispatcher(IEventDispatcher obj){
        eventDispatcher = obj;
        InstallEventBridge.setEventDispatcher(eventDispatcher);
    }

    /**
     * Asks DownloadReceiver by broadcast to drop the download record for this code and version,
     * using the bundle keys that DownloadReceiver reads back.
     */
    public void callDownloadReceiverUpdateDb(
            Context context ,String code ,int version){
        LogUtil.log("AppReceiver callDownloadReceiverUpdateDb");
        Intent intent = new Intent();
        intent.setAction(DownloadReceiver.REMOVE_DOWNLOADITEM_IN_DB_ACTION);

        Bundle bundle = new Bundle();
        bundle.putString(DownloadReceiver.CODE, code);
        bundle.putInt(DownloadReceiver.VERSION, version);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
        LogUtil.log("AppReceiver callDownloadReceiverUpdateDb end");

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String pkgname = null;
        String fullData = intent.getDataString();

        // Package intents carry data such as "package:com.example.app"; everything after the last
        // colon is taken, giving "com.example.app". Without data, pkgname stays null.
        if (fullData != null) {
            pkgname = fullData.substring(fullData.lastIndexOf(":") + 1,
                    fullData.length());
        }

        LogUtil.log("AppReceiver onReceive action :" + action + " ; pkgname:" + pkgname+" ;full data is:"+fullData);
        LogUtil.log("AppReceiver"," onReceive action :" + action + " ; pkgname:" + pkgname+" ;full data is:"+fullData);

        // Runs on every broadcast, initialising with the application context before getInstance is
        // called.
        DatabaseHelper.init(PtApplication.getInstance());

        DatabaseHelper db = DatabaseHelper.getInstance(PtApplication.getInstance());
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // A null result means the package lookup failed; later steps then fall back to the raw
            // pkgname and version 0.
            AppInfo appInfo = getInstalledAppInfo(pkgname, PtApplication.getInstance());

            if(appInfo != null){
                LogUtil.log("AppReceiver next report install event =" + appInfo.getCode() + " , version:"+appInfo.getVersion()+" ,title:"+appInfo.getTitle());
                EventReporter.reportInstall(appInfo.getCode(), appInfo.getVersion(), appInfo.getTitle());
            }

            if(appInfo != null){
                sendUpgradeBroadcast(context, appInfo.getCode(), appInfo.getVersion(), 7);
            }else{
                sendUpgradeBroadcast(context, pkgname, 0, 7);
            }

            if(pkgname != null){
                if(db != null){

                    Cursor cursor = db.query("apptb", null, "code =? ",
                            new String[] { pkgname });

                    ContentValues values = new ContentValues();
                    // If a row exists the app was tracked, so its .apk files are deleted and the
                    // row is marked installed, with the new version when known. Without a row,
                    // AppService is asked to record the install.
                    if (cursor != null && cursor.moveToNext()) {
                        int index = cursor.getColumnIndex("data_file_path");
                        String path = cursor.getString(index);

                        deleteApkFiles(path);
                        cursor.close();

                        values.clear();
                        values.put("app_installed", 1);
                        if (appInfo != null) {
                            values.put("version", appInfo.getVersion());
                        }
                        db.update("apptb", values, "code", new String[] { pkgname });

                    } else {

                        updateInstalledRecoder(context, pkgname);
                    }

                    // Closes the cursor in the paths that did not already close it, such as a
                    // cursor with no rows.
                    if(cursor != null && !cursor.isClosed()){
                        cursor.close();
                    }
                }
            }

            // Runs even when pkgname is null, with version 0 if the lookup failed.
            callDownloadReceiverUpdateDb(context, pkgname, appInfo != null ? appInfo.getVersion() : 0);

            dispatchEvent(appInfo);

            TraceLog.log("AppReceiver on receiver use common to call phone assistant obj send install callback message");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            AppInfo appInfo = getUninstalledAppInfo(pkgname);

            EventReporter.reportUninstall(appInfo.getCode());

            if(appInfo != null){
                sendUpgradeBroadcast(context, appInfo.getCode(), appInfo.getVersion(), 7);
            }else{
                sendUpgradeBroadcast(context, pkgname, 0, 7);
            }

            Cursor cursor = db.query("apptb", null, "code =? ",
                    new String[] { pkgname });

            // For a removed app every listed file is deleted, not only .apk entries, and then its
            // row is removed from apptb.
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("data_file_path");
                String path = cursor.getString(index);
                LogUtil.log("AppReceiver receive ACTION_PACKAGE_REMOVED and the data file path is :"+path);
                if(path != null){
                    String[] filepaths = FileUtil.split(path, ",");
                    for(int i = 0; i < filepaths.length; i++){
                        String file = filepaths[i];
                        LogUtil.log("AppReceivereach path of file is i:"+i+" name is;"+file);
                        LogUtil.log("AppReceiver receive ACTION_PACKAGE_REMOVED next to delete file:"+file);
                        FileUtil.deleteFile(file);
                    }
                }else{
                    LogUtil.log("AppReceiver receive ACTION_PACKAGE_REMOVED and the data file path is null :"+path);
                }
                cursor.close();
                db.delete("apptb", "code",
                        new String[] { pkgname });
            }
            dispatchEvent(appInfo);
        }
    }

    /**
     * peekService returns a binder only for a service that is already bound, so nothing is
     * recorded when AppService is not up.
     */
    public void updateInstalledRecoder(Context context, String packagename){
        LogUtil.log("AppReceiver"," updateInstalledRecoder code:"+packagename);
        Intent start_service = new Intent();
        start_service.setClass(context, AppService.class);
        IBinder myBinder = peekService(context, start_service);
        LogUtil.log(DownloadedReceiver.class+":doInstall binder="+myBinder);
        if(myBinder != null){
            AppService.updateInstalledRecoder(packagename);
        }

    }
}
