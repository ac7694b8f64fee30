package common.util;

/**
 * Paths of the sync output under the shell's "man/" directory. The directories end with "/".
 */
public class SyncPaths {
    /**
     * Files here are relative to the "man/" directory; a directory name ending in "/" can take a
     * file name appended directly.
     */
    public static final String INDEX_RAW_FILE = "index.raw";
    public static final String INDEX_FILE = "index.json";
    public static final String COVER_FILE = "cover.json";
    public static final String TOPIC_FILE = "topic.json";
    public static final String MAPPING_FILE = "mapping.json";
    public static final String ICON_DIR = "icon/";
    public static final String COVER_DIR = "cover/";
    public static final String TOPIC_DIR = "topic/";
    public static final String THUMB_DIR = "thumb/";
}
