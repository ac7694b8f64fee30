package common.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Usage statistics, sent through Umeng analytics. init may be called repeatedly and from several
 * threads at once; events sent before init are dropped.
 */
public class Statistics {
    private static final String TAG = "Statistics";

    /**
     * volatile so send on any thread sees the context init set.
     */
    protected static volatile Context context;

    public static synchronized void init(Context appContext, boolean catchErrors) {
        // Only the first init counts; later calls, even with another catchErrors, change nothing.
        if (context == null) {
            context = appContext.getApplicationContext();
            MobclickAgent.setCatchUncaughtExceptions(catchErrors);
        }
    }

    public static void onEvent(String event, String action, String label) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("action", action);
        values.put("label", label);
        send(event, values);
    }

    protected static void send(String event, Map<String, String> values) {
        LogUtil.log(TAG, event + " " + values);
        // Before init events are only logged.
        if (context != null) {
            MobclickAgent.onEvent(context, event, values);
        }
    }
}
