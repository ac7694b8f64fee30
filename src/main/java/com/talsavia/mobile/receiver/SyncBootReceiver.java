/*
 * On boot completion, starts ImageService unless ServiceUtil reports it already running. The
 * init-upgrade action is only logged here.
 */
package com.talsavia.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import core.util.LogUtil;
import core.util.ServiceUtil;

import com.talsavia.mobile.async.ImageService;

public class SyncBootReceiver extends BroadcastReceiver {
    private static String logTag = SyncBootReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            boolean running = ServiceUtil.isServiceRunning(context, ImageService.class);
            if (!running) {
                Intent serviceIntent = new Intent();
                // The explicit intent names ImageService by class through the application context,
                // so the service starts no matter which context delivered the boot broadcast.
                serviceIntent.setClass(context.getApplicationContext(), ImageService.class);
                context.startService(serviceIntent);
            }
        }else if ("com.talsavia.init_upgrade_action".equals(action)){
            LogUtil.d(logTag, " case sync complete action:com.talsavia.init_upgrade_action");
        }
    }
}
