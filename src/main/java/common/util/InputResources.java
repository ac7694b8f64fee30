package common.util;

import java.io.File;

/** Where the key-layout ("pkl") files of the supported game pads and remotes lie; set by InputLoader.load. */
public class InputResources {
    /**
     * Null until InputLoader.load succeeds; FileLoader then returns null for every layout.
     */
    public static File base;
}
