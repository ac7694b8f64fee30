/*
 * One Robolectric test runs DbOperationsImpl against a real SQLite file through three scenarios
 * that share the open database. Download tasks are saved, queried by state, deleted, patched and
 * read back. A section is stored with its topics, reloaded in cascade and then cleared. Search
 * records get ids from the database, and the newest come back first. Within each scenario every
 * step relies on the ones before it, so the order of the steps matters.
 */
package com.talsavia.ptmobile2.util.db;

import android.app.Application;

import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.bean.SearchRecordBean;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbOperationsImplTest {

    @Test
    public void storesAndQueriesWhatTheAppAsksFor() {
        // The static application context is assigned before the database object is created and
        // opened.
        AppContext.appContext = RuntimeEnvironment.getApplication();
        DbOperations database = new DbOperationsImpl();
        database.openDatabase("test.db");

        // Download tasks, as DownloadManager keeps them: saved, found by state, patched, removed.
        DownloadTask pending = task("a", DownloadTask.STAT_PENDING);
        DownloadTask downloading = task("b", DownloadTask.STAT_DOWNLOADING);
        DownloadTask removed = task("c", DownloadTask.STAT_REMOVED);
        database.saveList(Arrays.asList(pending, downloading, removed));
        List<DownloadTask> removedTasks = database.queryListByInt(DownloadTask.class, DownloadTask.COLUMN_STATE,
                DownloadTask.STAT_REMOVED);
        // Only one of the three saved tasks is in the removed state, so the first result must be
        // that task.
        assertEquals(removed.getId(), removedTasks.get(0).getId());
        database.deleteItems(removedTasks);
        List<DownloadTask> stales = database.queryListByValues(DownloadTask.class, DownloadTask.COLUMN_STATE,
                Arrays.asList(DownloadTask.STAT_PENDING, DownloadTask.STAT_STARTED, DownloadTask.STAT_DOWNLOADING));
        // Once the removed task is deleted, the pending task and the downloading task match the
        // three active states, and no task is in the started state.
        assertEquals(2, stales.size());
        HashMap<String, Object> patch = new HashMap<>();
        patch.put(DownloadTask.COLUMN_STATE, DownloadTask.STAT_STOPPED);
        // The count is the number of rows changed: both stale tasks move to stopped.
        assertEquals(2, database.updateAllByMap(stales, patch));
        List<DownloadTask> tasks = database.loadAll(DownloadTask.class);
        assertEquals(2, tasks.size());
        DownloadTask stored = database.findByKey(DownloadTask.class, pending.getId());
        assertEquals(DownloadTask.STAT_STOPPED, stored.getState());
        // The patch wrote only the state column, so url and path keep the values that task()
        // passed to the constructor.
        assertEquals("http://host/a", stored.getUrl());
        assertEquals("/sdcard/a.apk", stored.getPath());

        // Sections with their mapped topics: saved and loaded in cascade, cleared with them.
        LegacyBean.Index.Sections section = new LegacyBean.Index.Sections();
        section.id = 12;
        section.title = "hot";
        // iids is stored as part of the section itself and topics separately, so reloading must
        // bring back both lists, in their order.
        section.iids = new ArrayList<>(Arrays.asList(3, 4));
        section.topics = new ArrayList<>();
        for (int id : new int[]{7, 8}) {
            LegacyBean.Index.Sections.Topic topic = new LegacyBean.Index.Sections.Topic();
            topic.id = id;
            section.topics.add(topic);
        }
        database.saveList(Arrays.asList(section));
        LegacyBean.Index.Sections loaded = database.findById(LegacyBean.Index.Sections.class, 12);
        assertEquals("hot", loaded.title);
        assertEquals(Arrays.asList(3, 4), loaded.iids);
        assertEquals(8, loaded.topics.get(1).id);
        database.clearTable(LegacyBean.Index.Sections.class);
        assertNull(database.findById(LegacyBean.Index.Sections.class, 12));
        // Clearing the section table also removes the topics saved with the sections, so the topic
        // table ends up empty.
        assertEquals(0, database.loadAll(LegacyBean.Index.Sections.Topic.class).size());

        // Search history: ids assigned by the database, newest first, as many as asked for.
        for (String keyword : new String[]{"one", "two", "three"}) {
            database.replaceObject(new SearchRecordBean(keyword));
        }
        // Ordered by id with the highest first and limited to 2 rows, this returns the last two
        // inserted: "three", then "two".
        List<SearchRecordBean> latest = database.queryTopByInt(SearchRecordBean.class, "id", 2);
        assertEquals(2, latest.size());
        assertEquals("three", latest.get(0).getValue());
        assertEquals("two", latest.get(1).getValue());
    }

    private static DownloadTask task(String name, int state) {
        DownloadTask task = new DownloadTask("http://host/" + name, "/sdcard/" + name + ".apk", "md5" + name);
        task.setState(state);
        return task;
    }
}
