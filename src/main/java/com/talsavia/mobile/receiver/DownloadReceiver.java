/*
 * Handles several custom broadcast actions: queueing a download, removing a queued download,
 * removing a download record and showing a toast. A download request needs the DownloadService.
 * When Download reports none, the service is started and a DelayedDownloadTask retries the request
 * after three seconds; otherwise the download goes straight into DownloadCore.
 */
package com.talsavia.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import core.util.DownloadCore;
import core.util.EventLog;
import core.util.TraceLog;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.Common;
import com.talsavia.mobile.extension.Download;
import com.talsavia.mobile.service.DownloadService;

import java.util.Timer;

public class DownloadReceiver extends BroadcastReceiver {

    public static final String PHONE_ASSISTANT_CMD_DOWNLOAD = "com.talsavia.phone_assistant_download";
    public static final String UPDATEA_PROCESS_CTION = "com.talsavia.mobile.process.update";

    public static final String REMOVE_DOWNLOADQUEUE_ACTION = "com.talsavia.mobile.remove.downloadqueue";
    public static final String REMOVE_DOWNLOADITEM_IN_DB_ACTION = "com.talsavia.mobile.remove.downloaditemindb";

    public static final String SYSTEM_TOAST_ACTION = "com.talsavia.system_toast_action";

    /**
     * Extra keys shared with AppReceiver, which builds the remove-record broadcast with them.
     */
    public static final String CODE = "code";
    public static final String VERSION = "version";

    /**
     * Size arrives as a string and is parsed, so a missing or non-numeric size throws
     * NumberFormatException before anything is queued. rawSize and manual default to 0.
     */
    private void startDownload(Intent intent) {
        DownloadService downloadService = Download.getDownloadService();
        String code = intent.getStringExtra(CODE);
        int version = intent.getIntExtra(VERSION, 0);
        String url = intent.getStringExtra("url");
        long size = Long.parseLong(intent.getStringExtra("size"));
        String title = intent.getStringExtra("title");
        String md5 = intent.getStringExtra("md5");

        long rawSize = intent.getLongExtra("rawSize", 0);
        int manual = intent.getIntExtra("manual", 0);

        TraceLog.log("DownloadReceiver onReceive() install action code:" + code +
                " version:" + version + " url:" + url + " size:" + size +
                " rawSize:" + rawSize + " manual:" + manual + " title:" + title + " md5:" + md5);

        if (downloadService == null) {
            Intent start_svc_intent = new Intent();
            start_svc_intent.setClass(PtApplication.getInstance(), DownloadService.class);
            PtApplication.getInstance().startService(start_svc_intent);
            // Each deferred request gets a new Timer; the 3000 ms delay runs before the task
            // checks DownloadCore again.
            Timer timer = new Timer();
            timer.schedule(new DelayedDownloadTask(this, code, version, manual, url, size, md5, title, rawSize), 3000);
        } else {
            // 添加到下载队列
            DownloadCore.download(url, code, version, size, md5, title, rawSize, manual);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        EventLog.log("DownloadReceiver onReceive action :" + action);
        if (UPDATEA_PROCESS_CTION.equals(action)) {
        } else if (REMOVE_DOWNLOADQUEUE_ACTION.equals(action)) {
            String packageName = intent.getStringExtra(CODE);
            int versionCode = intent.getIntExtra(VERSION, 0);
            // A version of 0, which is also the default when the extra is missing, leaves the
            // queue unchanged.
            if (versionCode != 0) {
                DownloadCore.remove(packageName, versionCode, false);
            }
        } else if (REMOVE_DOWNLOADITEM_IN_DB_ACTION.equals(action)) {
            Context appContext = PtApplication.getInstance();
            Bundle bundle = intent.getExtras();
            String packageName = bundle.getString(CODE);
            int versionCode = bundle.getInt(VERSION);

            Intent start_svc_intent = new Intent();
            start_svc_intent.setClass(appContext, DownloadService.class);
            // peekService finds only a service that is already bound; without it the Local variant
            // of the removal is called instead.
            IBinder myBinder = peekService(appContext, start_svc_intent);

            if (myBinder != null) {
                DownloadService.removeDownloadNoDispatch(packageName, versionCode);
            } else {
                DownloadService.removeDownloadNoDispatchLocal(packageName, versionCode);
            }
        } else if (PHONE_ASSISTANT_CMD_DOWNLOAD.equals(action)) {
            TraceLog.log("DownloadReceiver onReceive() action: " + action);

            startDownload(intent);
        } else if (SYSTEM_TOAST_ACTION.equals(action)) {
            String msg = intent.getStringExtra("msg");

            TraceLog.log("DownloadReceiver onReceive() action: " + action + " message:" + msg);
            Common.showToast(msg, PtApplication.getInstance());
        }
    }
}
