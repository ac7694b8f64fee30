/*
 * Checks that when DownloadManager loads tasks saved in "download.db", a task recorded as
 * downloading comes back stopped and a completed task stays completed. Both tasks are written
 * through DbOperationsImpl before the manager is built, so it reads them as if an earlier process
 * had saved them.
 */
package com.talsavia.ptmobile2.model.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talsavia.ptmobile2.util.AppContext;
import com.talsavia.ptmobile2.util.db.DbOperations;
import com.talsavia.ptmobile2.util.db.DbOperationsImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {

    @Test
    public void tasksCutOffByARestartComeBackStopped() {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        DbOperations database = new DbOperationsImpl();
        // The database is opened under the name the manager is expected to read, before any task
        // is saved.
        database.openDatabase("download.db");
        DownloadTask downloading = new DownloadTask("http://host/a", "/sdcard/a.apk", "");
        downloading.setState(DownloadTask.STAT_DOWNLOADING);
        DownloadTask completed = new DownloadTask("http://host/b", "/sdcard/b.apk", "");
        completed.setState(DownloadTask.STAT_COMPLETED);
        database.saveList(Arrays.asList(downloading, completed));

        List<DownloadTask> tasks = new DownloadManager().getTasks();

        assertEquals(2, tasks.size());
        for (DownloadTask task : tasks) {
            // Each loaded task is matched by its url ending rather than by position, so the check
            // holds in whatever order getTasks returns them.
            int expected = task.getUrl().endsWith("/a") ? DownloadTask.STAT_STOPPED : DownloadTask.STAT_COMPLETED;
            assertEquals(expected, task.getState());
        }
    }
}
