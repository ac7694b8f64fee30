/*
 * Gives FileDownloader its HTTP connections: Creator is the factory it is handed, and each create
 * call builds a plain URL connection of this class.
 */
package common.util;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;

/**
 * The HTTP connection FileDownloader uses for the shell's downloads.
 */
public class DownloadConnection extends FileDownloadUrlConnection {

    public DownloadConnection(String url) throws IOException {
        super(url);
    }

    /**
     * Each create call opens a new connection for the given URL; none is cached or shared between
     * downloads.
     */
    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        @Override
        public FileDownloadConnection create(String url) throws IOException {
            return new DownloadConnection(url);
        }
    }
}
