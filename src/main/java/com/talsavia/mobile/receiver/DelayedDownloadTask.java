/*
 * DownloadReceiver defers a download to this task when the download service was not yet available;
 * a Timer thread runs it once. If DownloadCore already holds the code as downloaded, it broadcasts
 * to DownloadedReceiver to install the file. Otherwise it queues the download with the stored
 * parameters.
 */
package com.talsavia.mobile.receiver;

import android.content.Intent;

import core.util.DownloadCore;
import core.util.DownloadRecord;

import com.talsavia.mobile.PtApplication;

import java.util.TimerTask;

class DelayedDownloadTask extends TimerTask {
	final String code;
	final int version;
	final int manual;
	final String url;
    final long size;
    final String md5;
    final String title;
    final long rawSize;
    final DownloadReceiver receiver;

    DelayedDownloadTask(DownloadReceiver receiver, String code, int version, int manual, String url, long size, String md5, String title, long rawSize) {
        this.receiver = receiver;
    	this.code = code;
		this.version = version;
		this.manual = manual;
		this.url = url;
    	this.size = size;
    	this.md5 = md5;
        this.title = title;
        this.rawSize = rawSize;
    }
    @Override
    public void run() {
        // Checked at run time, so an item DownloadCore already marks as downloaded is installed
        // instead of being fetched again.
        DownloadRecord info = DownloadCore.find(code);
        if (info != null && info.getStatus() == DownloadCore.STATUS_DOWNLOADED) {
        	// downloaded but not installed, start install intent
        	String path = DownloadCore.getDownloadPath(code, version);
        	Intent intent = new Intent();
    		// The action and the "path" and "support" extras match what DownloadedReceiver reads,
    		// with manual passed as support.
    		intent.setAction("com.talsavia.mobile.receiver.DownloadedReceiver");
    		intent.putExtra("path", path);
    		intent.putExtra("support", manual);
    		PtApplication.getInstance().sendBroadcast(intent);
        } else {
        	DownloadCore.download(url, code, version, size, md5, title, rawSize, manual);
        }
    }
}
