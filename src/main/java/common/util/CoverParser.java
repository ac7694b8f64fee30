package common.util;

import com.talsavia.mobile.model.CoverBean;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the "cover" object of the sync index answer. */
public class CoverParser {

    public static CoverBean parse(String json) throws JSONException {
        JSONObject cover = new JSONObject(json);
        // Missing keys give 0 or an empty string; only text that is not a JSON object throws.
        return new CoverBean(cover.optInt("id"), cover.optString("poster"), cover.optString("link"));
    }
}
