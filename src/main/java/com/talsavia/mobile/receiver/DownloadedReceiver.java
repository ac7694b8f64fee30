/*
 * Installs a downloaded APK whose path and support flag arrive as intent extras. installApk looks
 * for a running AppService through peekService, and if none is found it starts the service and
 * looks again, twice. It installs through the bound service when it gets a binder, and through
 * AppService.installLocal otherwise. Any exception is logged and swallowed in onReceive.
 */
package com.talsavia.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import core.util.LogUtil;

import com.talsavia.mobile.service.AppService;

public class DownloadedReceiver extends BroadcastReceiver {

    private void installApk(Context context, String apkPath, int support){
        LogUtil.log("DownloadedReceiver :doInstall context="+context+";apkPath="+apkPath);

        // Falls back to AppService's static context when the broadcast gives none; if that is also
        // null, no binder is sought and installLocal is used.
        if(context == null){
            context = AppService.getContext();
        }

        IBinder myBinder = null;

        if(context != null){
            Intent start_service = new Intent();
            start_service.setClass(context, AppService.class);
            myBinder = peekService(context, start_service);
        }

        if(myBinder == null && context != null){
            Intent start_service = new Intent();
            start_service.setClass(context, AppService.class);
            context.startService(start_service);

            // startService is asynchronous, so this immediate peekService may still return null;
            // the block below repeats the same start and check once more.
            myBinder = peekService(context, start_service);
        }


        LogUtil.log(DownloadedReceiver.class+":doInstall binder="+myBinder);
        if(myBinder == null && context != null){
            LogUtil.log("DownloadedReceiver next to restart service:");
            Intent start_service = new Intent();
            start_service.setClass(context, AppService.class);
            context.startService(start_service);
            myBinder = peekService(context, start_service);
        }

        if(myBinder != null){
            // The cast expects AppService to bind with an AppService.AppBinder.
            AppService service = ((AppService.AppBinder)myBinder).getService();
            service.install(apkPath, support);
        }else{
            LogUtil.log("DownloadedReceiver binder still is null ...next to call method directly:");
            AppService.installLocal(apkPath, support);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log(DownloadedReceiver.class+":onReceive intent="+intent);
        String apkPath = intent.getStringExtra("path");
        int support = intent.getIntExtra("support", 0);
        try{
            installApk(context, apkPath, support);
        }catch (Exception e) {
            LogUtil.log(DownloadedReceiver.class+" catch exception when do install");
            e.printStackTrace();
        }

    }
}
