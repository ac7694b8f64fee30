package core.util;

import com.talsavia.ptmobile2.util.FileUtil;

import java.io.File;

public class ZipUtil {

    /** Unpacks the zip into outDir, as the store's FileUtil.unzip does. */
    public static boolean unzip(File zipFile, String outDir) {
        // Passes the zip by its path and returns FileUtil.unzip's result.
        return FileUtil.unzip(zipFile.getPath(), outDir);
    }
}
