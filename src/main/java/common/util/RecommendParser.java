/*
 * Turns a JSON array of recommends into RecommendBean objects in array order. An entry that is not
 * an object, or that has no integer id, aborts the whole parse with JSONException.
 */
package common.util;

import com.talsavia.mobile.model.RecommendBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a section's "recommends" array text. */
public class RecommendParser {

    public static List<RecommendBean> parse(String json) throws JSONException {
        List<RecommendBean> recommends = new ArrayList<RecommendBean>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject recommend = array.getJSONObject(i);
            // When title, poster or words is absent, optString gives an empty string.
            recommends.add(new RecommendBean(recommend.getInt("id"), recommend.optString("title"),
                    recommend.optString("poster"), recommend.optString("words")));
        }
        return recommends;
    }
}
