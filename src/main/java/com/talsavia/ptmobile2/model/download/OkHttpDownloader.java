/*
 * Downloads tasks over HTTP with OkHttp on a single worker thread, resuming from a partial temp
 * file and reporting each state change to one listener. start marks a task pending and queues a
 * runnable keyed by task id. The runnable prepares the files, requests the remaining byte range,
 * streams the data into the path plus _tmp, checks the MD5 and renames the temp file to the final
 * path. A failure reruns the same runnable until the configured retry limit, after which the task
 * is set to error. stop and remove set a cancel flag that the copy loop checks between reads, and
 * remove also deletes the final and temp files.
 */
package com.talsavia.ptmobile2.model.download;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.util.DeviceUtils;
import com.talsavia.ptmobile2.util.Md5Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloader implements Downloader {
    private static final String TAG = "XDownloader";
    /**
     * 100 << 20 = 104,857,600 bytes must stay free beyond the expected download.
     */
    private static final long MIN_FREE_BYTES = 100 << 20;
    /**
     * With one worker, queued tasks download one after another in submission order. The config's
     * concurrency value is not read here.
     */
    private static final int THREAD_COUNT = 1;

    private ThreadPoolExecutor executor;
    private DownloadConfig config;
    /**
     * Maps each task id to its latest runnable, in insertion order, so stop and remove can find
     * it. Entries leave only through cancelRunnable or stopAll.
     */
    private Map<String, DownloadRunnable> runningTasks;
    private DownloadListener listener;

    public OkHttpDownloader() {
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(THREAD_COUNT);
        config = new DownloadConfig();
        runningTasks = new LinkedHashMap<>();
    }

    /**
     * The state is set even when no listener is attached. The never-started and update codes, and
     * any unknown code, produce no callback. The logged ratio uses double division, so a file size
     * of zero gives NaN or infinity rather than an exception.
     */
    private void notifyStateChanged(DownloadTask task, int state) {
        task.setState(state);
        DebugLog.logDebug(TAG, String.format(Locale.getDefault(), "stateChanged: %d | (%d/%d)%f | %s | %s", state, task.getReadSize(), task.getFileSize(), task.getReadSize() * 1.0 / task.getFileSize(), task.getPath(), task.getError().message));
        if (listener == null) {
            return;
        }
        switch (state) {
            case DownloadTask.STAT_COMPLETED:
                listener.onCompleted(task);
                break;
            case DownloadTask.STAT_DOWNLOADING:
                listener.onProgress(task);
                break;
            case DownloadTask.STAT_STARTED:
                listener.onStarted(task);
                break;
            case DownloadTask.STAT_PENDING:
                listener.onPending(task);
                break;
            case DownloadTask.STAT_VERIFYING:
                listener.onVerifying(task);
                break;
            case DownloadTask.STAT_STOPPED:
                listener.onStopped(task);
                break;
            case DownloadTask.STAT_REMOVED:
                listener.onRemoved(task);
                break;
            case DownloadTask.STAT_ERROR:
                listener.onFailed(task);
                break;
            default:
                break;
        }
    }

    /**
     * executor.remove takes out a runnable that is still queued. For one that is already running
     * it has no effect, and the cancel flag stops the copy loop instead.
     */
    private void cancelRunnable(DownloadRunnable runnable, boolean delete) {
        runnable.cancel(delete);
        executor.remove(runnable);
        runningTasks.remove(runnable.getTask().getId());
    }

    @Override
    public void stopAll() {
        // shutdownNow interrupts the running worker and discards queued runnables before each
        // registered entry is flagged as cancelled without deleting files.
        executor.shutdownNow();
        // cancelRunnable removes entries from runningTasks, so iterate over a copy
        for (Map.Entry<String, DownloadRunnable> entry : new ArrayList<>(runningTasks.entrySet())) {
            cancelRunnable(entry.getValue(), false);
        }
        runningTasks.clear();
    }

    class LocationInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            Response response = chain.proceed(request);

            return response.newBuilder().removeHeader("location").build();
        }
    }

    @Override
    public void start(DownloadTask task) {
        DebugLog.logInfo(TAG, "start: " + task.getId());
        notifyStateChanged(task, DownloadTask.STAT_PENDING);
        DownloadRunnable runnable = new DownloadRunnable(task);
        runningTasks.put(task.getId(), runnable);
        executor.execute(runnable);
    }

    @Override
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void setConfig(DownloadConfig config) {
        this.config = config;
    }

    @Override
    public void clearListener() {
        this.listener = null;
    }

    /**
     * If no runnable is registered, nothing happens. Otherwise stopped is reported later by the
     * worker, once its copy loop notices the flag, not here.
     */
    @Override
    public void stop(DownloadTask task) {
        DebugLog.logInfo(TAG, "stop task: " + task.getId());
        DownloadRunnable runnable = runningTasks.get(task.getId());
        if (runnable != null) {
            cancelRunnable(runnable, false);
        }
    }

    @Override
    public void remove(DownloadTask task) {
        DebugLog.logInfo(TAG, "remove task: " + task.getId());
        DownloadRunnable runnable = runningTasks.get(task.getId());
        if (runnable == null) {
            runnable = new DownloadRunnable(task);
        }
        cancelRunnable(runnable, true);
    }

    /**
     * Holds one task's transfer. resumeOffset is the number of bytes already in the temp file, and
     * retryCount carries over across retries of the same runnable.
     */
    private class DownloadRunnable implements Runnable {
        private DownloadTask task;
        private boolean stopped;
        private boolean deleteOnStop;
        private long resumeOffset;
        private File tempFile;
        private ProgressGate progressGate;
        private boolean started;

        private int retryCount;

        public DownloadTask getTask() {
            return task;
        }

        public void setProgressGate(ProgressGate progressGate) {
            this.progressGate = progressGate;
        }

        public DownloadRunnable(DownloadTask task) {
            started = false;
            stopped = false;
            retryCount = 0;
            this.task = task;
            this.deleteOnStop = false;
            // One gate per runnable, so retries share the same throttle timing.
            progressGate = new TimeProgressGate();
        }

        /**
         * Retries by calling run again on the same thread, so each retry adds stack depth; a
         * stopped task is not retried.
         */
        private void retryOrFail(int errorCode, String detail) {
            if (stopped) {
                reportStopped();
                return;
            }
            // With maxRetries 3, run executes at most four times: the first attempt plus three
            // retries.
            if (retryCount >= config.maxRetries) {
                task.setError(new DownloadError(errorCode, detail));
                notifyStateChanged(task, DownloadTask.STAT_ERROR);
                return;
            }
            ++retryCount;
            DebugLog.logWarn(TAG, "retried count " + retryCount);
            run();
        }

        /**
         * Returns false when the final file already exists, which is reported as completed with no
         * download, or when the URL is empty, which has already gone to retryOrFail.
         */
        private boolean prepareFiles() {
            File ret = new File(task.getPath());
            if (ret.exists()) {
                notifyStateChanged(task, DownloadTask.STAT_COMPLETED);
                return false;
            }
            tempFile = new File(task.getPath() + "_tmp");
            if (tempFile.exists()) {
                // When no temp file exists, resumeOffset keeps its previous value: zero at first,
                // or zero after a failed verification.
                resumeOffset = tempFile.length();
            }
            if (TextUtils.isEmpty(task.getUrl())) {
                retryOrFail(DownloadError.NETWORK_ERROR, "url is empty");
                return false;
            }
            // Creates the destination's parent directories before the temp file is opened for
            // writing.
            new File(task.getPath()).getParentFile().mkdirs();
            return true;
        }

        private boolean verifyAndRename() {
            notifyStateChanged(task, DownloadTask.STAT_VERIFYING);
            // An empty expected MD5 skips the check. Otherwise the computed digest must match the
            // stored string exactly.
            if (!TextUtils.isEmpty(task.getMd5()) && !Md5Utils.getFileMd5(tempFile.getPath()).equals(task.getMd5())) {
                // Deleted before retrying, so the retry downloads from the start.
                tempFile.delete();
                resumeOffset = 0;
                retryOrFail(DownloadError.VERIFY_FAILED, "verify failed");
                return false;
            }
            // After the rename, the final path exists, so a later start of the same task reports
            // completed in prepareFiles.
            tempFile.renameTo(new File(task.getPath()));
            return true;
        }
        /**
         * Stopped is reported before removed, so the manager first saves the row and then deletes
         * it.
         */
        private void reportStopped() {
            notifyStateChanged(task, DownloadTask.STAT_STOPPED);
            if (deleteOnStop) {
                notifyStateChanged(task, DownloadTask.STAT_REMOVED);
                deleteFiles();
            }
        }

        private void deleteFiles() {
                File realFile = new File(task.getPath());
                File tmpFile = new File(task.getPath() + "_tmp");
                if (realFile.exists()) {
                    realFile.delete();
                }
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
        }

        /**
         * While the task is downloading or verifying, the files are left for the worker, which
         * deletes them in reportStopped after its loop exits. In any other state, deletion and the
         * removed report happen at once on the caller's thread. Without the delete flag, nothing
         * is reported here.
         */
        public void cancel(boolean deleteOnStop) {
            this.stopped = true;
            this.deleteOnStop = deleteOnStop;
            if (task.getState() != DownloadTask.STAT_DOWNLOADING && task.getState() != DownloadTask.STAT_VERIFYING) {
                if (this.deleteOnStop) {
                    deleteFiles();
                    notifyStateChanged(task, DownloadTask.STAT_REMOVED);
                }
            }
        }

        @Override
        public void run() {
            DebugLog.logInfo(TAG, "runnable start: " + task.getId());
            started = true;
            // Clears a stop from an earlier cancel so a reused runnable can download
            // again.
            this.stopped = false;
            // Each attempt starts with a success error, so listeners do not see the previous
            // attempt's error until this one fails too.
            task.setError(new DownloadError(DownloadError.SUCCESS));
            notifyStateChanged(task, DownloadTask.STAT_STARTED);

            if (!prepareFiles()) {
                return;
            }

            // Timeouts are read from the config on every attempt, so a setConfig call applies to
            // the next attempt.
            OkHttpClient client = new OkHttpClient.Builder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .connectTimeout(config.connectTimeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
            // With 1,048,576 bytes already on disk, the header is bytes=1048576-.
            Call call = client.newCall(new Request.Builder()
                    .url(task.getUrl())
                    .addHeader("Connection", "close")
                    .addHeader("RANGE", String.format(Locale.ENGLISH, "bytes=%d-", resumeOffset))
                    .build());
            Response response;
            try {
                response = call.execute();
            } catch (IOException e1) {
                e1.printStackTrace();
                retryOrFail(DownloadError.NETWORK_ERROR, e1.getMessage());
                return;
            }

            // An unknown length, reported as -1, is rejected because the size and free-space
            // calculations below need it.
            if (!response.isSuccessful() || response.body() == null || response.body().contentLength() == -1L) {
                retryOrFail(DownloadError.NETWORK_ERROR, "response 异常");
                return;
            }


            // Example: a 200,000,000-byte body with nothing read yet needs 200,000,000 +
            // 104,857,600 = 304,857,600 bytes free.
            if (response.body().contentLength() - task.getReadSize() + MIN_FREE_BYTES > DeviceUtils.getAvailableSpace()) {
                retryOrFail(DownloadError.NO_SPACE, "no enough space");
                return;
            }

            // A status other than 206 Partial Content means the server sent the whole file, so
            // writing restarts at offset zero over the old temp data.
            if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                resumeOffset = 0;
            }
            task.setReadSize(resumeOffset);
            ResponseBody body = response.body();
            // Example: resuming at 1,000,000 with a 4,000,000-byte partial body gives a total size
            // of 5,000,000.
            long fileSize = resumeOffset + body.contentLength();
            task.setFileSize(fileSize);
            InputStream inputStream = body.byteStream();
            RandomAccessFile out;
            try {
                out = new RandomAccessFile(tempFile.getPath(), "rw");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                retryOrFail(DownloadError.IO_ERROR, e.getMessage());
                return;
            }

            // Reads up to 50 × 1024 = 51,200 bytes at a time.
            byte[] buffer = new byte[50 * 1024];
            int count = 0;
            try {
                out.seek(resumeOffset);
                // The stop flag is checked before each read, so a cancel takes effect once the
                // current read returns.
                while (!stopped && (count = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    // Advancing the read size also drives the speed recalculation in the task.
                    task.setReadSize(task.getReadSize() + count);
                    if (progressGate.shouldReport(task)) {
                        notifyStateChanged(task, DownloadTask.STAT_DOWNLOADING);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                retryOrFail(DownloadError.NETWORK_ERROR, e.getMessage());
                return;
            } finally {
                try {
                    inputStream.close();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Stopped is reported, and files are deleted if a remove asked for that, instead of
            // verifying a partial file.
            if (stopped) {
                reportStopped();
                return;
            }

            if (!verifyAndRename()) {
                return;
            }

            notifyStateChanged(task, DownloadTask.STAT_COMPLETED);
        }
    }

    /**
     * lastReportTime starts at zero, so the first check compares against boot time. Because the
     * comparison is strict, a gap of exactly 1,000 ms does not report and a gap of 1,001 ms does.
     */
    private class TimeProgressGate implements ProgressGate {
        private long lastReportTime;
        private long intervalMillis;

        public TimeProgressGate() {
            intervalMillis = 1000;
        }

        @Override
        public boolean shouldReport(DownloadTask task) {
            long now = SystemClock.uptimeMillis();
            if (now - lastReportTime > intervalMillis) {
                lastReportTime = now;
                return true;
            }
            return false;
        }
    }


}
