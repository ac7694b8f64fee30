/*
 * Tracks downloadable apps across three observable lists: apps with started downloads, package
 * files found on local storage, and installed apps. It also keeps a cache of download tasks keyed
 * by app id. The constructor opens the database, subscribes to the shared DownloadManager,
 * registers a package broadcast receiver, restores persisted tasks and then builds the lists, in
 * that order. Download events come from DownloadManager into TaskCallback, which hands the cached
 * task for each event to every registered DownloadStateListener. A completed download moves its
 * app to the local list and is installed at once: an .apk goes to the system installer and a .ptk
 * is extracted. Install and uninstall broadcasts then update the lists, and every list change
 * recomputes the shared static totalCount.
 */
package com.talsavia.ptmobile2.model.app;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.databinding.ObservableMap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.navigation.ContextHolder;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.ImageUtil;
import com.talsavia.ptmobile2.util.UiUtils;
import com.talsavia.ptmobile2.util.AppContext;
import com.talsavia.ptmobile2.util.DeviceUtils;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.util.PrefsUtils;
import com.talsavia.ptmobile2.util.db.DbOperations;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.model.download.DownloadConfig;
import com.talsavia.ptmobile2.model.download.DownloadError;
import com.talsavia.ptmobile2.model.download.DownloadListener;
import com.talsavia.ptmobile2.model.download.DownloadManager;
import com.talsavia.ptmobile2.model.download.DownloadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only one instance exists, created lazily by getInstance. All list and cache state lives on that
 * instance except totalCount, which is static.
 */
public class AppManager {
    private static final String TAG = "AppManager";

    public static final String TYPE_APP = "app";
    /**
     * Resolved once when the class loads, so ContextHolder.appContext must already be set by then.
     * Download files are named downloadDir + packageName + "." + the URL's file extension.
     */
    public static final String downloadDir = ContextHolder.appContext.getExternalFilesDir(null).getAbsolutePath() + "/download/";
    /**
     * A second folder that refreshLists scans for .apk and .ptk files, alongside downloadDir.
     */
    public static final String ptgameDir = Environment.getExternalStorageDirectory().getPath() + "/ptgame/";

    private static AppManager instance;
    private DataSource appRepository;
    private DownloadManager downloadManager;
    private DownloadListener downloadListener;
    private PackageReceiver packageReceiver;
    /**
     * Holds the sum of the list sizes and is recomputed after each list change. It is static so
     * setTotalCount can swap in an ObservableInt that a view already binds to.
     */
    private static ObservableInt totalCount = new ObservableInt();

    // 列表依次为：下载管理，本地安装包，已安装
    public final ObservableList<FrontBean.App> startedApps = new ObservableArrayList<>();
    public final ObservableList<FrontBean.App> localApps = new ObservableArrayList<>();
    public final ObservableList<FrontBean.App> installedApps = new ObservableArrayList<>();

    // 下载任务缓存
    private ObservableMap<Integer, InstallableDownloadTask> downloadTasks = new ObservableArrayMap<>();
    /**
     * These are notified by TaskCallback in the order they were added. addListener skips
     * duplicates.
     */
    private List<DownloadStateListener> listeners;

    private DbOperations database;
    private static final String DB_NAME = "app_manager.db";

    /**
     * restoreTasks must run before refreshLists: the started list is built from the restored
     * cache, and directory scans use the cache to recognize files that already have a task.
     */
    private AppManager() {
        appRepository = DataSourceFactory.mockDataSource();
        database = DataSourceFactory.createDbOperations();
        database.openDatabase(DB_NAME);

        downloadManager = DownloadManager.getInstance();
        listeners = new ArrayList<>();
        downloadListener = new TaskCallback();
        downloadManager.addListener(downloadListener);

        registerPackageReceiver();
        restoreTasks();
        refreshLists();
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * The new counter is not updated right away; it gets a value the next time any list change
     * recomputes the total.
     */
    public static void setTotalCount(ObservableInt totalCount) {
        AppManager.totalCount = totalCount;
    }

    /**
     * Scans the cache for the entry whose task tag equals the given tag, then reads the app from
     * the database through loadApp. For example, tag "42" finds key 42 and loads row 42. The
     * result is null if no cached task has the tag or if the database has no row for that id.
     */
    public FrontBean.App getAppByTag(String tag) {
        int id = -1;
        for (Map.Entry<Integer, InstallableDownloadTask> entry : downloadTasks.entrySet()) {
            if (entry.getValue().getTag().equals(tag)) {
                id = entry.getKey();
                break;
            }
        }
        if (id == -1) {
            return null;
        }
        return loadApp(id);
    }

    /**
     * The cache is checked first. The installed-app fallback builds its path and tag the same way
     * startDownload does, so the synthesized task points to where a download for that app would be
     * saved.
     */
    public InstallableDownloadTask getTaskById(int id) {
        InstallableDownloadTask task = downloadTasks.get(id);
        if (task != null) {
            return task;
        }

        // For an installed app with no cached task, a task is built with STATE_OPEN and is not
        // added to the cache. It moves to STAT_UPDATE when the repository has a higher versionCode.
        for (FrontBean.App app : installedApps) {
            if (app.id == id) {
                InstallableDownloadTask installedTask = new InstallableDownloadTask(
                        app.downloadUrl,
                        AppManager.downloadDir + app.packageName + "." + FileUtil.getFileExtension(app.downloadUrl),
                        app.md5
                );
                installedTask.setTag(String.valueOf(app.id));
                installedTask.setState(InstallableDownloadTask.STATE_OPEN);

                // The repository record serves as the latest published version. For example,
                // installed versionCode 3 against repository versionCode 5 gives STAT_UPDATE,
                // while equal codes leave STATE_OPEN.
                FrontBean.App newApp = appRepository.makeAppWithTitle(app.id);

                if (newApp != null && newApp.versionCode > app.versionCode) {
                    installedTask.setState(DownloadTask.STAT_UPDATE);
                }

                return installedTask;
            }
        }
        return null;
    }

    public InstallableDownloadTask getTaskForApp(FrontBean.App app) {
        return getTaskById(app.id);
    }

    /**
     * Attaches the task through getTaskForApp, so an app with no cached task still gets a
     * synthesized task if it is installed, and otherwise gets null.
     */
    private FrontBean.App loadApp(int id) {
        FrontBean.App app = database.findById(FrontBean.App.class, id);
        if (app == null) {
            return null;
        }
        app.downloadTask.set(getTaskForApp(app));
        return app;
    }

    /**
     * Despite its name, this installs the task's file rather than queuing anything. The method is
     * chosen by path suffix. A missing file or an unknown suffix is only logged, and the task
     * state is left unchanged.
     */
    private void addTask(InstallableDownloadTask task) {
        String path = task.getPath();
        DebugLog.logInfo(TAG, "Installing " + task.getPath());

        File file = new File(path);
        if (!file.exists()) {
            DebugLog.logWarn(TAG, "App is not exists");
            return;
        }

        if (path.endsWith(".apk")) {
            installApk(task);
        } else if (path.endsWith(".ptk")) {
            extractPtk(task);
        } else {
            DebugLog.logWarn(TAG, "Unknown format: " + path);
        }
    }

    /**
     * Rejects a listener that is already registered, so each event reaches each listener at most
     * once.
     */
    public void addListener(DownloadStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Parses the tag as an int, so a non-numeric tag throws NumberFormatException. Returns null
     * when that id has no cached task.
     */
    private InstallableDownloadTask getTask(String tag) {
        return downloadTasks.get(Integer.valueOf(tag));
    }

    /**
     * Adds up the char codes of the key and offsets the sum by 1000000. For example, "ab" gives 97
     * + 98 = 195, which becomes 1000195. Any key therefore maps to an id of at least 1000000.
     */
    private static int computeId(String key) {
        int sum = 0;
        for (int i = 0; i < key.length(); ++i) {
            sum += key.charAt(i);
        }
        return sum + 1000000;
    }

    private void extractPtk(InstallableDownloadTask task) {
        // This is a 100 MiB margin (104857600 bytes) on top of the archive's uncompressed size.
        // For example, a 300 MiB payload needs more than 400 MiB free; otherwise the task is
        // marked NO_SPACE and set to reinstall.
        long requiredSpace = 100 * 1024 * 1024;
        if (FileUtil.getZipUncompressedSize(task.getPath()) + requiredSpace > DeviceUtils.getAvailableSpace()) {
            task.setError(new DownloadError(DownloadError.NO_SPACE));
            task.setState(InstallableDownloadTask.STATE_REINSTALL);
            UiUtils.showToast("空间不足解压失败，请清理空间后再试", Toast.LENGTH_SHORT);
            return;
        }

        // The space check comes first, so a task already in STATE_PREPARE_INSTALL still fails with
        // STATE_REINSTALL when space is short; a task in STATE_PREPARE_INSTALL is never extracted
        // twice.
        if (task.getState() == InstallableDownloadTask.STATE_PREPARE_INSTALL) {
            return;
        }

        task.setState(InstallableDownloadTask.STATE_PREPARE_INSTALL);

        final ApkUnzipper unzipper = new ApkUnzipper(task.getPath());
        task.setListener(unzipper);
        // subscribeOn moves the extraction onto the io scheduler. With no observeOn, every
        // Observer callback below also runs on that background thread, including the task state
        // and progress updates.
        unzipper.extract(Environment.getExternalStorageDirectory().getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // A plain helper, not part of the Observer interface; it is only called from
                    // onNext.
                    public void updateProgress(@NonNull Integer value) {
                        // Reaching 100 moves the task to STAT_COMPLETED before the progress value
                        // is published.
                        if (value == 100) {
                            task.setState(DownloadTask.STAT_COMPLETED);
                        }
                        task.progress.set(value);
                    }

                    @Override
                    public void onNext(@NonNull Integer value) {
                        updateProgress(value);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        // If the unzipper never obtained package info, the failure is reported
                        // with "ptk: unknown" in place of a package name.
                        if (unzipper.packageInfo == null) {
                            UmengEventTracker.getInstance().trackInstallFailure(unzipper.apkName, "ptk: unknown");
                        } else {
                            UmengEventTracker.getInstance().trackInstallFailure(unzipper.apkName, unzipper.packageInfo.packageName);
                        }
                        task.setState(InstallableDownloadTask.STATE_REINSTALL);
                    }

                    @Override
                    public void onComplete() {
                        int id = Integer.parseInt(task.getTag());
                        FrontBean.App app = database.findById(FrontBean.App.class, id);
                        if (app == null) {
                            return;
                        }
                        if (app.packageName != null) {
                            return;
                        }
                        FrontBean.App newApp = appRepository.findAppByName(unzipper.packageInfo.applicationInfo.packageName);
                        if (newApp == null) {
                            return;
                        }
                        app.title = newApp.title;
                        app.score = newApp.score;
                        app.packageName = unzipper.packageInfo.packageName;
                        app.versionName = unzipper.packageInfo.versionName;

                        database.replaceObject(app);
                    }
                });
    }

    /**
     * The result is not returned here. A successful install reaches PackageReceiver as
     * ACTION_PACKAGE_ADDED, which clears the task and the file.
     */
    private void installApk(InstallableDownloadTask task) {
        AppUtils.installApk(task.getPath());
    }

    /**
     * When several rows share a packageName, the first one returned is used. The result is null
     * when no row matches.
     */
    private FrontBean.App loadAppByPackage(String packageName) {
        List<FrontBean.App> apps = database.queryListByString(FrontBean.App.class, "packageName", packageName);
        if (apps == null || apps.size() == 0) {
            return null;
        }
        FrontBean.App app = apps.get(0);
        app.downloadTask.set(getTaskForApp(app));
        return app;
    }

    /**
     * Compares the full path string exactly, so a file only matches a task whose stored path was
     * built the same way, e.g. downloadDir + "a.b.c.apk".
     */
    private InstallableDownloadTask findTaskByPath(String path) {
        for (int id : downloadTasks.keySet()) {
            InstallableDownloadTask task = downloadTasks.get(id);
            if (task.getPath().equals(path)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Returns null for a missing folder so callers can skip it. Files that already have a cached
     * task reuse that task and the repository record for its tag. Any other file goes through
     * createAppFromFile, which also adds a new task to the cache.
     */
    private List<FrontBean.App> scanDirectory(String dir) {
        File downloadDirectory = new File(dir);
        if (!(downloadDirectory.exists() && downloadDirectory.isDirectory())) {
            return null;
        }
        List<FrontBean.App> apps = new ArrayList<>();
        // listFiles gives no guaranteed order, so the order of local apps can differ from one scan
        // to the next.
        for (File f : downloadDirectory.listFiles()) {
            // 忽略无关文件
            if (!(f.getName().endsWith(".apk") || f.getName().endsWith(".ptk"))) {
                continue;
            }

            // 检查当前文件是否已经添加
            InstallableDownloadTask tempTask = findTaskByPath(f.getPath());
            FrontBean.App app;
            if (tempTask == null) {
                app = createAppFromFile(f.getPath());
            } else {
                app = appRepository.makeAppWithTitle(Integer.parseInt(tempTask.getTag()));
                app.downloadTask.set(tempTask);
            }

            apps.add(app);
        }
        return apps;
    }

    /**
     * Builds an app for a package file on disk and registers a cached task for it under the app's
     * id, so later scans find the file through findTaskByPath. For an .apk, the repository record
     * matching its package name is preferred. An .apk the repository doesn't know, or any .ptk,
     * gets a path-derived id from computeId.
     */
    private FrontBean.App createAppFromFile(String path) {
        if (!(path.endsWith(".apk") || path.endsWith(".ptk"))) {
            return null;
        }

        File f = new File(path);
        if (!f.exists() || f.isDirectory()) {
            return null;
        }

        FrontBean.App app = new FrontBean.App();

        if (path.endsWith(".apk")) {
            PackageInfo packageInfo = AppUtils.getApkPackageInfo(path);
            FrontBean.App newApp = appRepository.findAppByName(packageInfo.packageName);

            if (newApp != null) {
                app = newApp;
            } else {
                Drawable icon = packageInfo.applicationInfo.loadIcon(ContextHolder.appContext.getPackageManager());
                app = new FrontBean.App();
                // From Android O on, loadIcon can return a drawable that is not a BitmapDrawable,
                // for example an adaptive icon, so it is drawn into a bitmap through ImageUtil.
                // Older versions take the bitmap directly from the BitmapDrawable.
                app.iconBitmap = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ImageUtil.drawableToBitmap(icon) : ((BitmapDrawable) icon).getBitmap();
                app.title = packageInfo.applicationInfo.name;
                app.versionName = packageInfo.versionName;
                app.packageName = packageInfo.packageName;

                app.id = computeId(path);
                app.fileSize = f.length();
            }
        } else {
            app.title = f.getName();
            app.versionName = "--";

            app.id = computeId(path);
            app.fileSize = f.length();
        }

        InstallableDownloadTask task = new InstallableDownloadTask(
                "", path, null
        );
        task.setTag(String.valueOf(app.id));
        // Tasks made from local files start in STAT_COMPLETED with an empty URL and no md5.
        task.setState(DownloadTask.STAT_COMPLETED);

        // put replaces any task already cached under the same id.
        downloadTasks.put(app.id, task);
        app.downloadTask.set(task);

        return app;
    }

    /**
     * The "package" data scheme is required because package added and removed broadcasts carry
     * their package as package: URI data. The receiver is registered on the application context,
     * so it keeps running for the life of the process.
     */
    private void registerPackageReceiver() {
        packageReceiver = new PackageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");

        ContextHolder.appContext.registerReceiver(packageReceiver, filter);
    }

    /**
     * Rebuilds the cache from the tasks DownloadManager has persisted. A task whose tag has no
     * repository record is skipped without being reset or saved.
     */
    private void restoreTasks() {
        downloadTasks.clear();
        for (DownloadTask t : downloadManager.getTasks()) {
            InstallableDownloadTask task = InstallableDownloadTask.fromTask2(t);
            FrontBean.App app = appRepository.makeAppWithTitle(Integer.parseInt(task.getTag()));
            if (app == null) {
                continue;
            }

            // A task is kept only if it is not in the open state, or if its package is installed.
            // Its file or the "_tmp" partial file must also still exist; every other task falls
            // through and is reset to STAT_REMOVED.
            if (!task.isOpenState() || AppUtils.isPackageInstalled(app.packageName)) {
                // A task restored in STAT_STOPPED cannot still be moving data, so its stale speed
                // is cleared.
                if (task.getState() == DownloadTask.STAT_STOPPED) {
                    task.setSpeed(0L);
                }
                if (new File(task.getPath()).exists()
                        || new File(task.getPath() + "_tmp").exists()) {
                    downloadTasks.put(Integer.valueOf(t.getTag()), task);
                    continue;
                }
            }
            // 文件已丢失，或已打开但未安装：重置任务状态并保存
            task.setState(DownloadTask.STAT_REMOVED);
            // Saving the STAT_REMOVED state persists the reset. The task is not put into the
            // cache, so it is left out of every list.
            downloadManager.saveTask(task);
        }
    }

    /**
     * Rebuilds all three lists from scratch, after clearing them, from the task cache, both scan
     * folders and the installed packages.
     */
    private void refreshLists() {
        startedApps.clear();
        localApps.clear();
        installedApps.clear();

        List<FrontBean.App> tempApps = new ArrayList<>();
        for (int id : downloadTasks.keySet()) {
            FrontBean.App app = appRepository.makeAppWithTitle(id);
            if (app == null) {
                return;
            }
            InstallableDownloadTask task = downloadTasks.get(id);
            app.downloadTask.set(task);

            // Only started tasks go to the download management list. A task in STAT_ERROR is shown
            // as STAT_STOPPED with zero speed.
            if (task.started()) {
                if (task.getState() == DownloadTask.STAT_ERROR) {
                    task.setState(DownloadTask.STAT_STOPPED);
                    task.setSpeed(0L);
                }
                tempApps.add(app);
            }
        }
        // The started apps are collected first and added in a single addAll, so observers of
        // startedApps see one change instead of one per app.
        startedApps.addAll(tempApps);

        List<FrontBean.App> downloadApps = scanDirectory(downloadDir);
        if (downloadApps != null) {
            localApps.addAll(downloadApps);
        }

        List<FrontBean.App> ptgameApps = scanDirectory(ptgameDir);
        if (ptgameApps != null) {
            localApps.addAll(ptgameApps);
        }

        List<FrontBean.App> installedApps = loadInstalledApps();
        this.installedApps.addAll(installedApps);

        // For example, 2 started, 3 local and 5 installed apps give a totalCount of 10.
        totalCount.set(startedApps.size() + localApps.size() + installedApps.size());
    }

    /**
     * Works like scanDirectory for ptgameDir, with three differences. It always creates a new
     * completed task, even for a file that is already cached. Every file, .apk included, gets a
     * path-derived id from computeId. It also stores the app in the database when no row has that
     * id yet.
     */
    private List<FrontBean.App> scanPtgameDir() {
        File downloadDirectory = new File(ptgameDir);
        if (!(downloadDirectory.exists() && downloadDirectory.isDirectory())) {
            return null;
        }
        List<FrontBean.App> apps = new ArrayList<>();
        for (File f : downloadDirectory.listFiles()) {
            String path = f.getPath();
            // 忽略无关文件
            if (!(path.endsWith(".apk") || path.endsWith(".ptk"))) {
                continue;
            }
            FrontBean.App app = new FrontBean.App();
            if (path.endsWith(".apk")) {
                PackageInfo packageInfo = AppUtils.getApkPackageInfo(path);

                Drawable icon = packageInfo.applicationInfo.loadIcon(ContextHolder.appContext.getPackageManager());

                app.iconBitmap = ((BitmapDrawable) icon).getBitmap();
                app.title = packageInfo.applicationInfo.name;
                app.versionName = packageInfo.versionName;
                app.packageName = packageInfo.packageName;
            } else {
                app.title = f.getName();
                app.fileSize = f.length();
                app.versionName = "--";
            }

            app.id = computeId(path);
            app.fileSize = f.length();

            InstallableDownloadTask task = new InstallableDownloadTask(
                    "", path, null
            );
            task.setTag(String.valueOf(app.id));
            task.setState(DownloadTask.STAT_COMPLETED);
            // Only inserts. An existing row with the same id keeps its stored values.
            FrontBean.App dbApp = database.findById(FrontBean.App.class, app.id);
            if (dbApp == null) {
                database.replaceObject(app);
            }

            downloadTasks.put(app.id, task);
            app.downloadTask.set(task);

            apps.add(app);
        }
        return apps;
    }

    /**
     * Uses the task tag as the notification id, which is the same id showNotification and
     * showDownloadingNotification post under, so this clears that app's notification.
     */
    public void cancelNotification(DownloadTask task) {
        Integer taskId = Integer.valueOf(task.getTag());
        NotificationManager notificationManager = (NotificationManager) AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(taskId);
    }

    /**
     * Returns early when fileSize is 0, which also keeps the percentage below from dividing by
     * zero. Multiplying by 100L does the math in long. For example, 52428800 bytes read of
     * 209715200 gives 25%.
     */
    public void showNotification(DownloadTask task, boolean isFinish) {
        if (task.getFileSize() == 0) {
            return;
        }
        int id = Integer.valueOf(task.getTag());
        // The title is looked up through the DataRepository singleton, not through appRepository.
        FrontBean.App app = DataRepository.getInstance().makeAppWithTitle(Integer.valueOf(id));
        NotificationManager notificationManager = (NotificationManager) AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppContext.appContext);
        if (isFinish) {
            mBuilder.setContentTitle(app.title + " 下载完成")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(AppContext.appContext.getResources(), R.mipmap.ic_launcher))
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setContentText("下载进度:" + 100 + "%")
                    .setProgress(100, 100, false);
        } else {
            mBuilder.setContentTitle(app.title + " 正在下载...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(AppContext.appContext.getResources(), R.mipmap.ic_launcher))
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setContentText("下载进度:" + task.getReadSize() * 100L / task.getFileSize() + "%")
                    .setProgress(100, (int) (task.getReadSize() * 100L / task.getFileSize()), false);
        }
        Notification notification = mBuilder.build();
        notificationManager.notify(Integer.valueOf(task.getTag()), notification);
    }

    /**
     * Posts a 0% notification under app.id. Task tags are that same id as a string, so later
     * progress updates and cancelNotification replace or remove this same notification.
     */
    public void showDownloadingNotification(FrontBean.App app) {
        NotificationManager notificationManager = (NotificationManager) AppContext.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(AppContext.appContext);
        mBuilder.setContentTitle(app.title + " 正在下载...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(AppContext.appContext.getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false);

        Notification notification = mBuilder.build();
        notificationManager.notify(app.id, notification);
    }

    public void setConfig(DownloadConfig config) {
        downloadManager.setConfig(config);
    }

    /**
     * Returns the live cache map itself, so changes made by callers change the cache, and
     * observers of the map see every put and remove made here.
     */
    public ObservableMap<Integer, InstallableDownloadTask> getTasks() {
        return downloadTasks;
    }

    /**
     * Keeps the app at its current position in startedApps, or puts a new entry at the top. For
     * example, a match at index 2 is removed and re-added at index 2, while an app not found is
     * inserted at index 0. It is added back only if its cached task has started. Unlike the other
     * recounts, this total uses the number of updatable apps instead of the installed list size.
     */
    private void updateStartedList(FrontBean.App appFromDb) {
        if (appFromDb == null) {
            return;
        }

        // 下载管理列表中是否已经存在该任务
        int pos = 0;
        boolean found = false;
        for (FrontBean.App app : startedApps) {
            if (app.id == appFromDb.id) {
                found = true;
                break;
            }
            ++pos;
        }
        if (found && !startedApps.isEmpty()) {
            startedApps.remove(pos);
        }

        if (!found) {
            pos = 0;
        }
        InstallableDownloadTask task = downloadTasks.get(Integer.valueOf(appFromDb.id));
        appFromDb.downloadTask.set(task);
        if (task.started()) {
            startedApps.add(pos, appFromDb);
        }

        List<FrontBean.App> updatableApps = getUpdatableApps();
        totalCount.set(startedApps.size() + localApps.size() + updatableApps.size());
    }

    /**
     * Takes the repository records of installed packages and drops any that equal an entry in
     * startedApps or localApps. It then returns the newer repository record for each app whose
     * published versionCode is higher than the one found.
     */
    public List<FrontBean.App> getUpdatableApps() {
        List<FrontBean.App> updatableApps = new ArrayList<>();
        List<FrontBean.App> installedApps = loadInstalledApps();
        installedApps.removeAll(startedApps);
        installedApps.removeAll(localApps);

        for (FrontBean.App tmp : installedApps) {
            FrontBean.App app = appRepository.makeAppWithTitle(tmp.id);
            if (app != null && app.versionCode > tmp.versionCode) {
                updatableApps.add(app);
            }
        }
        return updatableApps;
    }

    /**
     * Asks the platform for installed package names and looks them up in the repository, so the
     * installed list holds repository records, not platform data.
     */
    private List<FrontBean.App> loadInstalledApps() {
        List<String> packages = AppUtils.getInstalledPackageNames();

        return appRepository.findAppsByNames(packages);
    }

    /**
     * Runs after every package broadcast, so installed apps and the total follow installs and
     * uninstalls made outside the app.
     */
    private void refreshInstalledList() {
        List<FrontBean.App> installedApps = loadInstalledApps();
        this.installedApps.clear();
        this.installedApps.addAll(installedApps);

        totalCount.set(startedApps.size() + localApps.size() + installedApps.size());
    }

    /**
     * Appends to localApps without clearing it first, and does not recompute totalCount.
     */
    private void addPtgameApps() {
        List<FrontBean.App> ptgameApps = scanPtgameDir();
        if (ptgameApps != null) {
            localApps.addAll(ptgameApps);
        }
    }

    /**
     * Makes sure the app has a task: the cached one if present, otherwise a new task with the
     * standard download path and the app id as its tag. It returns early if DownloadManager is
     * already running that task.
     */
    private void startDownload(final FrontBean.App app) {
        if (!app.attachtedDownloadTask()) {
            InstallableDownloadTask task = downloadTasks.get(app.id);
            if (task == null) {
                task = new InstallableDownloadTask(app.downloadUrl, downloadDir + app.packageName + "." + FileUtil.getFileExtension(app.downloadUrl), app.md5);
                task.setTag(String.valueOf(app.id));
            }
            app.downloadTask.set(task);
        }
        if (DownloadManager.getInstance().isDownloading(app.getDownloadTaskSolid())) {
            return;
        }

        boolean isNewTask = false;
        // A download counts as new when the cache lacks it, its button text is empty, or it is in
        // STAT_REMOVED. Only new downloads are tracked and added to the started list.
        if (downloadTasks.get(app.id) == null || TextUtils.isEmpty(app.getDownloadTaskSolid().buttonText.get()) || app.getDownloadTaskSolid().getState() == DownloadTask.STAT_REMOVED) {
            isNewTask = true;
            UmengEventTracker.getInstance().trackDownload(app.title, app.packageName);
        }

        // The app row is written before the task starts, because TaskCallback reads it back from
        // the database by tag (getAppByTag then loadApp) when the download completes or fails.
        downloadTasks.put(app.id, app.getDownloadTaskSolid());
        database.replaceObject(app);

        downloadManager.startTask(app.getDownloadTaskSolid());

        // Called after startTask, so the state of the re-added started entry reflects a task that
        // has already been handed to the manager.
        if (isNewTask) {
            updateStartedList(app);
        }
    }

    /**
     * Ignores apps with no URL. The Wi-Fi-only setting defaults to true. Off Wi-Fi, with no
     * network at all, a toast is shown and nothing starts. On mobile data, a confirmation dialog
     * appears unless the user already accepted it on the same calendar day.
     */
    public void download(final FrontBean.App app) {
        if (TextUtils.isEmpty(app.downloadUrl)) {
            return;
        }

        boolean onlyAllowWifi = (boolean) PrefsUtils.getValue("setting", "setting_only_wifi_download", Boolean.class, Boolean.valueOf(true));
        if (onlyAllowWifi && !AppUtils.isWifiConnected()) {
            if (!AppUtils.isNetworkConnected()) {
                UiUtils.showToast("当前网络不可用", Toast.LENGTH_LONG);
                return;
            }
            String oldDay = (String) PrefsUtils.getValue("setting", "setting_only_wifi_hint", String.class, "");
            Date currentDate = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            final String today = sdf.format(currentDate);
            // The stored day uses the "yyyy-MM-dd" pattern and is written only when the user taps
            // yes, so answering no means the dialog is asked again on the next download.
            if (!oldDay.equals(today)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PageNavigator.getCurrentActivity());
                builder.setMessage("你正在使用手机移动网络流量，是否继续下载");

                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PrefsUtils.putValue("setting", "setting_only_wifi_hint", today, String.class);
                        startDownload(app);
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
                return;
            }
        }
        startDownload(app);
    }

    /**
     * Only stops the cached task through DownloadManager. Apps with no cached task are logged and
     * ignored.
     */
    public void pauseDownload(final FrontBean.App app) {
        InstallableDownloadTask downloadTask = downloadTasks.get(app.id);

        if (downloadTask == null) {
            DebugLog.logWarn(TAG, "App is not in download queue");
            return;
        }

        downloadManager.stopTask(downloadTask);
    }

    /**
     * Returns every cached task that has a database row, whatever its state, each attached to a
     * fresh copy of its app row.
     */
    public List<FrontBean.App> getDownloadingApps() {
        Set<Integer> taskSet = downloadTasks.keySet();
        List<FrontBean.App> apps = new ArrayList<>();
        for (Integer id : taskSet) {
            FrontBean.App app = database.findById(FrontBean.App.class, id);
            InstallableDownloadTask task = downloadTasks.get(id);
            if (app == null || task == null) {
                continue;
            }
            app.downloadTask.set(task);
            apps.add(app);
        }
        return apps;
    }

    /**
     * Clearing the error-report flag means a later failure of a new download for this app is
     * reported to analytics again (see onFailed). The task leaves the cache, the database and
     * DownloadManager, in that order.
     */
    public void removeTask(FrontBean.App app) {
        if (app.getDownloadTaskSolid() != null) {
            InstallableDownloadTask task = app.getDownloadTaskSolid();
            task.notifyListener();
            task.setIsErrorReport(false);
        }
        downloadTasks.remove(app.id);
        database.deleteObject(app);
        downloadManager.removeTask(app.getDownloadTaskSolid());
    }

    /**
     * Uses List.remove(Object), so an entry is removed only if it equals the given app under
     * FrontBean.App's equals.
     */
    private void removeFromLists(FrontBean.App app) {
        if (app == null) {
            return;
        }
        startedApps.remove(app);
        localApps.remove(app);
    }

    /**
     * Removes the app from the started and local lists, then reloads the installed list and
     * recomputes the total.
     */
    private void onAppRemoved(FrontBean.App app) {
        if (app == null) {
            return;
        }
        removeFromLists(app);

        List<FrontBean.App> installedApps = loadInstalledApps();
        this.installedApps.clear();
        this.installedApps.addAll(installedApps);

        totalCount.set(startedApps.size() + localApps.size() + installedApps.size());
    }

    /**
     * Moves the app from the started list to the local list. The installed list is reloaded at the
     * same time, so the total is fresh.
     */
    private void markAsCompleted(FrontBean.App app) {
        if (app == null) {
            return;
        }

        startedApps.remove(app);
        localApps.add(app);

        List<FrontBean.App> installedApps = loadInstalledApps();
        this.installedApps.clear();
        this.installedApps.addAll(installedApps);

        totalCount.set(startedApps.size() + localApps.size() + installedApps.size());
    }

    /**
     * Prefers the cached task and falls back to the one attached to the app, so apps built from
     * local files or installed apps can still be installed.
     */
    public void installApp(FrontBean.App app) {
        InstallableDownloadTask task = downloadTasks.get(app.id);
        if (task == null) {
            task = app.downloadTask.get();
        }

        if (task != null) {
            addTask(task);
        } else {
            DebugLog.logWarn(TAG, "No app task");
        }
    }

    public void uninstallApp(FrontBean.App app) {
        UmengEventTracker.getInstance().trackUninstall(app.title, app.packageName);
        AppUtils.uninstallApp(app.packageName);
    }

    public void launchApp(FrontBean.App app) {
        UmengEventTracker.getInstance().trackLaunch(app.title, app.packageName);
        PageNavigator.openAppStart(app.packageName);
    }

    /**
     * Each broadcast's data string looks like "package:a.b.c", and taking the text after the first
     * colon gives "a.b.c". Both actions end by rebuilding the installed list.
     */
    private class PackageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                String packageName = intent.getDataString()
                        .substring(intent.getDataString().indexOf(":") + 1);
                FrontBean.App app = loadAppByPackage(packageName);
                if (app != null) {
                    UmengEventTracker.getInstance().trackInstallSuccess(app.title, app.packageName);
                    // The final task state is saved before the task is removed from
                    // DownloadManager. Then the package file is deleted and the task is set to
                    // open, so the app now shows as launchable rather than installable.
                    downloadManager.saveTask(app.getDownloadTaskSolid());
                    downloadManager.removeTask(app.getDownloadTaskSolid());
                    removeFromLists(app);
                    new File(app.getDownloadTaskSolid().getPath()).delete();
                    app.getDownloadTaskSolid().setState(InstallableDownloadTask.STATE_OPEN);
                }
            } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                String packageName = intent.getDataString()
                        .substring(intent.getDataString().indexOf(":") + 1);
                FrontBean.App app = loadAppByPackage(packageName);
                if (app != null) {
                    removeFromLists(app);
                    downloadManager.removeTask(app.getDownloadTaskSolid());
                }
            }
            refreshInstalledList();
        }
    }

    /**
     * Translates DownloadManager events into DownloadStateListener calls. Each call maps the
     * manager's task to the cached task with the same tag, so listeners get the instance the lists
     * hold, or null if it is not cached.
     */
    private class TaskCallback implements DownloadListener {

        @Override
        public void onPending(DownloadTask task) {
            for (DownloadStateListener listener : listeners) {
                listener.onWaiting(getTask(task.getTag()));
            }
        }

        @Override
        public void onStarted(DownloadTask task) {
            for (DownloadStateListener listener : listeners) {
                listener.onDownloadStart(getTask(task.getTag()));
            }
        }

        @Override
        public void onProgress(DownloadTask task) {
            for (DownloadStateListener listener : listeners) {
                listener.onUpdate(getTask(task.getTag()));
            }
        }

        @Override
        public void onStopped(DownloadTask task) {
            for (DownloadStateListener listener : listeners) {
                listener.onPause(getTask(task.getTag()));
            }
        }

        /**
         * The order matters: the app is moved to the local list and listeners get onInstall before
         * addTask starts the apk installer or the ptk extraction.
         */
        @Override
        public void onCompleted(DownloadTask task) {
            FrontBean.App app = getAppByTag(task.getTag());
            UmengEventTracker.getInstance().trackDownloaded(app.title, app.packageName);
            InstallableDownloadTask newTask = getTask(task.getTag());

            markAsCompleted(app);
            for (DownloadStateListener listener : listeners) {
                listener.onInstall(newTask);
            }

            addTask(newTask);
        }

        /**
         * A toast is shown on every failure. The analytics report and the saveTask call happen
         * only once per task, because the saved error-report flag stays set until removeTask
         * clears it.
         */
        @Override
        public void onFailed(DownloadTask task) {
            FrontBean.App app = getAppByTag(task.getTag());
            if (app != null) {
                UiUtils.showToast(app.title + "下载失败，原因：" + task.mError.message, Toast.LENGTH_LONG);

                if (!task.getIsErrorReport()) {
                    task.setIsErrorReport(true);
                    downloadManager.saveTask(task);
                    UmengEventTracker.getInstance().trackDownloadError(app.title, app.packageName, task.mError.detail);
                }
            }
            for (DownloadStateListener listener : listeners) {
                listener.onFailed(getTask(task.getTag()));
            }
        }

        @Override
        public void onVerifying(DownloadTask task) {
            for (DownloadStateListener listener : listeners) {
                listener.onVerify(getTask(task.getTag()));
            }
        }

        /**
         * Listeners receive a new placeholder task that carries only the tag, not the cached task.
         * The list update uses a bare app that holds only the id.
         */
        @Override
        public void onRemoved(DownloadTask task) {
            InstallableDownloadTask downloadTask = new InstallableDownloadTask(null, null, null);
            downloadTask.setTag(task.getTag());

            FrontBean.App app = new FrontBean.App();
            app.id = Integer.valueOf(task.getTag());
            onAppRemoved(app);

            for (DownloadStateListener listener : listeners) {
                listener.onCancel(downloadTask);
            }
        }
    }
}
