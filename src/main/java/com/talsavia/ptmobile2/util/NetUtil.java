/*
 * Static network helpers: status-code checks, a connectivity check, packing ids into four-byte
 * big-endian records, a blocking GET probe, and query-string lookup. fetchUrl is the only method
 * that does network I/O, and it reports its outcome through HttpResult.
 */
package com.talsavia.ptmobile2.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class NetUtil {

    /**
     * Only codes 300 through 305 count; 306 and above are not treated as redirects.
     */
    public static boolean isRedirectCode(int statusCode) {
        return statusCode >= 300 && statusCode <= 305;
    }

    /**
     * Outcome of fetchUrl: success is true only for status 200, and statusCode is 0 when no
     * response was received.
     */
    public static class HttpResult {
        public boolean success;
        public int statusCode;

        public HttpResult(boolean success, int statusCode) {
            this.success = success;
            this.statusCode = statusCode;
        }
    }


    public static boolean isSuccessCode(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    /**
     * True if any network reported by getAllNetworkInfo is in the CONNECTED state; a missing
     * connectivity service counts as offline.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo[] netWorkState = cm.getAllNetworkInfo();
            if (netWorkState != null) {
                for (int i = 0; i < netWorkState.length; i++) {
                    if (netWorkState[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each value as an unsigned 32-bit big-endian number, four bytes per entry, the width of the
     * ids in the mapped records. Example: 258 gives {0,0,1,2}.
     */
    public static byte[] longListToBytes(List<Long> outList) {
        byte[] out = new byte[outList.size() * 4];
        for (int i = 0; i < outList.size(); i++) {
            out[4 * i] = (byte) ((outList.get(i) >> 24) & 0xff);
            out[4 * i + 1] = (byte) ((outList.get(i) >> 16) & 0xff);
            out[4 * i + 2] = (byte) ((outList.get(i) >> 8) & 0xff);
            out[4 * i + 3] = (byte) (outList.get(i) & 0xff);
        }
        return out;
    }

    /**
     * Runs the GET on its own thread, which keeps the network call off the caller's thread, since
     * Android throws NetworkOnMainThreadException on the main thread. get() still blocks the
     * caller until the request ends, up to about 5 s to connect plus 5 s to read.
     */
    public static HttpResult fetchUrl(String url) {
        FutureTask<HttpResult> futureTask = new FutureTask<>(new Callable<HttpResult>() {
            @Override
            public HttpResult call() throws Exception {
                HttpURLConnection conn = null;
                try {
                    URL mUrl = new URL(RetrofitFactory.localUrl(url));
                    conn = (HttpURLConnection) mUrl.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    int resCode = conn.getResponseCode();
                    // Only 200 counts as success; other 2xx codes come back as failures with their
                    // code.
                    if (resCode == 200) {
                        return new HttpResult(true, 200);
                    } else {
                        return new HttpResult(false, resCode);
                    }
                } catch (Exception ignored) {
                } finally {
                    if (conn != null) conn.disconnect();
                }
                // Reached after any exception, such as a timeout or a malformed URL.
                return new HttpResult(false, 0);
            }
        });
        new Thread(futureTask).start();
        try {
            return futureTask.get();
        } catch (Exception ignored) {
        }
        return new HttpResult(false, 0);
    }

    // 获取url的查询参数
    public static String getQueryParam(String url, String param) {
        String ans = "";
        // Without a "?", indexOf returns -1, so the whole URL is treated as the query. For
        // "a?x=1&y=2" and "y" the result is "2". A missing key gives "", and values are not
        // URL-decoded.
        String query = url.substring(url.indexOf("?") + 1);
        String[] kvs = query.split("&");
        for (String kv : kvs) {
            // Matches only a pair whose key equals the requested name.
            if (kv.startsWith(param + "=")) {
                ans = kv.substring(param.length() + 1);
                break;
            }
        }
        return ans;
    }

}
