/*
 * Static file helpers for the app: an image folder on external storage, recursive size and delete,
 * cache and download cleanup, bitmap saving, clipboard copying, turning content URIs into
 * filesystem paths, file copying and zip extraction. getCacheSize and clearCache both work on the
 * app cache directory, and clearCache also removes files from the download folder unless
 * AppManager's started or local apps still point to them. getRealPath chooses between
 * document-provider lookups and plain queries by API level, and both paths end in queryDataColumn.
 * Many methods catch their own exceptions, print them and return a default such as null, 0 or
 * false, so callers must check what comes back.
 */
package com.talsavia.ptmobile2.util;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.app.AppManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.core.ZipFile;

public class FileUtil {
    /**
     * Absolute external storage root with a trailing separator, so relative names can be appended
     * to it directly.
     */
    public static String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    public static String imageDirName = "ptgame/img";

    /**
     * Creates the image directory on first use so callers can write into the returned path, which
     * ends with a separator.
     */
    public static String getImageDir() {
        String dirPath = storageRoot + imageDirName + File.separator;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }


    /**
     * Creates every missing ancestor of fileName. The path needs a parent component, because
     * getParentFile returns null for a bare name such as "a.txt".
     */
    public static void makeParentDirs(String fileName) {
        File file = new File(fileName);
        File parentDir = file.getParentFile();
        parentDir.mkdirs();
    }


    /**
     * Sums file lengths depth-first through subdirectories. Any exception is caught and printed,
     * and the total counted so far is returned. This includes listFiles returning null for a path
     * that is not a directory or cannot be read.
     */
    public static long getDirSize(File dir) throws Exception {
        long dirSize = 0;
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    dirSize += getDirSize(files[i]);
                } else {
                    dirSize += files[i].length();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    /**
     * Reports the total size of the app cache directory with two decimals; for example, 1536 bytes
     * gives "1.50KB".
     */
    public static String getCacheSize() throws Exception {
        long dirSize = getDirSize(new File(AppContext.appContext.getCacheDir().getPath()));
        return FormatUtil.formatFileSize(dirSize, 2);
    }


    /**
     * Deletes the children before the directory itself, because File.delete fails on a non-empty
     * directory; a missing path does nothing.
     */
    public static void deleteDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            if (!file.getName().equals(".") && !file.getName().equals("..")) {
                if (file.isDirectory()) {
                    deleteDir(file.getAbsolutePath());
                }
                file.delete();
            }
        }
        dir.delete();
    }


    /**
     * Empties the cache directory but keeps the directory itself, then prunes the download
     * directory.
     */
    public static void clearCache() {
        File cacheDir = AppContext.appContext.getCacheDir();
        if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDir(file.getAbsolutePath());
                } else {
                    file.delete();
                }
            }
        }
        // Paths to keep are a started app's download path plus "_tmp" and a local app's download
        // path. Matching uses the exact absolute path string, so any entry whose path differs from
        // these strings is deleted.
        List<String> validFileList = new ArrayList<>();
        for (FrontBean.App app : AppManager.getInstance().startedApps) {
            validFileList.add(app.downloadTask.get().getPath() + "_tmp");
        }
        for (FrontBean.App app : AppManager.getInstance().localApps) {
            validFileList.add(app.downloadTask.get().getPath());
        }
        String downloadsDir = AppManager.downloadDir;
        File dir = new File(downloadsDir);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (!validFileList.contains(file.getAbsolutePath())) {
                    if (file.isDirectory())
                        deleteDir(file.getAbsolutePath());
                    else
                        file.delete();
                }
            }
        }
    }

    /**
     * 转换Bitmap图象为文件
     *
     * @param bmp
     * @param imgFormat
     * @return
     */
    public static String saveBitmap(Bitmap bmp, String imgFormat) {
        // The file is named by the current epoch milliseconds inside the image directory, with
        // imgFormat as its extension.
        String f = FileUtil.getImageDir() + System.currentTimeMillis() + "." + imgFormat;
        File formatedImageFile = new File(f);

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(formatedImageFile);
            // "png" in any letter case selects PNG; every other format string writes JPEG at
            // quality 90. PNG is lossless, so the quality value only affects JPEG.
            if (imgFormat.toLowerCase().equals("png")) {
                if (bmp.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                    fos.flush();
                    fos.close();
                }
            } else {
                if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                    fos.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even when opening or compressing failed, so the file may be missing
        // or incomplete.
        return formatedImageFile.getAbsolutePath();
    }

    /**
     * Returns the text after the last dot: "a.tar.gz" gives "gz", and a name without a dot gives
     * an empty string. A dot inside a directory name also counts.
     */
    public static String getFileExtension(String filename) {
        int index = filename.lastIndexOf(".");
        if (index == -1) {
            return "";
        } else {
            return filename.substring(index + 1);
        }
    }

    public static void copyToClipboard(Context ctx, String data) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(data);
    }

    /**
     * Tracks the gift-code copy event first, then copies the text the same way copyToClipboard
     * does.
     */
    public static void copyWithReport(Context ctx, String data, String giftName, String appTitle, String packageName) {
        UmengEventTracker.getInstance().trackCopyGiftCode(appTitle, packageName, giftName);
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(data);
    }

    /**
     * Uses the document-provider lookup on API 19 (KitKat) and later; earlier versions only query
     * the _data column.
     */
    public static String getRealPath(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat) {
            return getDocumentPath(context, uri);
        } else {
            return getLegacyPath(context, uri);
        }
    }


    /**
     * Resolves document URIs by their provider authority, plain content URIs by querying _data,
     * and file URIs by their path. Any other URI, or a document from another provider, gives null.
     */
    @SuppressLint("NewApi")
    private static String getDocumentPath(Context context, Uri imageFileUri) {
        String data = null;
        if (DocumentsContract.isDocumentUri(context, imageFileUri)) {
            final String id = DocumentsContract.getDocumentId(imageFileUri);
            if (isMediaDocument(imageFileUri)) {
                final String[] split = id.split(":");
                // Media document IDs look like "type:rowId"; index 1 is the row id used as _id.
                // It always queries the Images table, so video or audio documents resolve to null.
                final String rowId = split[1];
                final String selection = "_id=?";
                final String[] selectionArgs = {rowId};
                data = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(imageFileUri)) {
                // Long.valueOf throws on non-numeric download IDs; those resolve to null.
                try {
                    // The document id is parsed as the numeric download row id and appended to the
                    // public downloads URI.
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    data = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    data = null;
                }
            }
        } else if ("content".equalsIgnoreCase(imageFileUri.getScheme())) {
            data = queryDataColumn(context, imageFileUri, null, null);
        } else if ("file".equals(imageFileUri.getScheme())) {
            data = imageFileUri.getPath();
        }
        return data;
    }

    private static String getLegacyPath(Context context, Uri imageFileUri) {
        String data = queryDataColumn(context, imageFileUri, null, null);
        return data;
    }


    /**
     * Copies the URI's bytes into a new temp file in the cache directory, prefixed "image", and
     * returns its absolute path. It returns null for a null URI, a descriptor that cannot be
     * opened, or any failure during the copy.
     */
    public static String copyUriToTempFile(Context context, Uri inputUri) {
        if (inputUri == null) return null;
        ContentResolver resolver = context.getContentResolver();
        FileInputStream in = null;
        FileOutputStream out = null;
        String outputPath;
        try {
            ParcelFileDescriptor input = resolver.openFileDescriptor(inputUri, "r");
            if (input == null) return null;
            FileDescriptor fd = input.getFileDescriptor();
            in = new FileInputStream(fd);
            File cacheDir = context.getCacheDir();
            // The source path's extension becomes the temp suffix; a path with no "." gets the
            // default suffix.
            int dotIndex = inputUri.getPath().lastIndexOf(".");
            File outputFile = File.createTempFile("image", dotIndex >= 0 ? inputUri.getPath().substring(dotIndex) : null, cacheDir);
            outputPath = outputFile.getAbsolutePath();
            out = new FileOutputStream(outputPath);
            byte[] bytes = new byte[4096];
            int len = 0;
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(bytes)) != -1) {
                out.write(bytes, 0, len);
            }
            return new File(outputPath).getAbsolutePath();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Returns the _data column of the first row. The result is null when the cursor is null or
     * empty, the column is missing, or the query throws; the cursor is closed in every case.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String data = null;
        final String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(projection[0]);
                data = cursor.getString(index);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Documents served by the platform media provider are recognised by their authority alone.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * Creates any missing parent directories of dest, then streams src into it, overwriting an
     * existing file. Errors are printed but not returned, so a failed copy can leave dest partly
     * written.
     */
    public static void copyFile(File src, File dest) {
        if (!dest.getParentFile().exists()) {
            dest.getParentFile().mkdirs();
        }
        FileInputStream reader = null;
        FileOutputStream writer = null;
        byte[] buffer = new byte[1024];
        try {
            reader = new FileInputStream(src);
            writer = new FileOutputStream(dest);
            int len;
            while ((len = reader.read(buffer)) > 0) {
                writer.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Extracts the entries under targetDir and returns true. It returns false if the archive
     * cannot be opened or any entry fails, and entries written before the failure stay on disk.
     */
    public static boolean unzip(String zipFilePath, String targetDir) {
        ZipInputStream inputStream = null;
        try {
            inputStream = new ZipInputStream(new FileInputStream(zipFilePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        ZipEntry zipEntry = null;
        try {
            // The trailing separator stops a sibling such as "out2" from passing a prefix check
            // against "out".
            String canonicalTarget = new File(targetDir).getCanonicalPath() + File.separator;
            while ((zipEntry = inputStream.getNextEntry()) != null) {
                String entryName = zipEntry.getName();
                // skip entries that would be written outside the target directory
                if (!new File(targetDir + File.separator + entryName).getCanonicalPath().startsWith(canonicalTarget)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    // Directory entry names end with "/", which is dropped before the folder is
                    // created.
                    entryName = entryName.substring(0, entryName.length() - 1);
                    File folder = new File(targetDir + File.separator + entryName);
                    folder.mkdirs();
                    continue;
                } else {
                    File file = new File(targetDir + File.separator + entryName);
                    // The parent directory is created here, since archives may list files before
                    // their directory entries or omit them.
                    file.getParentFile().mkdirs();
                    // An existing file at this path is overwritten by the stream opened next.
                    file.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    int len;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so each file receives only its own bytes.
                    while ((len = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        fileOutputStream.flush();
                    }
                    fileOutputStream.close();
                }
            }
            inputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds up the uncompressed sizes in the archive's file headers without extracting anything. On
     * a ZipException the sum so far, usually 0, is returned.
     */
    public static long getZipUncompressedSize(String zipFilePath) {
        long uncompressedSize = 0;
        List fileHeaderList;
        try {
            ZipFile zf = new ZipFile(zipFilePath);
            fileHeaderList = zf.getFileHeaders();
            for (int i = 0; i < fileHeaderList.size(); i++) {
                FileHeader fileHeader = (FileHeader) fileHeaderList.get(i);
                uncompressedSize += fileHeader.getUncompressedSize();
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return uncompressedSize;
    }

    /**
     * Keeps the text from the last "/" up to the last ".", and the slash itself is kept.
     * "/sd/game.apk" gives "/game" and "game" gives "game". "dir.v2/file" gives "" because its
     * last dot comes before its last slash.
     */
    public static String getFileNameWithoutExtension(String path) {
        int start = path.lastIndexOf("/");
        if (start == -1) {
            start = 0;
        }
        int end = path.lastIndexOf(".");
        if (end == -1) {
            end = path.length();
        }
        if (end > start) {
            return path.substring(start, end);
        } else {
            return "";
        }
    }

}
