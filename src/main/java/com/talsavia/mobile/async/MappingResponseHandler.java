package com.talsavia.mobile.async;

import common.util.HeaderBuilder;

import com.loopj.android.http.BinaryHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mapping answer: 16 bytes per item, its id and its title, thumb and meta times as big-endian
 * 32-bit values. Each item goes to updateTimes; the items of the last mapping file are kept,
 * and an id is queued for titles, thumbs or meta when it is new or that time has grown. 304
 * (nothing changed) goes on with empty queues.
 */
class MappingResponseHandler extends BinaryHttpResponseHandler {
	private final ImageService service;
	private final File mappingFile;

	MappingResponseHandler(ImageService service, String[] allowedContentTypes, File mappingFile) {
		super(allowedContentTypes);
		this.service = service;
		this.mappingFile = mappingFile;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
		try {
			Map<String, JSONObject> stored = new HashMap<String, JSONObject>();
			if (mappingFile.exists()) {
				byte[] text = new byte[(int) mappingFile.length()];
				FileInputStream in = new FileInputStream(mappingFile);
				in.read(text);
				in.close();
				// The stored mapping is a JSON array of items, each keyed by its "iid".
				JSONArray items = new JSONArray(new String(text, "UTF-8"));
				for (int i = 0; i < items.length(); i++) {
					stored.put(items.getJSONObject(i).getString("iid"), items.getJSONObject(i));
				}
			}
			// Trailing bytes that make up less than a full 16-byte record are ignored.
			for (int offset = 0; offset + 16 <= binaryData.length; offset += 16) {
				List<Long> times = new ArrayList<Long>();
				for (int i = 0; i < 4; i++) {
					int at = offset + i * 4;
					// Each byte is masked to 0..255 before shifting, so the value stays unsigned:
					// bytes 00 00 01 2C give 300.
					times.add(Long.valueOf((binaryData[at] & 0xffL) << 24 | (binaryData[at + 1] & 0xffL) << 16
							| (binaryData[at + 2] & 0xffL) << 8 | (binaryData[at + 3] & 0xffL)));
				}
				// The id word is narrowed to int, so ids of 0x80000000 and above become negative.
				int id = times.get(0).intValue();
				String iid = String.valueOf(id);
				service.updateTimes.put(iid, times);
				JSONObject old = stored.get(iid);
				if (old != null) {
					// Only ids present in this answer are carried into itemsById here.
					service.itemsById.put(iid, old);
				}
				// A missing stored time counts as 0, so any positive time queues the id.
				if (old == null || old.optLong("titleUpdate") < times.get(1).longValue()) {
					service.titleIdList.add(id);
				}
				if (old == null || old.optLong("thumbUpdate") < times.get(2).longValue()) {
					service.thumbIdList.add(id);
				}
				if (old == null || old.optLong("metaUpdate") < times.get(3).longValue()) {
					service.metaIdList.add(id);
				}
			}
			HeaderBuilder.saveTag(service, "sync_settings", "asset/mapped/", headers);
		} catch (Exception e) {
			e.printStackTrace();
			service.currentStep = "asset/mapped/";
			service.uiHandler.sendEmptyMessage(100);
			return;
		}
		// 300 of 1000 marks the end of the mapping stage.
		service.updateProgress(1, 300);
		service.syncTitles();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
		// On 304 this stage adds nothing to the queues.
		if (statusCode == 304) {
			service.syncTitles();
		} else {
			service.currentStep = "asset/mapped/";
			service.uiHandler.sendEmptyMessage(100);
		}
	}
}
