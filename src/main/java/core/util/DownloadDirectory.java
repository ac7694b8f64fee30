package core.util;

import java.io.File;

/**
 * Creates the download directory when it is missing.
 */
public class DownloadDirectory {

	public static boolean ensure(String path) {
		if (path == null) {
			return false;
		}
		File dir = new File(path);
		// True when the directory exists or was made; a plain file at path gives false.
		return dir.isDirectory() || dir.mkdirs();
	}
}
