package common.util;

import java.io.File;

public class FileLoader {

    /** The file at the relative path under base, or null when base is unset or the file is absent. */
    public static Object load(File base, String relativePath) {
        if (base == null) {
            return null;
        }
        File file = new File(base, relativePath);
        // A directory at that path counts as absent too.
        return file.isFile() ? file : null;
    }
}
