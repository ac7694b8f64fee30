/*
 * Shared progress sink for sync runs. Each update goes to the Haxe callback as a "status,value"
 * string. A value of 1000 or more also passes the status and the icon total to the finish
 * listener.
 */
package com.talsavia.mobile.async;

import com.talsavia.mobile.extension.BaseExtension;

import org.haxe.nme.HaxeObject;

/**
 * Forwards ImageService progress to Haxe as "status,progress" through _onStateChanged; when a run
 * ends (progress 1000) it tells the finish listener.
 */
public class SyncManager implements ProgressListener {
	/**
	 * Created lazily under the class lock, so every caller shares one callback and one listener.
	 */
	private static SyncManager instance;

	private HaxeObject callback;
	private SyncFinishListener finishListener;

	public static synchronized SyncManager getInstance() {
		if (instance == null) {
			instance = new SyncManager();
		}
		return instance;
	}

	public void setCallback(HaxeObject callback) {
		this.callback = callback;
	}

	public void setFinishListener(SyncFinishListener finishListener) {
		this.finishListener = finishListener;
	}

	@Override
	public void onProgress(int status, int value) {
		BaseExtension.haxeCallback(callback, BaseExtension.HaxeCallBackEnum.onStateChanged.getName(),
				new Object[] { status + "," + value });
		// The listener is optional; with none set, only Haxe hears of the end.
		if (value >= 1000 && finishListener != null) {
			finishListener.onFinish(status, ImageService.iconTotal);
		}
	}
}
