package core.util;

import android.os.StatFs;

import java.io.File;

/**
 * Free and total bytes of the file system holding a path; 0 when the path does not exist.
 */
public class StorageUtil {

	public static long getAvailableSize(String path) {
		// Null and missing paths give 0, just as a full disk does.
		if (path == null || !new File(path).exists()) {
			return 0;
		}
		StatFs stat = new StatFs(path);
		return stat.getAvailableBytes();
	}

	public static long getTotalSize(String path) {
		if (path == null || !new File(path).exists()) {
			return 0;
		}
		StatFs stat = new StatFs(path);
		return stat.getTotalBytes();
	}
}
