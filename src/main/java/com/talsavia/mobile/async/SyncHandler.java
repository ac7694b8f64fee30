package com.talsavia.mobile.async;

import android.os.Handler;
import android.os.Message;

import common.util.LogUtil;
import common.util.StatReporter;
import common.util.SyncPaths;

import com.talsavia.mobile.extension.Sync;

import java.io.File;

/**
 * Runs ImageService's messages on the thread that created the service: 30 starts a run, 2 skips
 * an icon that could not be requested, 100 ends the run as failed at the current step.
 */
class SyncHandler extends Handler {
	private final ImageService service;

	SyncHandler(ImageService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 30:
			String[] dirs = { SyncPaths.ICON_DIR, SyncPaths.COVER_DIR, SyncPaths.TOPIC_DIR, SyncPaths.THUMB_DIR };
			for (String dir : dirs) {
				// Every sync directory is created before the first request, so the handlers can
				// write straight into it.
				new File(ImageService.manDir + dir).mkdirs();
			}
			// The lists are set up before any request can fill them.
			service.initLists();
			service.syncToken();
			break;
		case 2:
			LogUtil.warn("SyncResource", "icon request failed, next icon");
			service.downloadIcon(service.iconIterator);
			break;
		case 100:
			LogUtil.warn("SyncResource", "sync failed at " + service.getCurrentStep());
			service.updateProgress(3, 1000);
			// The first field is "3,1000", the same text Haxe receives as the state.
			StatReporter.report("3," + 1000, service.getCurrentStep(), Sync.isFirst ? 1 : 0);
			break;
		default:
			super.handleMessage(msg);
		}
	}
}
