/*
 * Pairs a numeric download result code with a fixed Chinese message looked up in a static table,
 * plus optional free-text detail such as an exception message. A code outside the table leaves the
 * message null.
 */
package com.talsavia.ptmobile2.model.download;

import java.util.HashMap;

public class DownloadError {
    public static final int SUCCESS = 0;
    public static final int NETWORK_ERROR = 1;
    public static final int NO_SPACE = 2;
    public static final int IO_ERROR = 3;
    public static final int VERIFY_FAILED = 4;

    private static final HashMap<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(DownloadError.SUCCESS, "完成");
        MESSAGES.put(DownloadError.NETWORK_ERROR, "网络错误");
        MESSAGES.put(DownloadError.NO_SPACE, "空间不足");
        MESSAGES.put(DownloadError.IO_ERROR, "文件读写失败");
        MESSAGES.put(DownloadError.VERIFY_FAILED, "校验失败");
    }

    public int code;
    public String message;
    public String detail;

    /**
     * The message is looked up once, here, so assigning a different code later does not change it.
     */
    public DownloadError(int code) {
        this.code = code;
        message = MESSAGES.get(code);
    }

    public DownloadError(int code, String detail) {
        this.code = code;
        message = MESSAGES.get(code);
        this.detail = detail;
    }
}
