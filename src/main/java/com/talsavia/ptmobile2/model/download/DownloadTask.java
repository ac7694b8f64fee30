/*
 * Describes one download as a database row: source URL, destination path, expected MD5, bytes
 * read, total size, state code and last error. The id is built from the URL and path, so it serves
 * both as the primary key and as the identity used by equals. Setting the read size also
 * recalculates a transfer speed over windows of at least one second. The speed and its sampling
 * fields are not stored in the table.
 */
package com.talsavia.ptmobile2.model.download;

import android.os.SystemClock;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("download_task")
public class DownloadTask {
    /**
     * A normal run goes pending, started, downloading, verifying, completed; stopped, error and
     * removed end a run early.
     */
    public static final int STAT_UNSTART = 0;
    public static final int STAT_PENDING = 1;
    public static final int STAT_STARTED = 2;
    public static final int STAT_DOWNLOADING = 3;
    public static final int STAT_STOPPED = 4;
    public static final int STAT_VERIFYING = 5;
    public static final int STAT_COMPLETED = 6;
    public static final int STAT_ERROR = 7;
    public static final int STAT_REMOVED = 8;
    public static final int STAT_UPDATE = 9;

    /**
     * This is both the minimum sampling window and the unit for speed, so speed is measured in
     * bytes per second.
     */
    public static final long SPEED_DURATION = 1000L;

    /**
     * This must match the field name mState, because the manager uses it as the column name in its
     * queries.
     */
    public static final String COLUMN_STATE = "mState";

    /**
     * The primary key is assigned by the object itself, from the id built in the constructor, not
     * by the database.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String mId;

    private String mUrl;
    private long mReadSize;
    private long mFileSize;
    private String mPath;
    private int mState;
    private String mTag;
    public DownloadError mError;
    private String mMd5;

    /**
     * These fields are not stored, so they start at zero after a reload; the first speed sample
     * then measures against time zero.
     */
    @Ignore
    private long mSpeed;
    @Ignore
    private long mLastTime;
    @Ignore
    private long mLastReadSize;

    private boolean mIsErrorReport = false;


    public boolean isFinished() {
        return this.mState == STAT_COMPLETED;
    }

    /**
     * Pending counts as downloading, but verifying does not.
     */
    public boolean isDownloading() {
        return this.mState == STAT_STARTED || this.mState == STAT_DOWNLOADING || this.mState == STAT_PENDING;
    }

    public DownloadTask(String url, String path, String md5) {
        mUrl = url;
        mPath = path;
        mMd5 = md5;
        // For a URL u and a path p, the id is the string u$p.
        mId = mUrl + "$" + mPath;
        mError = new DownloadError(DownloadError.SUCCESS);
        mState = STAT_UNSTART;
    }
    /**
     * True for pending, started, stopped, error and downloading. False for never-started,
     * verifying, completed, removed and the update code.
     */
    public boolean started(){
        return mState == STAT_PENDING || mState == STAT_STARTED || mState == STAT_STOPPED  || mState == STAT_ERROR || mState == STAT_DOWNLOADING;
    }

    public void setSpeed(long speed) {
        mSpeed = speed;
    }

    /**
     * Example: if 512,000 bytes arrive over 2,000 ms, speed is 512,000 × 1000 / 2000 = 256,000
     * bytes per second. Calls less than 1,000 ms after the last sample keep the old speed.
     */
    private void speed() {
        long now = SystemClock.uptimeMillis();
        long delta = now - mLastTime;
        if (delta < SPEED_DURATION) {
            return;
        }
        // The read size can drop, for example when a restart resets it to the resume offset.
        // Clamping the last sample keeps the speed from going negative.
        if (mLastReadSize > mReadSize) {
            mLastReadSize = mReadSize;
        }
        mSpeed = (mReadSize - mLastReadSize) * SPEED_DURATION / delta;
        mLastTime = now;
        mLastReadSize = mReadSize;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public long getSpeed() {
        return mSpeed;
    }

    public String getPath() {
        return mPath;
    }

    public int getState() {
        return mState;
    }


    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public long getReadSize() {
        return mReadSize;
    }

    public void setFileSize(long mFileSize) {
        this.mFileSize = mFileSize;
    }

    public void setReadSize(long mReadSize) {
        this.mReadSize = mReadSize;
        speed();
    }

    public void setState(int state) {
        this.mState = state;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    public String getId() {
        return mId;
    }

    public DownloadTask setError(DownloadError taskError) {
        this.mError = taskError;
        return this;
    }

    public DownloadError getError() {
        return mError;
    }

    public String getMd5() {
        return mMd5;
    }

    public void setmMd5(String mMd5) {
        this.mMd5 = mMd5;
    }

    public void setIsErrorReport(boolean isErrorReport) {
        this.mIsErrorReport = isErrorReport;
    }

    public boolean getIsErrorReport() {
        return this.mIsErrorReport;
    }

    @Override
    public boolean equals(Object obj) {
        // A null obj is never equal; any DownloadTask or subclass instance with the same id
        // counts as equal, so ObservableDownloadTask copies match their source task.
        if (obj instanceof DownloadTask) {
            return mId.equals(((DownloadTask) obj).mId);
        }
        return super.equals(obj);
    }

}
