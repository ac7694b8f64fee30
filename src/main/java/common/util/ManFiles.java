package common.util;

/**
 * The files of the shell's "man/" directory that Sync checks and clears. Files 3, 4 and 6 are
 * rebuilt by every full sync; the legacy file is the title list of an older layout.
 */
public class ManFiles {
    /**
     * File names only; the directory is man/ under the app's data directory, as
     * MappingDao.mappingPath builds it.
     */
    public static final String MAN_FILE_1 = "token";
    public static final String MAN_FILE_2 = SyncPaths.MAPPING_FILE;
    public static final String MAN_FILE_3 = SyncPaths.INDEX_FILE;
    public static final String MAN_FILE_4 = SyncPaths.COVER_FILE;
    public static final String MAN_FILE_5 = SyncPaths.INDEX_RAW_FILE;
    public static final String MAN_FILE_6 = SyncPaths.TOPIC_FILE;
    public static final String LEGACY_MAN_FILE = "title.t";
}
