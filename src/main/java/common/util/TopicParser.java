/*
 * Converts a JSON array of topics into TopicBean objects in array order. Any entry without an
 * integer id aborts the parse with JSONException.
 */
package common.util;

import com.talsavia.mobile.model.TopicBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the "topics" array of the sync index answer. */
public class TopicParser {

    public static List<TopicBean> parse(String json) throws JSONException {
        List<TopicBean> topics = new ArrayList<TopicBean>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject topic = array.getJSONObject(i);
            // When title, poster or content is absent, optString gives an empty string.
            topics.add(new TopicBean(topic.getInt("id"), topic.optString("title"),
                    topic.optString("poster"), topic.optString("content")));
        }
        return topics;
    }
}
