package com.talsavia.ptmobile2.model.app;

import com.talsavia.ptmobile2.bean.FrontBean;

import java.util.Collection;

public class AppDownloadHelper {

    private static Long lastTime = 0L;
    private static final Long DEFAULT_DELAY = 1000L;

    public static void bindDownloadTask(FrontBean.App data) {
        if (data == null) {
            return;
        }
        InstallableDownloadTask downloadTask = AppManager.getInstance().getTaskById(data.id);
        if (downloadTask != null) {
            data.downloadTask.set(downloadTask);
        }
    }

    public static void bindDownloadTasks(Collection<FrontBean.App> datas) {
        for (FrontBean.App d : datas) {
            bindDownloadTask(d);
        }
    }

    public static void updateTaskState(FrontBean.App data) {
        AppManager manager = AppManager.getInstance();

        if (!data.attachtedDownloadTask()) {
            manager.download(data);
            return;
        }

        // states 0, 1, 5 and STATE_INSTALL need no action
        switch (data.downloadTask.get().getState()) {
            case 7:
            case 8:
            case 9:
                manager.download(data);
                break;
            case 2:
            case 3:
                manager.pauseDownload(data);
                break;
            case 4:
                manager.download(data);
                break;
            case 6:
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
