/*
 * Mirrors a download task's sizes, state, speed and downloading flag into data-binding observables
 * so a UI can bind to them. Each setter override calls the base setter first and then publishes
 * the new value. The class maps to the same table as the base task, and its observables are
 * excluded from storage.
 */
package com.talsavia.ptmobile2.model.download;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

@Table("download_task")
public class ObservableDownloadTask extends DownloadTask {
    private static final String TAG = "ObservableDownloadTask";

    @Ignore
    public ObservableLong observableReadSize = new ObservableLong();

    @Ignore
    public ObservableLong observableFileSize = new ObservableLong();

    @Ignore
    public ObservableInt observableState = new ObservableInt();

    @Ignore
    public ObservableLong observableSpeed = new ObservableLong();

    @Ignore
    public ObservableBoolean observableDownloading = new ObservableBoolean();

    /**
     * The copy gets the same id, because it is built from the same URL and path. State, tag, read
     * size and file size are copied; the error, speed and report flag are not.
     */
    public static ObservableDownloadTask fromTask(DownloadTask task) {
        ObservableDownloadTask obsTask = new ObservableDownloadTask(task.getUrl(), task.getPath(), task.getMd5());
        obsTask.setState(task.getState());
        obsTask.setTag(task.getTag());
        obsTask.setReadSize(task.getReadSize());
        obsTask.setFileSize(task.getFileSize());
        return obsTask;
    }

    /**
     * The base constructor assigns fields directly instead of calling setters. This matters
     * because the observable fields are initialised only after super returns, so an overridden
     * setter called from the base constructor would find them null.
     */
    public ObservableDownloadTask(String url, String path, String md5) {
        super(url, path, md5);
    }

    @Override
    public void setFileSize(long size) {
        super.setFileSize(size);
        observableFileSize.set(size);
    }

    @Override
    public void setReadSize(long size) {
        super.setReadSize(size);
        observableReadSize.set(size);
        // Speed is read after the base setter, which may just have recalculated it.
        observableSpeed.set(getSpeed());
    }

    @Override
    public void setSpeed(long speed) {
        super.setSpeed(speed);
        observableSpeed.set(getSpeed());
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        observableState.set(state);
        // The downloading flag is recomputed from the new state on every change.
        observableDownloading.set(isDownloading());
    }

}
