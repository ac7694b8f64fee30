package common.util;

import com.talsavia.mobile.PtApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Looks items up in the mapping file the last sync wrote (a JSON array of items, keyed by
 * "iid").
 */
public class MappingDao {

	static String mappingPath() {
		// Built from the package name rather than asked of the context.
		return "/data/data/" + PtApplication.getAppPackage() + "/man/" + SyncPaths.MAPPING_FILE;
	}

	/**
	 * Any read or parse failure gives an empty array, so lookups find nothing instead of throwing.
	 */
	private static JSONArray readItems() {
		File file = new File(mappingPath());
		if (!file.isFile()) {
			return new JSONArray();
		}
		try {
			InputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// The whole file is read into memory before parsing.
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			return new JSONArray(out.toString("UTF-8"));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new JSONArray();
	}

	/**
	 * Null when the mapping has no item iid or the item has no package.
	 */
	public static DownloadModel findByItemId(int iid) {
		JSONArray items = readItems();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			// iid is compared as text, so the number 12 and the string "12" both match 12.
			if (item != null && String.valueOf(iid).equals(item.optString("iid"))) {
				// The whole item is parsed, so a match without code still gives null.
				return DownloadModel.parse(item.toString());
			}
		}
		return null;
	}

	/**
	 * The item whose package is code, or null.
	 */
	public static DownloadModel findByCode(String code) {
		JSONArray items = readItems();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			// Picks the package the same way DownloadModel.parse does.
			JSONArray apps = item == null ? null : item.optJSONArray("apps");
			JSONObject app = apps != null && apps.length() > 0 ? apps.optJSONObject(0) : item;
			// code must not be null.
			if (app != null && code.equals(app.optString("code"))) {
				return DownloadModel.parse(item.toString());
			}
		}
		return null;
	}
}
