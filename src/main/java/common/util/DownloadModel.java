package common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a download needs of an item: read from the item API's answer (the package in its first
 * "apps" entry) or from a sync mapping item (the same keys at the top level).
 */
public class DownloadModel {

	private String url;
	private String code;
	private int ver;
	private String size;
	private String sign;
	private String title;
	private String versionName;
	private String rawFileSize;
	private int manual;

	/**
	 * Null when json is not an item.
	 */
	public static DownloadModel parse(String json) {
		try {
			JSONObject item = new JSONObject(json);
			JSONArray apps = item.optJSONArray("apps");
			// An item answer nests the package in "apps"; a mapping item without apps, or with an
			// empty array, is read at the top level.
			JSONObject app = apps != null && apps.length() > 0 ? apps.getJSONObject(0) : item;
			DownloadModel model = new DownloadModel();
			// Null, not an empty string, when there is no file_url.
			model.url = app.optString("file_url", null);
			// code is the one required key: without it parse returns null.
			model.code = app.getString("code");
			model.ver = app.optInt("version");
			model.size = String.valueOf(app.optLong("filesize"));
			model.sign = app.optString("filesign");
			// The package's title, else the item's.
			model.title = app.optString("title", item.optString("title"));
			model.versionName = app.optString("versionname");
			// Without rawfilesize the raw size equals filesize; both default to 0.
			model.rawFileSize = String.valueOf(app.optLong("rawfilesize", app.optLong("filesize")));
			Object manual = item.opt("manual");
			// manual comes from the item, as a boolean or a number: true gives 1, false 0.
			model.manual = manual instanceof Boolean ? (((Boolean) manual) ? 1 : 0) : item.optInt("manual");
			return model;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getUrl() {
		return url;
	}

	public String getCode() {
		return code;
	}

	public int getVer() {
		return ver;
	}

	public String getSize() {
		return size;
	}

	public String getSign() {
		return sign;
	}

	public String getTitle() {
		return title;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getRawFileSize() {
		return rawFileSize;
	}

	public int getManual() {
		return manual;
	}
}
