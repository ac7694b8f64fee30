/*
 * Download task stored in the "download_task" table that adds install-related states after the
 * base download states and keeps a data-bound button label in step with the state. Every setState
 * call, including the one in fromTask2, recomputes buttonText. The @Ignore marks keep buttonText
 * and progress out of the ORM table. An optional DownloadCallback can be attached and fired
 * through notifyListener.
 */
package com.talsavia.ptmobile2.model.app;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.model.download.ObservableDownloadTask;

@Table("download_task")
public class InstallableDownloadTask extends ObservableDownloadTask {
    private static final String TAG2 = "InstallableDownloadTask";

    @Ignore
    public ObservableField<String> buttonText = new ObservableField<>();

    @Ignore
    public ObservableInt progress = new ObservableInt();

    /**
     * These values run from 100 to 103. The switches here and in AppDownloadHelper mix them with
     * the base STAT_ constants, so they must stay distinct from those for the case labels to
     * compile.
     */
    public static final int STATE_INSTALL = 100;
    public static final int STATE_PREPARE_INSTALL = STATE_INSTALL + 1;
    public static final int STATE_OPEN = STATE_INSTALL + 2;
    public static final int STATE_REINSTALL = STATE_INSTALL + 3;

    private DownloadCallback listener;
    public InstallableDownloadTask(String url, String path, String md5) {
        super(url, path, md5);
    }

    /**
     * Copies the listed fields from a plain DownloadTask; the setState call here also fills
     * buttonText.
     */
    public static InstallableDownloadTask fromTask2(DownloadTask task) {
        InstallableDownloadTask target = new InstallableDownloadTask(task.getUrl(), task.getPath(), task.getMd5());
        target.setState(task.getState());
        target.setTag(task.getTag());
        target.setReadSize(task.getReadSize());
        target.setFileSize(task.getFileSize());
        target.setIsErrorReport(task.getIsErrorReport());
        return target;
    }

    /**
     * Any state not listed returns an empty label; STAT_COMPLETED, STATE_INSTALL and
     * STATE_REINSTALL share one label.
     */
    private String getButtonText() {
        String text = "";
        int state = getState();
        switch (state) {
            case STAT_UNSTART:
            case STAT_REMOVED:
                text = "下载";
                break;
            case STAT_PENDING:
                text = "等待";
                break;
            case STAT_STARTED:
            case STAT_DOWNLOADING:
                text = "暂停";
                break;
            case STAT_STOPPED:
                text = "继续";
                break;
            case STAT_VERIFYING:
                text = "校验中";
                break;
            case STAT_COMPLETED:
                text = "安装";
                break;
            case STAT_ERROR:
                text = "重试";
                break;
            case STAT_UPDATE:
                text = "更新";
                break;
            case STATE_PREPARE_INSTALL:
                text = "准备安装中";
                break;
            case STATE_INSTALL:
                text = "安装";
                break;
            case STATE_OPEN:
                text = "打开";
                break;
            case STATE_REINSTALL:
                text = "安装";
                break;

        }
        return text;
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onCallback();
        }
    }
    /**
     * Replaces any earlier callback; null makes notifyListener do nothing.
     */
    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }
    public boolean isOpenState() {
        return getState() == STATE_OPEN;
    }

    @Override
    public void setState(int state) {
        // The base state must be stored first, because getButtonText reads it back through
        // getState.
        super.setState(state);
        buttonText.set(getButtonText());
    }
}
