/*
 * Two file helpers: deleting a path only when it is a regular file, and splitting text where
 * separator is a regular expression.
 */
package core.util;

import java.io.File;

public class FileUtil {

	public static boolean deleteFile(String path) {
		File file = new File(path);
		return file.isFile() && file.delete();
	}

	public static String[] split(String text, String separator) {
		return text.split(separator);
	}
}
