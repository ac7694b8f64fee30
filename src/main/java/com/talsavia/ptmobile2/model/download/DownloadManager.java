/*
 * Keeps the app-wide list of download tasks, stores them in a local database and relays downloader
 * events to registered listeners. On construction it opens the database, deletes rows left in the
 * removed state, marks rows caught mid-download as stopped, and then loads every row into memory.
 * Start, stop and remove calls go straight to an OkHttp-based downloader. Its state callbacks come
 * back through an inner forwarder, which first writes or deletes the task's row and then notifies
 * each listener in registration order.
 */
package com.talsavia.ptmobile2.model.download;

import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.util.db.DbOperations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final String DB_NAME = "download.db";
    private static DownloadManager instance;
    private Downloader downloader;
    private List<DownloadListener> listeners;
    private List<DownloadTask> tasks;
    private DbOperations database;

    /**
     * Creates the shared instance lazily under the class lock. The constructor is public, so other
     * instances can still be built, each with its own downloader and database handle.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager() {
        downloader = new OkHttpDownloader();
        listeners = new ArrayList<>();
        tasks = new ArrayList<>();
        // The forwarder is attached before any task can start, so no state change reaches the
        // downloader without being saved.
        downloader.setListener(new ListenerForwarder());
        database = DataSourceFactory.createDbOperations();
        database.openDatabase(DB_NAME);
        loadTasks();
    }

    /**
     * Stale states are corrected in the database before the rows are read, so the in-memory list
     * never shows a task as running that has no worker. Rows are loaded as plain DownloadTask
     * objects.
     */
    private void loadTasks() {
        tasks.clear();
        resetStaleStates();
        tasks.addAll(database.loadAll(DownloadTask.class));
    }

    private void resetStaleStates() {
        // Rows whose last saved state was removed are dropped for good at startup.
        List<DownloadTask> removed = database.queryListByInt(DownloadTask.class, DownloadTask.COLUMN_STATE, DownloadTask.STAT_REMOVED);
        database.deleteItems(removed);

        HashMap<String, Object> patchMap = new HashMap<>();
        patchMap.put(DownloadTask.COLUMN_STATE, DownloadTask.STAT_STOPPED);
        // Pending, started, downloading and verifying rows become stopped, because this manager's
        // new downloader has no worker running them.
        List<DownloadTask> stales = database.queryListByValues(DownloadTask.class, DownloadTask.COLUMN_STATE, Arrays.asList(
                DownloadTask.STAT_PENDING,
                DownloadTask.STAT_STARTED,
                DownloadTask.STAT_DOWNLOADING,
                DownloadTask.STAT_VERIFYING));
        if (stales != null) {
            database.updateAllByMap(stales, patchMap);
        }
    }

    /**
     * contains uses DownloadTask.equals, which compares ids built from URL and path, so a second
     * object with the same URL and path is not listed twice. The download is still started either
     * way.
     */
    public void startTask(DownloadTask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        downloader.start(task);
    }

    public void addListener(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setConfig(DownloadConfig config) {
        downloader.setConfig(config);
    }

    /**
     * Returns the live list, so changes made by the caller change the manager's list.
     */
    public List<DownloadTask> getTasks() {
        return tasks;
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public boolean isDownloading(DownloadTask taskInfo) {
        return taskInfo.isDownloading();
    }

    /**
     * Every task that is not completed is restarted, including stopped, failed and never-started
     * ones. Each one is reported as pending and queued behind the others on the downloader's
     * single worker.
     */
    public void resumeUnfinished() {
        for (DownloadTask task : tasks) {
            if (task.getState() == DownloadTask.STAT_COMPLETED) {
                continue;
            }
            downloader.start(task);
        }
    }

    public void stopTask(DownloadTask task) {
        downloader.stop(task);
    }

    public void stopAll() {
        downloader.stopAll();
    }

    /**
     * The downloader's remove deletes the task's files and, through onRemoved, its database row.
     */
    public void removeTask(DownloadTask task) {
        tasks.remove(task);
        downloader.remove(task);
    }

    /**
     * Cancels in-flight downloads and empties the in-memory list, but leaves the database rows in
     * place.
     */
    public void releaseAll() {
        downloader.stopAll();
        tasks.clear();
    }

    /**
     * replaceObject inserts the row or overwrites the existing one with the same id.
     */
    public void saveTask(DownloadTask task){
        database.replaceObject(task);
    }

    /**
     * Runs on whichever thread changed the state: the downloader's worker for progress and
     * results, or the caller's thread for start and for removals that take effect at once.
     */
    private class ListenerForwarder implements DownloadListener {

        @Override
        public void onCompleted(DownloadTask task) {
            saveTask(task);
            for (DownloadListener listener : listeners) {
                listener.onCompleted(task);
            }
        }

        @Override
        public void onFailed(DownloadTask task) {
            // Speed is not stored in the table, so zeroing it only affects what listeners see
            // after a failure.
            task.setSpeed(0);
            saveTask(task);
            for (DownloadListener listener : listeners) {
                listener.onFailed(task);
            }
        }

        @Override
        public void onPending(DownloadTask task) {
            saveTask(task);
            for (DownloadListener listener : listeners) {
                listener.onPending(task);
            }
        }

        @Override
        public void onProgress(DownloadTask task) {
            saveTask(task);
            for (DownloadListener listener : listeners) {
                listener.onProgress(task);
            }
        }

        @Override
        public void onRemoved(DownloadTask task) {
            // A removed task's row is deleted instead of saved, so it is not reloaded on the next
            // launch.
            database.deleteObject(task);
            for (DownloadListener listener : listeners) {
                listener.onRemoved(task);
            }
        }

        @Override
        public void onStarted(DownloadTask task) {
            saveTask(task);
            for (DownloadListener listener : listeners) {
                listener.onStarted(task);
            }
        }

        @Override
        public void onStopped(DownloadTask task) {
            task.setSpeed(0);
            saveTask(task);
            for (DownloadListener listener : listeners) {
                listener.onStopped(task);
            }
        }

        @Override
        public void onVerifying(DownloadTask task) {
            saveTask(task);
            for (DownloadListener listener : listeners) {
                listener.onVerifying(task);
            }
        }
    }
}
