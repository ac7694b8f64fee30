/*
 * Builds one SectionBean per entry of the index answer's sections array, in order. Each section's
 * iids and recommends arrays are kept as JSON text rather than parsed.
 */
package common.util;

import com.talsavia.mobile.model.SectionBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the "sections" of the sync index answer. */
public class SectionParser {

    public static List<SectionBean> parse(String json) throws JSONException {
        List<SectionBean> sections = new ArrayList<SectionBean>();
        JSONArray array = new JSONObject(json).optJSONArray("sections");
        // The null check sits in the loop condition, so an answer without sections yields an empty
        // list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject section = array.getJSONObject(i);
            JSONArray iids = section.optJSONArray("iids");
            JSONArray recommends = section.optJSONArray("recommends");
            // A missing iids or recommends array is stored as "[]". A section without an integer
            // id throws JSONException.
            sections.add(new SectionBean(section.getInt("id"), section.optInt("template"),
                    section.optString("title"), section.optString("slug"),
                    section.optString("iconlight"), section.optString("icondark"),
                    iids != null ? iids.toString() : "[]",
                    recommends != null ? recommends.toString() : "[]",
                    section.optString("joysticks")));
        }
        return sections;
    }
}
