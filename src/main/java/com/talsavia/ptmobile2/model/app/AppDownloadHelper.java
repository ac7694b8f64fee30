/*
 * Static helpers that attach AppManager's existing download tasks to FrontBean.App items and map a
 * tap on an app's button to an AppManager call. bindDownloadTask looks up a task by the app's id
 * and stores it in the app's downloadTask field. updateTaskState reads that task's state to choose
 * between download, pause, install and launch.
 */
package com.talsavia.ptmobile2.model.app;

import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.download.DownloadTask;

import java.util.Collection;

public class AppDownloadHelper {

    private static Long lastTime = 0L;
    private static final Long DEFAULT_DELAY = 1000L;

    public static void bindDownloadTask(FrontBean.App data) {
        if (data == null) {
            return;
        }
        // A null lookup leaves downloadTask unchanged, so an earlier binding survives.
        InstallableDownloadTask downloadTask = AppManager.getInstance().getTaskById(data.id);
        if (downloadTask != null) {
            data.downloadTask.set(downloadTask);
        }
    }

    public static void bindDownloadTasks(Collection<FrontBean.App> datas) {
        // datas must not be null; null elements are skipped by bindDownloadTask.
        for (FrontBean.App d : datas) {
            bindDownloadTask(d);
        }
    }

    public static void updateTaskState(FrontBean.App data) {
        AppManager manager = AppManager.getInstance();

        // With no task attached, the first tap starts a download.
        if (!data.attachtedDownloadTask()) {
            manager.download(data);
            return;
        }

        // STAT_UNSTART, STAT_PENDING, STAT_VERIFYING and STATE_INSTALL need no action
        switch (data.downloadTask.get().getState()) {
            // Error, removed and update all restart through download, the same call STAT_STOPPED
            // uses to resume.
            case DownloadTask.STAT_ERROR:
            case DownloadTask.STAT_REMOVED:
            case DownloadTask.STAT_UPDATE:
                manager.download(data);
                break;
            case DownloadTask.STAT_STARTED:
            case DownloadTask.STAT_DOWNLOADING:
                manager.pauseDownload(data);
                break;
            case DownloadTask.STAT_STOPPED:
                manager.download(data);
                break;
            // A finished download, STATE_PREPARE_INSTALL and STATE_REINSTALL all go to installApp.
            case DownloadTask.STAT_COMPLETED:
                manager.installApp(data);
                break;
            case InstallableDownloadTask.STATE_PREPARE_INSTALL:
                manager.installApp(data);
                break;
            case InstallableDownloadTask.STATE_OPEN:
                manager.launchApp(data);
                break;
            case InstallableDownloadTask.STATE_REINSTALL:
                manager.installApp(data);
                break;
        }
    }

    /**
     * Calls AppManager.download, the same call updateTaskState uses to resume a stopped task.
     */
    public static void pauseTask(FrontBean.App data) {
        AppManager manager = AppManager.getInstance();
        manager.download(data);
    }

    public static void openTask(FrontBean.App data) {
        AppManager manager = AppManager.getInstance();
        manager.uninstallApp(data);
    }

    public static void installTask(FrontBean.App data) {
        AppManager manager = AppManager.getInstance();
        manager.removeTask(data);
    }

    public static void resumeTask(FrontBean.App data) {
        AppManager manager = AppManager.getInstance();
        manager.launchApp(data);
    }

    public static void reinstallTask(FrontBean.App data) {
        AppManager manager = AppManager.getInstance();
        manager.removeTask(data);
    }
}
