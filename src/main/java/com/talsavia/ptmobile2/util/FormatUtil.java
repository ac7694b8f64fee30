/*
 * Static helpers that turn numbers into display strings (durations, byte sizes, dates, and
 * relative times in Chinese), and that split or decode raw byte arrays as big-endian integers. The
 * methods do not depend on each other, except that formatRelativeTime uses formatChineseDate for
 * anything a day old or older.
 */
package com.talsavia.ptmobile2.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormatUtil {

    /***
     * @param duration:秒
     * @return
     */
    public static String formatDuration(long duration) {
        // 3725 seconds gives 01:02:05; hours do not wrap at 24.
        long s = duration % 60;
        long m = (duration % 3600) / 60;
        long h = duration / 3600;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
    }

    /**
     * Values below 1024 print as whole bytes. Otherwise the loop finds the first power of 1024 the
     * size falls below and prints the size in the unit one step down. For 1536 with 2 decimals,
     * 1536/1024^2 < 1, so the result is "1.50KB". Sizes of 1024^3 or more fall through to GB.
     */
    public static String formatFileSize(long byteSize, int decimalPoint) {
        if (byteSize < 1024) {
            return byteSize + "B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        for (int i = 2; i < units.length; i++) {
            if ((double) byteSize / Math.pow(1024, i) < 1) {
                return String.format(Locale.ENGLISH, "%." + decimalPoint + "f%s", (float) byteSize * 1 / Math.pow(1024, i - 1), units[i - 1]);
            }
        }
        return String.format(Locale.ENGLISH, "%." + decimalPoint + "f%s", (float) byteSize * 1 / Math.pow(1024, units.length - 1), units[units.length - 1]);
    }


    /**
     * Accepts seconds or milliseconds. A value that, read as milliseconds, comes before the fixed
     * threshold below is treated as seconds and multiplied by 1000.
     */
    public static String formatDate(String pattern, long timeSec) {
        Date date = new Date(timeSec);
        if (date.before(new Date(2004225000))) {
            date = new Date(timeSec * 1000);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Splits rcvBytes at each non-overlapping occurrence of the separator, scanning left to right.
     * A null or empty separator returns the input as the only element. {1,0,2} split on {0} gives
     * {1} and {2}. A trailing separator adds an empty last chunk, and empty input gives one empty
     * array.
     */
    public static List<byte[]> splitBytes(byte[] separator, byte[] rcvBytes) {
        List<byte[]> resultHeaders = new ArrayList<byte[]>();
        if (separator == null || separator.length < 1) {
            resultHeaders.add(rcvBytes);
            return resultHeaders;
        }
        int lastStart = 0;
        int i = 0;
        while (i < rcvBytes.length) {
            int match = 0;
            for (int j = 0; j < separator.length; j++) {
                if (i + j > rcvBytes.length - 1 || rcvBytes[i + j] != separator[j]) {
                    match = 0;
                    break;
                } else {
                    match++;
                }
            }
            if (match == separator.length) {
                byte[] currentBytes = new byte[i - lastStart];
                System.arraycopy(rcvBytes, lastStart, currentBytes, 0, currentBytes.length);
                resultHeaders.add(currentBytes);
                lastStart = i + separator.length;
                // Resumes right after the match, because the i++ below adds one.
                i = lastStart - 1;
            }
            i++;
        }
        if (lastStart <= rcvBytes.length) {
            byte[] currentBytes = new byte[rcvBytes.length - lastStart];
            System.arraycopy(rcvBytes, lastStart, currentBytes, 0, rcvBytes.length - lastStart);
            resultHeaders.add(currentBytes);
        }
        return resultHeaders;
    }


    public static int[] parseIntArray(String[] array) {
        int[] outArray = new int[array.length];
        for (int i = 0; i < outArray.length; i++) {
            // Throws NumberFormatException on any non-numeric element.
            outArray[i] = Integer.parseInt(array[i]);
        }
        return outArray;
    }

    /**
     * Reads the first four bytes as an unsigned big-endian value, so {0,0,1,2} gives 258. At least
     * four bytes are needed, and any extra bytes are ignored.
     */
    public static long bytesToLong(byte[] bstatus) {
        long high = (long) (bstatus[0] & 0xff) << 24 | (bstatus[1] & 0xff) << 16 | (bstatus[2] & 0xff) << 8;
        return bstatus[3] & 0xff | high;
    }

    public static String formatChineseDate(long timeSec) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Date date = new Date(timeSec * 1000);
        return formatter.format(date);
    }

    public static int[] bytesToShortArray(byte[] bArray) {
        int[] result;

        int iLen = bArray.length;

        // An odd trailing byte is dropped, so {1,2,3} gives {258}.
        if (iLen % 2 != 0)
            iLen--;

        result = new int[iLen / 2];

        for (int i = 0; i < result.length; i++)
            result[i] = (bArray[2 * i] & 0xFF) << 8 | bArray[2 * i + 1] & 0xFF;

        return result;
    }

    public static String formatRelativeTime(long timeSec) {
        String relativeTime = "";
        try {
            // A timestamp in the future makes delta negative, so it falls through to the seconds
            // text.
            long delta = (System.currentTimeMillis() / 1000) - timeSec;
            long detaMonths = delta / 2592000;
            long detaDays = delta / 86400;
            long remainder = delta - detaDays * 86400;
            long detaHours = remainder / 3600;
            remainder -= detaHours * 3600;
            long detaMinutes = remainder / 60;

            // Anything a day old or older ends up as the formatChineseDate text; a month counts as
            // 30 days.
            if (detaMonths > 0) {
                relativeTime = detaMonths + "月前";
                relativeTime = formatChineseDate(timeSec);
            } else if (detaDays > 0) {
                relativeTime = detaDays + "天前";
                relativeTime = formatChineseDate(timeSec);
            } else if (detaHours > 0) {
                relativeTime = detaHours + "小时前";
            } else if (detaMinutes > 0) {
                relativeTime = detaMinutes + "分钟前";
            } else {
                relativeTime = delta + "秒前";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return relativeTime;
    }
}
