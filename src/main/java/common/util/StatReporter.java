package common.util;

import java.util.HashMap;
import java.util.Map;

/** Reports of the sync service, sent through the same statistics as {@link Statistics}. */
public class StatReporter extends Statistics {

    public static void report(String event, String data, int value) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("data", data);
        // value is sent as text, since the event map holds strings only.
        values.put("value", String.valueOf(value));
        send(event, values);
    }
}
