/*
 * Extracts a zip archive that holds an APK into a directory, reporting progress as percentages,
 * then passes the inner APK's path to AppUtils for its package info and install. The constructor
 * scans the archive headers with zip4j and records the first entry name ending in ".apk". extract
 * later streams every entry through ZipInputStream into the output directory and uses that
 * recorded name to find the extracted file. Cancelling goes through the DownloadCallback method,
 * which sets a flag that both copy loops check. extractDir and packageInfo are set only after a
 * run that was not cancelled.
 */
package com.talsavia.ptmobile2.model.app;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import android.content.pm.PackageInfo;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ApkUnzipper implements DownloadCallback {
    private String apkPath;
    /**
     * Holds the first entry name ending in ".apk"; it stays null if the archive is missing or
     * unreadable, or if no entry matches.
     */
    public String apkName;
    public String extractDir;
    public PackageInfo packageInfo;

    /**
     * Set by onCallback and cleared at the start of each subscription; extract checks it before
     * every entry and every buffer read.
     */
    private boolean cancelled = false;

    public ApkUnzipper(String apkPath) {
        this.apkPath = apkPath;
        findApkName();
    }

    private void findApkName() {
        if (!new File(apkPath).exists()) return;

        try {
            ZipFile zipFile = new ZipFile(apkPath);
            List<FileHeader> fileHeaders = zipFile.getFileHeaders();
            for (FileHeader fileHeader : fileHeaders) {
                // Matches on the full entry path, so "dir/app.apk" is kept with its folder part,
                // and extract later appends it to the output directory as it is.
                if (fileHeader.getFileName().endsWith(".apk")) {
                    apkName = fileHeader.getFileName();
                    break;
                }
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    public Observable<Integer> extract(final String outputDir) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
                // Cleared here, so a cancel that arrives before subscribe has no effect on this
                // run.
                cancelled = false;

                // Used as the denominator of the progress percentage below.
                long totalLen = FileUtil.getZipUncompressedSize(apkPath);
                try {
                    long curLen = 0;
                    int lastPercent = 0;
                    ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(apkPath));
                    ZipEntry zipEntry;
                    while ((!cancelled) && (zipEntry = zipInputStream.getNextEntry()) != null) {
                        String zipEntryName = zipEntry.getName();
                        if (zipEntry.isDirectory()) {
                            // Directory entry names end in "/"; dropping that last character
                            // leaves the folder path.
                            zipEntryName = zipEntryName.substring(0, zipEntryName.length()-1);
                            // resolveEntry throws for entries that resolve outside outputDir; the
                            // catch below turns that into onError.
                            File folder = resolveEntry(outputDir, zipEntryName);
                            folder.mkdirs();
                        } else {
                            File file = resolveEntry(outputDir, zipEntryName);
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            int len;
                            byte[] buf = new byte[10240];
                            while ((!cancelled) && (len = zipInputStream.read(buf)) != -1) {
                                fileOutputStream.write(buf, 0, len);
                                fileOutputStream.flush();
                                curLen += len;
                                // Long arithmetic with the multiply first, e.g. curLen 5120 of
                                // totalLen 20480 gives 512000 / 20480 = 25. A totalLen of 0 throws
                                // ArithmeticException, which reaches onError.
                                int curPercent = (int) (100 * curLen / totalLen);
                                // Emits only when the whole percentage changes, so there is at
                                // most one event per percent step.
                                if (lastPercent != curPercent) {
                                    e.onNext(curPercent);
                                    lastPercent = curPercent;
                                }
                            }
                            fileOutputStream.close();
                        }
                    }
                    zipInputStream.close();
                    // A cancelled run returns with neither onComplete nor onError, so subscribers
                    // get no terminal event.
                    if (cancelled) return;
                    // The trailing separator lets apkName be appended directly to form the APK
                    // path.
                    extractDir = outputDir + File.separator;
                    packageInfo = AppUtils.getApkPackageInfo(extractDir + apkName);
                    AppUtils.installApk(extractDir + apkName);
                    e.onComplete();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    e.onError(ex);
                }
            }
        });
    }

    /**
     * Resolves entryName under outputDir and rejects it unless its canonical path is outputDir
     * itself or lies below it. For example, "../x" under "/data/out" becomes "/data/x" and throws
     * IOException. The prefix gets a trailing separator so that a sibling such as "/data/outer"
     * fails the startsWith test.
     */
    private static File resolveEntry(String outputDir, String entryName) throws IOException {
        String basePath = new File(outputDir + File.separator).getCanonicalPath();
        File target = new File(outputDir + File.separator + entryName);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    @Override
    public void onCallback() {
        // Only sets the flag; extract stops at its next check and leaves any partly written file
        // on disk.
        cancelled = true;
    }
}
