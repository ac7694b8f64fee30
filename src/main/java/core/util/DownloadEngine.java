package core.util;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;

/**
 * Connects to and releases FileDownloader's download service (set up by PtApplication).
 */
public class DownloadEngine {

	public static void init(Context context) {
		// context is not used.
		FileDownloader.getImpl().bindService();
	}

	public static void release() {
		// Tasks are paused before unbinding; their records keep the status last written.
		FileDownloader.getImpl().pauseAll();
		FileDownloader.getImpl().unBindService();
	}
}
