/*
 * Told the final status and ImageService.iconTotal once a sync run ends.
 */
package com.talsavia.mobile.async;

public interface SyncFinishListener {
	void onFinish(int result, int totalApps);
}
