/*
 * Reacts to storage-unmount broadcasts. If the unmounted volume's path equals the download path
 * reported by an already-bound DownloadService, it announces the disconnect once and schedules the
 * app to exit five seconds later. If the service can't be reached, the paths are treated as
 * different and nothing happens.
 */
package com.talsavia.mobile.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import core.util.LogUtil;

import com.talsavia.mobile.extension.Common;
import com.talsavia.mobile.service.DownloadService;

import java.util.Timer;
import java.util.TimerTask;

public class MediaReceiver extends BroadcastReceiver {
	/**
	 * This is static so the disconnect is handled once per process, even when each broadcast gets
	 * a new receiver instance. Nothing here ever resets it.
	 */
	private static boolean disconnectHandled = false; 
	/**
	 * peekService returns a binder only if the service is already bound. If it returns null, or
	 * the cast or call throws, result stays true and the unmount is treated as unrelated to
	 * downloads.
	 */
	private boolean isDownloadPathDifferent(Context ctx, String unmountPath)
	{
		boolean result = true;
		Intent i = new Intent();
		i.setClass(ctx, DownloadService.class);
		IBinder binder = peekService(ctx, i);
		if(binder != null) {
			try {
				String curPath = ((DownloadService.DownloadBinder) binder).getService().getCurrentDownloadPath();
				if (unmountPath.equals(curPath)) {
					result = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	@Override
	public void onReceive(final Context context, Intent intent) {
		String cls = MediaReceiver.class + "";
		LogUtil.d(cls + ":action=" + intent.getAction());
		// the unmounted storage holds the current download path: notify and exit
		if (Intent.ACTION_MEDIA_UNMOUNTED.equals(intent.getAction())
				&& !isDownloadPathDifferent(context, intent.getData().getPath()) && !disconnectHandled) {
			Common.onStorageDisconnect(context);
			disconnectHandled = true;
			// Common.exit runs on a Timer thread 5000 ms after the disconnect notice, not on the
			// thread delivering the broadcast.
			new Timer().schedule(new TimerTask() {
			    @Override
			    public void run() {
					Common.exit();
			    }
			}, 5000);
		}
	}

}
