/*
 * An IntentService that downloads catalog data and images into the app's private data directory on
 * a repeating timer, and checks for pending APK updates. On a non-phone build each intent
 * schedules a SyncTask, and every tick calls beginSync, which admits one run at a time through
 * isRunning under syncLock. A run starts with syncToken. The stage methods (writeIndex,
 * syncCovers, syncTopics, then syncTitles → syncThumbs → syncMeta → writeMapping) each write JSON
 * under the ".new" suffix and queue missing images. finishUpdate ends the run by pushing progress
 * to 1000, which clears isRunning; the stages share the lists reset by initLists, progress on a
 * 0–1000 scale, and currentStep for error reports.
 */
package com.talsavia.mobile.async;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import common.util.CoverParser;
import common.util.HeaderBuilder;
import common.util.LogUtil;
import common.util.PackageUtil;
import common.util.PreferenceStore;
import common.util.RecommendParser;
import common.util.SectionParser;
import common.util.SignatureChecker;
import common.util.StatReporter;
import common.util.SyncException;
import common.util.SyncPaths;
import common.util.TopicParser;
import common.util.UrlHasher;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.Sync;
import com.talsavia.mobile.model.ApiConfig;
import com.talsavia.mobile.model.CoverBean;
import com.talsavia.mobile.model.HttpClientHolder;
import com.talsavia.mobile.model.ItemSchema;
import com.talsavia.mobile.model.JsonItemHandler;
import com.talsavia.mobile.model.RecommendBean;
import com.talsavia.mobile.model.SectionBean;
import com.talsavia.mobile.model.TopicBean;
import com.talsavia.mobile.model.UpdateBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ImageService extends IntentService {
	/**
	 * Package name compared against downloaded archives in shouldInstall and used to look up the
	 * installed version code.
	 */
	public static String appPackage = "com.talsavia.mobile";
	private static String dataDirPrefix = "/data/data/";
	private static String appDataDir = dataDirPrefix + appPackage;
	/**
	 * Root directory for every file the stages read and write; paths are built by appending
	 * SyncPaths constants.
	 */
	static String manDir = appDataDir + "/man/";
	static String tokenFileName = "token";
	private static String titleFileName = "title.t";
	static String imageExt = "p";
	/**
	 * Stage outputs are written as name plus this suffix; finishUpdate calls Sync.renameFile once
	 * all stages have run.
	 */
	static String newSuffix = ".new";
	public static String stateTag = null;
	static final String updateDir = appDataDir + "/update/";
	/**
	 * Label of the stage in progress, set as each stage starts or fails and exposed through
	 * getCurrentStep.
	 */
	String currentStep;

	/**
	 * Set by syncToken at the start of a run; elapsed times are divided by timeDivisor, so the
	 * default of 1 logs milliseconds.
	 */
	long startTime;
	static boolean enabled = true;
	static Context appContext = null;
	/**
	 * Static, so every instance shares it; it guards isRunning, progressListener and the timer
	 * rescheduling in beginSync.
	 */
	private static Object syncLock = new Object();
	private SyncTask syncTask;
	/**
	 * A single timer for the process; each reschedule cancels the previous one before creating a
	 * new Timer.
	 */
	private static Timer syncTimer;

	List<String> pendingNames;
	Iterator<String> iconIterator = null;
	private Iterator<String> pendingIterator = null;
	Iterator<String> topicIterator = null;
	/**
	 * Per item id, a list of update values; ItemFiller reads indices 1, 2 and 3, and
	 * resetUpdateTime writes index 2, so each list needs at least four entries.
	 */
	Map<String, List<Long>> updateTimes = new HashMap<String, List<Long>>();
	/**
	 * Ids whose titles must be fetched; syncTitles sends them through encodeIds, and thumbIdList
	 * and metaIdList play the same role for syncThumbs and syncMeta.
	 */
	List<Integer> titleIdList = new ArrayList<Integer>();
	List<Integer> thumbIdList = new ArrayList<Integer>();
	List<Integer> metaIdList = new ArrayList<Integer>();
	/**
	 * Items keyed by their id string; writeMapping keeps the ones that pass isValidItem, and
	 * ItemFiller uses them as the fallback for missing overrides.
	 */
	Map<String, JSONObject> itemsById = new HashMap<String, JSONObject>();
	/**
	 * Number of entries in the latest downloadThumbs call.
	 */
	static int iconTotal;

	private ProgressListener progressListener = null;
	private int syncState = 0;
	/**
	 * Last reported progress, clamped to 1000 by updateProgress.
	 */
	int progress = 0;
	int timeDivisor = 1;

	private ImageService.LocalBinder binder = new ImageService.LocalBinder();
	/**
	 * True from an accepted beginSync until updateProgress receives a value of 1000 or more.
	 */
	private boolean isRunning = false;
	/**
	 * Filled with meta-data in onHandleIntent; syncToken reads PT_CHANNEL from it.
	 */
	private ApplicationInfo appInfo = null;

	private List<String> iconList;

	/**
	 * Receives the codes sent here: 30 when a run begins, 2 when an icon request cannot be
	 * started, 100 when the token or mapping stage fails.
	 */
	Handler uiHandler = new SyncHandler(this);

	private List<String> coverList;

	private List<String> topicList;

	List<String> extraList;

	/**
	 * Per-iid overrides that ItemFiller prefers over the values stored in itemsById; titles and
	 * thumbUrls work the same way.
	 */
	Map<String, String> thumbOffsets;

	Map<String, String> titles;

	Map<String, String> thumbUrls;

	/**
	 * Its sign field is the signature that installPendingApks checks each APK against.
	 */
	static UpdateBean updateBean;

	public ImageService() {
		super(ImageService.class.getSimpleName());
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Log.i("SyncResource", "ImageService onHandleIntent:" + intent.getAction() + " task=" + this.syncTask);
		// Overwritten on every intent with the application context, which outlives this service
		// instance.
		appContext = this.getApplicationContext();
		ApiConfig.init(appContext);

		// Without GET_META_DATA, metaData would not carry PT_PHONE and PT_CHANNEL.
		try {
			this.appInfo = this.getApplicationContext().getPackageManager()
					.getApplicationInfo(this.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		Log.i("SyncResource", "phone " + this.appInfo.metaData.getBoolean("PT_PHONE"));
		// Schedules only on non-phone builds, and only if this instance has no task yet, so
		// repeated intents do not stack timers.
		if (!this.appInfo.metaData.getBoolean("PT_PHONE") && this.syncTask == null) {
			this.syncTask = new ImageService.SyncTask();
			if (syncTimer != null) {
				syncTimer.cancel();
			}
			syncTimer = new Timer();
			// First run 30 seconds after scheduling, then every 1,200,000 ms, which is 20 minutes.
			syncTimer.schedule(this.syncTask, 30000L, 1200000L);
		}

	}

	// Reports the raised progress only while it stays within the same hundred.
	void advanceProgress(int status, int delta) {
		// Example: progress 120 with delta 30 gives 150, which is in the same hundred and is
		// reported; progress 190 with delta 20 gives 210, so nothing is reported and progress
		// stays at 190.
		int newProgress = this.progress + delta;
		if (newProgress / 100 == this.progress / 100) {
			this.updateProgress(status, newProgress);
		}

	}

	/**
	 * Removes only regular files; directories are left alone, the delete result is ignored and any
	 * exception is printed and swallowed.
	 */
	public static void deleteFileAt(String path) {
		try {
			File file = new File(path);
			if (file.isFile() && file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Entries have the form "sectionId,url,suffix".
	void downloadIcon(Iterator<String> iterator) {
		if (iterator != null && iterator.hasNext()) {
			try {
				String entry = iterator.next();
				String[] parts = entry.split(",");
				String url = parts[1];
				String suffix = parts[2];
				HttpClientHolder.getClient().get(url, (RequestParams) null,
						new IconResponseHandler(this, url, suffix));
			} catch (Exception e) {
				this.uiHandler.sendEmptyMessage(2);
				e.printStackTrace();
			}
		}

	}

	/**
	 * Starts every cover request at once without waiting for any of them; the flag is passed
	 * through to each handler unchanged.
	 */
	private void downloadCovers(List<String> urls, boolean flag) throws SyncException {
		if (urls != null) {
			Iterator urlIterator = urls.iterator();

			while (urlIterator.hasNext()) {
				String url = (String) urlIterator.next();

				try {
					HttpClientHolder.getClient().get(url, (RequestParams) null,
							new CoverResponseHandler(this, url, flag));
				} catch (Exception e) {
					e.printStackTrace();
					throw new SyncException("asset/cover/", e.getCause());
				}
			}
		}

	}

	/**
	 * True only if title and thumb url are present and non-empty and the three update keys and the
	 * sub-type key exist; the values under the last four keys are not inspected. A JSONException
	 * gives false.
	 */
	private static boolean isValidItem(JSONObject item) {
		boolean valid = false;

		try {
			if (item != null) {
				String titleKey = ItemSchema.Field.Title.getKey();
				String thumbUrlKey = ItemSchema.Field.ThumbUrl.getKey();
				String subTypeKey = ItemSchema.Field.SubType.getKey();
				if (item.has(titleKey) && item.getString(titleKey) != null
						&& !"".equals(item.getString(titleKey))
						&& item.has(thumbUrlKey) && item.getString(thumbUrlKey) != null
						&& !"".equals(item.getString(thumbUrlKey))
						&& item.has(ItemSchema.Field.TitleUpdate.getKey())
						&& item.has(ItemSchema.Field.ThumbUpdate.getKey())
						&& item.has(ItemSchema.Field.MetaUpdate.getKey())
						&& item.has(subTypeKey)) {
					valid = true;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return valid;
	}

	// Packs each id into two bytes, high byte first.
	public static byte[] encodeIds(List<Integer> ids) {
		// Example: [300, 5] gives {1, 44, 0, 5}, since 300 >> 8 is 1 and (byte) 300 is 44; ids
		// above 65535 lose their upper bits.
		byte[] bytes = new byte[ids.size() * 2];

		for (int i = 0; i < ids.size(); ++i) {
			int id = ids.get(i).intValue();
			bytes[i * 2] = (byte) (id >> 8);
			bytes[i * 2 + 1] = (byte) id;
		}

		return bytes;
	}

	void writeIndex(String responseBody) throws SyncException {
		try {

			LogUtil.debug("index",
					".......asyncIndex......begin asyncIndex()");
			LogUtil.debug("SyncResource", ("onSuccess asyncIndex TimerMillis = "
					+ ((System.currentTimeMillis() - startTime) / timeDivisor)));
			// The index stage reports 50 on the 0–1000 scale; covers report 160 and topics 260.
			updateProgress(1, 50);
			// The raw response is kept beside the built index, also under the .new suffix.
			File rawFile = new File(this.manDir + SyncPaths.INDEX_RAW_FILE + newSuffix);
			FileOutputStream rawStream = new FileOutputStream(rawFile);
			rawStream.write(responseBody.getBytes());
			rawStream.flush();
			rawStream.close();

			// If the icon directory is missing, listFiles returns null, and reading its length
			// fails the stage through the catch below.
			File[] indexFiles = (new File(this.manDir + SyncPaths.ICON_DIR))
					.listFiles();
			Map<String, String> pictureMap = new HashMap();
			Map<String, String> oldPictureMap = new HashMap();

			LogUtil.debug("index",
					("....asyncIndex.........begin asyncIndex()  indexFiles length:"
							+ indexFiles.length));

			for (int i = 0; i < indexFiles.length; ++i) {
				LogUtil.debug("index",
						("...asyncIndex........indexFiles[i].getPath():"
								+ indexFiles[i].getPath()
								+ "......key:"
								+ indexFiles[i].getName().substring(0,
										indexFiles[i].getName().indexOf("."))));
				LogUtil.debug("index", ("...asyncIndex...........name:"
						+ indexFiles[i].getName()));
				// The key is the file name up to its first dot, so "abc.l.p" gives "abc" and
				// matches UrlHasher.hash of the icon url; a name with no dot makes indexOf return
				// -1 and substring throw.
				oldPictureMap.put(indexFiles[i].getName()
						.substring(0, indexFiles[i].getName().indexOf(".")),
						indexFiles[i].getPath());
			}

			LogUtil.debug("index",
					("...asyncIndex.......before read index all ........responseBody:"
							+ responseBody));
			LogUtil.debug("index",
					("...asyncIndex......indexAll indexAll:" + responseBody));
			JSONStringer json = new JSONStringer();
			json.array();
			List<SectionBean> sections = SectionParser.parse(responseBody);
			LogUtil.debug("index",
					("...asyncIndex......sectionBeanList size:"
							+ sections.size()));

			for (int i = 0; i < sections.size(); ++i) {
				json.object();
				SectionBean sectionBean = sections.get(i);
				String lightIconUrl = sectionBean.getLightIcon();
				String darkIconUrl = sectionBean.getDarkIcon();
				int sectionId = sectionBean.getSid();
				int template = sectionBean.getTemplate();
				String title = sectionBean.getTitle();
				String iids = sectionBean.getIids();
				List<RecommendBean> recommands = RecommendParser.parse(sectionBean
						.getRecommends());
				LogUtil.debug("index", ("***************i[" + i + "] title is"
						+ title + " iids:" + iids
						+ ".......getJoysticks:" + sectionBean.getJoysticks() + "....."
						+ sectionBean.getSlug()));
				// Only the keys of pictureMap are read later, to decide which existing files to
				// keep; the path values are never used.
				pictureMap.put(UrlHasher.hash(lightIconUrl), this.manDir
						+ SyncPaths.TOPIC_DIR
						+ UrlHasher.hash(lightIconUrl) + ".l" + "." + imageExt);
				pictureMap.put(UrlHasher.hash(darkIconUrl), this.manDir
						+ SyncPaths.TOPIC_DIR
						+ UrlHasher.hash(darkIconUrl) + ".d" + "." + imageExt);
				// An icon is queued only when no file with its hash exists and its url is
				// non-empty; its entry has the "sectionId,url,suffix" form that downloadIcon
				// splits.
				if (oldPictureMap.get(UrlHasher.hash(lightIconUrl)) == null
						&& !lightIconUrl.equals("")) {
					iconList.add(sectionId + "," + lightIconUrl + ","
							+ ".l" + "." + imageExt);
				}

				if (oldPictureMap.get(UrlHasher.hash(darkIconUrl)) == null
						&& !darkIconUrl.equals("")) {
					iconList.add(sectionId + "," + darkIconUrl + ","
							+ ".d" + "." + imageExt);
				}

				// Each section becomes one object holding template, the light and dark icon paths
				// under ICON_DIR, title, slug, a recommends array of id/title/poster/words
				// objects, sid and iids.
				json.key("template");
				json.value(template);
				json.key("iconlight");
				json.value(this.manDir + SyncPaths.ICON_DIR
						+ UrlHasher.hash(lightIconUrl)
						+ ".l" + "." + imageExt);
				json.key("icondark");
				json.value(this.manDir + SyncPaths.ICON_DIR
						+ UrlHasher.hash(darkIconUrl) + ".d" + "."
						+ imageExt);
				json.key("title");
				json.value(title);
				json.key("slug");
				json.value(sectionBean.getSlug());
				json.key("recommends");
				json.array();

				for (int j = 0; j < recommands.size(); ++j) {
					RecommendBean recommandBean = recommands
							.get(j);
					json.object();
					json.key("id");
					json.value(recommandBean.getId());
					json.key("title");
					json.value(recommandBean.getTitle());
					json.key("poster");
					json.value(recommandBean.getPoster());
					json.key("words");
					json.value(recommandBean.getWords());
					json.endObject();
				}

				json.endArray();
				json.key("sid");
				json.value(Integer.valueOf(sectionId));
				json.key("iids");
				json.array();
				// The iids text is treated as a bracketed comma list such as "[3,7,12]". Empty parts
				// are skipped; any other part that is not an integer makes parseInt throw, and the
				// whole stage then fails as "asset/indexes/".
				String[] iidParts = iids
						.replace("[", "").replace("]", "").split(",");

				for (int k = 0; k < iidParts.length; ++k) {
					if (iidParts[k].length() == 0) {
						continue;
					}
					json.value(Integer.parseInt(iidParts[k]));
				}

				json.endArray();
				json.endObject();
			}

			json.endArray();
			LogUtil.debug("index",
					("....asyncIndex.....jsonText:" + json.toString()));
			// Deletes every existing icon whose hash does not appear among the sections of this
			// response.
			Iterator keyIterator = oldPictureMap.keySet().iterator();

			while (keyIterator.hasNext()) {
				String key = (String) keyIterator.next();
				if (pictureMap.get(key) == null) {
					File oldFile = new File(oldPictureMap
							.get(key));
					LogUtil.debug("index",
							("...asyncIndex..................dFileL"
									+ oldFile.getAbsolutePath()));
					if (oldFile.exists()) {
						oldFile.delete();
					}
				}
			}

			File file = new File(this.manDir + SyncPaths.INDEX_FILE + newSuffix);
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(json.toString().getBytes());
			fos.flush();
			fos.close();
			// The queue is stored in a field so that later calls to downloadIcon can continue
			// walking it.
			this.iconIterator = this.iconList.iterator();
			LogUtil.debug("index",
					("....asyncIndex.....iconList.size():" + this.iconList.size()));
			LogUtil.debug("SyncResource", ("asyncIndex TimerMillis = "
					+ ((System.currentTimeMillis() - startTime) / timeDivisor)));
			if (this.iconIterator.hasNext()) {
				LogUtil.debug("index",
						"...asyncIndex......indexAll iteratorIcon next async icon:");
				this.downloadIcon(this.iconIterator);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Wraps the cause of the caught exception, which can be null, under this stage's
			// label.
			throw new SyncException("asset/indexes/", e.getCause());
		}

	}

	/**
	 * Sets index 2, the value ItemFiller writes as thumbUpdate, to zero for each listed id; ids
	 * with no entry are skipped.
	 */
	void resetUpdateTime(List<String> ids) {
		for (int i = 0; i < ids.size(); ++i) {
			List<Long> times = this.updateTimes.get(ids
					.get(i));
			if (times != null) {
				times.set(2, Long.valueOf(0L));
			}
		}

	}

	final void syncCovers(String responseBody) throws SyncException {
		try {
			LogUtil.debug("index",
					"..***.....asyncCover......begin asyncCover()");
			LogUtil.debug("SyncResource", ("onSuccess asyncCover TimerMillis = "
					+ ((System.currentTimeMillis() - this.startTime) / timeDivisor)));
			// Unlike the index stage, a null or empty body skips this whole stage: no cover file
			// is written and nothing is downloaded.
			this.currentStep = "asset/cover/";
			if (responseBody != null && !"".equals(responseBody)) {
				this.updateProgress(1, 160);

				File[] indexFiles = (new File(this.manDir + SyncPaths.COVER_DIR))
						.listFiles();

				Map<String, String> pictureMap = new HashMap();
				Map<String, String> oldPictureMap = new HashMap();

				// Here the key ends at the last dot, so "abc.p" gives "abc"; a name with no dot
				// makes lastIndexOf return -1 and substring throw.
				for (int i = 0; i < indexFiles.length; ++i) {
					oldPictureMap.put(
							indexFiles[i].getName().substring(0,
									indexFiles[i].getName().lastIndexOf(".")),
							indexFiles[i].getPath());
					LogUtil.debug("index", ("..***.....asyncCover......coverMap key:"
							+ indexFiles[i].getName().substring(0,
									indexFiles[i].getName().lastIndexOf("."))
							+ ".....value:" + indexFiles[i].getPath()));
				}

				LogUtil.debug("index", ("..***.....asyncCover......coverAll:"
						+ responseBody));
				// The response holds at most one cover, so the written array has zero or one
				// object.
				CoverBean cover = CoverParser.parse(responseBody);
				JSONStringer json = new JSONStringer();
				json.array();
				if (cover != null) {

					String poster_url = cover.getPosterUrl();
					int cid = cover.getCid();
					String url = cover.getUrl();
					String key = UrlHasher.hash(poster_url);

					pictureMap.put(key, this.manDir + SyncPaths.TOPIC_DIR + key + "."
							+ imageExt);
					if (oldPictureMap.get(key) == null) {

						// coverList grows across calls until initLists replaces it, and
						// downloadCovers requests every url in it.
						this.coverList.add(poster_url);
					}

					json.object();
					json.key("cid");
					json.value(cid);
					json.key("poster");
					json.value(this.manDir + SyncPaths.COVER_DIR + key + "." + imageExt);
					json.key("poster_url");
					json.value(poster_url);
					json.key("url");
					json.value(url);
					json.endObject();
				}

				json.endArray();
				LogUtil.debug("index", ("..***.....asyncCover......jsonText:" + json));
				Iterator keyIterator = oldPictureMap.keySet().iterator();

				while (keyIterator.hasNext()) {
					String key = (String) keyIterator.next();
					if (pictureMap.get(key) == null) {
						File oldFile = new File(oldPictureMap
								.get(key));
						if (oldFile.exists()) {
							oldFile.delete();
						}
					}
				}
				File file = new File(this.manDir + SyncPaths.COVER_FILE + newSuffix);
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(json.toString().getBytes());
				fos.flush();
				fos.close();
				// The flag true is handed to every CoverResponseHandler.
				downloadCovers(this.coverList, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new SyncException("asset/cover/", e.getCause());
		}

	}

	final void syncTopics(String responseBody) throws SyncException {
		LogUtil.debug("SyncResource",
				("begin asyncTopic TimerMillis = "
						+ ((System.currentTimeMillis() - startTime) / timeDivisor)));

		try {
			this.currentStep = "asset/topics/";
			updateProgress(1, 260);
			LogUtil.debug("SyncResource", ("onSuccess asyncTopic TimerMillis = "
					+ ((System.currentTimeMillis() - this.startTime) / timeDivisor)));
			File topicFile;
			FileOutputStream topicStream;
			// An empty body skips the stage entirely, leaving the topic directory and topic file
			// as they were.
			if (!responseBody.equals("")) {
				File[] indexFiles = (new File(this.manDir + SyncPaths.TOPIC_DIR))
						.listFiles();
				Map<String, String> pictureMap = new HashMap();
				Map<String, String> oldPictureMap = new HashMap();

				for (int i = 0; i < indexFiles.length; ++i) {
					oldPictureMap.put(
							indexFiles[i].getName().substring(0,
									indexFiles[i].getName().lastIndexOf(".")),
							indexFiles[i].getPath());
				}

				List<TopicBean> topics = TopicParser
						.parse(responseBody);
				JSONStringer json = new JSONStringer();
				json.array();

				for (int j = 0; j < topics.size(); ++j) {
					TopicBean topic = topics
							.get(j);
					String thumb_url = topic.getThumbUrl();
					int iid = topic.getIid();
					String title = topic.getTitle();
					String key = UrlHasher.hash(thumb_url);
					pictureMap.put(key, this.manDir + SyncPaths.TOPIC_DIR + key
							+ "." + imageExt);
					if (oldPictureMap.get(UrlHasher.hash(thumb_url)) == null) {

						// Entries have the "iid,url" form that downloadTopic splits.
						this.topicList.add(iid + "," + thumb_url);
					}

					json.object();
					json.key("iid");
					json.value(iid);
					json.key("title");
					json.value(title);
					json.key("thumburl");
					json.value(thumb_url);
					json.key("poster");
					json.value(this.manDir + SyncPaths.TOPIC_DIR
							+ UrlHasher.hash(thumb_url) + "." + imageExt);
					json.endObject();
				}

				json.endArray();
				LogUtil.debug("index",
						("....asyncTopic.........begin asyncTopic() jsonText:"
								+ json.toString()));
				Iterator keyIterator = oldPictureMap.keySet().iterator();

				while (keyIterator.hasNext()) {
					String key = (String) keyIterator.next();
					if (pictureMap.get(key) == null) {
						File oldFile = new File(oldPictureMap
								.get(key));
						if (oldFile.exists()) {
							oldFile.delete();
						}
					}
				}

				topicFile = new File(this.manDir + SyncPaths.TOPIC_FILE + newSuffix);
				topicStream = new FileOutputStream(topicFile);
				topicStream.write(json.toString().getBytes());
				topicStream.flush();
				topicStream.close();
				// Topic images are fetched one per call, starting with the first entry here; later
				// entries are reached by calling downloadTopic again with topicIterator.
				this.topicIterator = this.topicList.iterator();
				if (this.topicIterator.hasNext()) {
					this.downloadTopic(this.topicIterator);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new SyncException("asset/topics/", e.getCause());
		}

	}

	final void syncToken() {
		try {
			// A run's timing starts here, so every elapsed time logged or reported is measured
			// from the token request.
			startTime = System.currentTimeMillis();
			this.updateProgress(1, 10);
			LogUtil.debug("SyncResource",
					("begin asyncToken TimerMillis = "
							+ ((System.currentTimeMillis() - this.startTime) / timeDivisor)));
			RequestParams param = new RequestParams();
			param.put("serial", ApiConfig.serial);
			param.put("model", ApiConfig.model);
			param.put("channel",
					this.appInfo.metaData.getString("PT_CHANNEL"));
			SharedPreferences prefs = this.getSharedPreferences("sync_settings", Context.MODE_PRIVATE);
			// The domain saved in preferences is applied only when the current domain already
			// differs from the default; otherwise the default stays in use.
			if (!ApiConfig.defaultDomain.equals(ApiConfig.domain)) {
				ApiConfig.domain = prefs.getString("domain", ApiConfig.domain);
			}

			HttpClientHolder.getClient().post(ApiConfig.tokenUrl(), param,
					new TokenResponseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
			this.currentStep = "active/";
			// Any failure before the request is sent is reported with the "active/" step and
			// message 100.
			this.uiHandler.sendEmptyMessage(100);
		}

	}

	final void checkVersion() {
		LogUtil.debug("SyncResource",
				("begin checkVersion TimerMillis = "
						+ ((System.currentTimeMillis() - this.startTime) / timeDivisor)));
		// Sends the installed version code of this package to the version endpoint.
		HttpClientHolder.getClient().get(ApiConfig.versionUrl(PackageUtil.getVersionCode(appPackage, this)),
				new VersionResponseHandler(this));
	}

	/**
	 * Must run before the stages, since iconList, coverList, topicList and the override maps have
	 * no initial value and the stages add to them.
	 */
	final void initLists() {
		this.pendingNames = new ArrayList();
		this.thumbOffsets = new HashMap();
		this.thumbUrls = new HashMap();
		this.titles = new HashMap();
		this.iconList = new ArrayList();
		this.coverList = new ArrayList();
		this.topicList = new ArrayList();
		this.extraList = new ArrayList();
		this.itemsById = new HashMap();

		this.titleIdList = new ArrayList();
		this.thumbIdList = new ArrayList();
		this.metaIdList = new ArrayList();
		this.updateTimes = new HashMap();
	}

	/**
	 * Stores the value clamped to 1000 but passes the unclamped value to the listener; for example
	 * 1200 stores 1000 and reports 1200. Values of 1000 or more notify under syncLock and clear
	 * isRunning, which lets the next beginSync start a run.
	 */
	final void updateProgress(int status, int value) {

		LogUtil.info("SyncResource", "status... " + status + " progress " + value
				+ " progresslistener=" + this.progressListener);
		this.progress = value > 1000 ? 1000 : value;
		if (value < 1000) {
			if (this.progressListener != null) {
				this.progressListener.onProgress(status, value);
			}
		} else {
			synchronized (syncLock) {
				if (this.progressListener != null) {
					this.progressListener.onProgress(status, value);
				}

				this.isRunning = false;
			}
		}

	}

	/**
	 * Stored under "app_token"; a null store or any exception leaves the token unsaved without
	 * reporting an error to the caller.
	 */
	void saveToken(String token) {
		try {
			PreferenceStore store = PreferenceStore.getInstance(PtApplication.getContext());
			if (store != null) {
				store.putString("app_token", token);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Entries have the form "iid,url".
	void downloadTopic(Iterator<String> iterator) throws SyncException {
		if (iterator != null && iterator.hasNext()) {
			try {
				String entry = iterator.next();
				String[] parts = entry.split(",");
				String url = parts[1];
				HttpClientHolder.getClient().get(url, (RequestParams) null,
						new TopicResponseHandler(this, url));
			} catch (Exception e) {
				e.printStackTrace();
				throw new SyncException("asset/topics/", e.getCause());
			}
		}

	}

	// Entries have the form "name||url".
	void downloadThumbs(List<String> entries) {
		if (entries != null) {
			ImageService.iconTotal = entries.size();
			// Integer share of 100 per entry: 3 entries give 33, and more than 100 entries give 0.
			// An empty list divides by 0.0, and casting the resulting infinity gives
			// Integer.MAX_VALUE, though the loop then does not run.
			int step = (int) (100.0F / (float) ImageService.iconTotal);

			for (int i = 0; i < entries.size(); ++i) {
				String entry = entries.get(i);
				// The separator is a literal "||", escaped because split takes a regex.
				String[] parts = entry.split("\\|\\|");
				String name = parts[0];
				String url = parts[1];
				HttpClientHolder.getClient().get(url, (RequestParams) null,
						new ThumbResponseHandler(this, name, step));
			}
		}

	}

	private void finishUpdate(boolean success) {
		LogUtil.debug("SyncResource", ("begin asyncUpdate TimerMillis = "
				+ ((System.currentTimeMillis() - this.startTime) / timeDivisor)));
		// Called only at the end of a run, after every stage has written its .new output.
		Sync.renameFile();
		LogUtil.debug("SyncResource", "rename file successfully");
		LogUtil.debug("SyncResource", ("onSuccess asyncUpdate TimerMillis = "
				+ ((System.currentTimeMillis() - this.startTime) / timeDivisor)));
		this.currentStep = "upgrade/check/";
		this.updateProgress(1, 950);
		// Result code 2 marks success and 3 failure; passing 1000 with it clears isRunning.
		int result = success ? 2 : 3;
		LogUtil.info("Regular startup, sync result=" + result);
		this.updateProgress(result, 1000);
		// Reports the result with progress, the elapsed whole seconds and whether this is a first
		// sync.
		StatReporter.report(result + "," + 1000,
				String.valueOf((System.currentTimeMillis() - this.startTime)
						/ 1000L), Sync.isFirst ? 1 : 0);
	}

	private Boolean shouldInstall(String path) {
		Boolean result = true;
		PackageManager packageManager = this.getPackageManager();
		// The flag 1 is PackageManager.GET_ACTIVITIES; an archive that cannot be parsed yields
		// null and the method returns true.
		PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(path, 1);
		if (archiveInfo != null) {
			String packageName = archiveInfo.applicationInfo.packageName;
			// Returns false only for an archive of this app's own package with a higher version
			// code than the installed one; another package or a same-or-lower version gives true.
			if (!packageName.equals(appPackage)) {
				result = true;
			} else if (PackageUtil.getVersionCode(packageName, this) < archiveInfo.versionCode) {
				result = false;
			} else {
				result = true;
			}
		}

		return result;
	}

	final void uploadMapping() {
		String[] contentTypes = new String[] { "Content-Type", "text/plain" };
		RequestParams params = new RequestParams();
		// Headers are built from the live mapping file, not its .new copy.
		File mappingFile = new File(this.manDir + SyncPaths.MAPPING_FILE);
		Header[] headers = HeaderBuilder.build(
				this, "sync_settings", "asset/mapped/",
				new File[] { mappingFile });
		HttpClientHolder.getClient().get(this, ApiConfig.mappedUrl(), headers, params,
				new MappingResponseHandler(this, contentTypes, mappingFile));
	}

	final void uploadIndexed() {
		String[] allowedContentTypes = new String[] { "Content-Type",
				"image/jpeg", "image/png", "image/gif", "application/json",
				"charset=UTF-8", "application/octet-stream" };
		// The headers cover the live index, cover and topic files, not their .new copies.
		File indexFile = new File(manDir + SyncPaths.INDEX_FILE);
		File coverFile = new File(manDir + SyncPaths.COVER_FILE);
		File topicFile = new File(manDir + SyncPaths.TOPIC_FILE);
		RequestParams params = new RequestParams();
		Header[] headers = HeaderBuilder.build(this,
				"sync_settings", "v0.2/mobile/asset/indexed/", new File[] {
						indexFile, coverFile, topicFile });

		IndexedResponseHandler rspHandler = new IndexedResponseHandler(this);

		HttpClientHolder.getClient().get(this, ApiConfig.indexedUrl(), headers, params, rspHandler);
	}

	final void syncTitles() {
		LogUtil.info("asyncTitle start");
		// An empty id list skips straight to syncThumbs, so the title, thumb and meta chain falls
		// through to writeMapping when nothing needs fetching.
		if (this.titleIdList.size() == 0) {
			this.syncThumbs();
		} else {
			RequestParams params = new RequestParams();
			// When the list is as long as the number of tracked items, no "dat" part is sent at
			// all; otherwise 3 ids, for example, send 6 bytes.
			if (this.titleIdList.size() != this.updateTimes.size()) {
				byte[] data = encodeIds(this.titleIdList);
				params.put("dat", new ByteArrayInputStream(data));
			}

			HttpClientHolder.getClient().post(ApiConfig.titleUrl(), params,
					new TitleResponseHandler(this));
		}

	}

	/**
	 * Joins lines without their line breaks; a missing or unreadable file yields whatever was read
	 * so far, which is "" for a missing file.
	 */
	private String readFile(String path) {
		StringBuilder builder = new StringBuilder();

		try {
			FileReader fileReader = new FileReader(path);
			BufferedReader reader = new BufferedReader(fileReader);

			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			reader.close();
			fileReader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return builder.toString();
	}

	final void syncThumbs() {
		LogUtil.info("sync thumbs start");
		if (this.thumbIdList.size() == 0) {
			this.syncMeta();
		} else {
			RequestParams params = new RequestParams();
			// Same rule as syncTitles: no "dat" part when the list is as long as updateTimes.
			if (this.thumbIdList.size() != this.updateTimes.size()) {
				byte[] data = encodeIds(this.thumbIdList);
				params.put("dat", new ByteArrayInputStream(data));
			}

			HttpClientHolder.getClient().post(ApiConfig.thumbUrl(), params,
					new ThumbListResponseHandler(this));
		}

	}

	final void syncMeta() {
		LogUtil.info("sync meta start!");
		if (this.metaIdList.size() == 0) {
			this.writeMapping();
		} else {
			RequestParams params = new RequestParams();
			if (this.metaIdList.size() != this.updateTimes.size()) {
				byte[] data = encodeIds(this.metaIdList);
				params.put("dat", new ByteArrayInputStream(data));
			}

			// Meta is posted through a new AsyncHttpClient rather than the shared client from
			// HttpClientHolder.
			AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
			Log.i("MOBILEHUB", ApiConfig.metaUrl());
			asyncHttpClient.post(ApiConfig.metaUrl(), params,
					new MetaResponseHandler(this));
		}

	}

	final void writeMapping() {
		try {
			// With no items, no mapping file is written and the run finishes with success.
			if (this.itemsById.size() == 0) {
				this.finishUpdate(true);
				return;
			}

			JSONArray validItems = new JSONArray();
			Iterator keyIterator = this.itemsById.keySet().iterator();

			while (keyIterator.hasNext()) {
				String key = (String) keyIterator.next();
				JSONObject item = this.itemsById
						.get(key);
				if (isValidItem(item)) {
					validItems.put(item);
				}
			}

			File mappingFile = new File(this.manDir + SyncPaths.MAPPING_FILE + newSuffix);
			BufferedWriter writer = new BufferedWriter(new FileWriter(mappingFile));

			writer.write(validItems.toString());
			writer.flush();
			writer.close();
			this.finishUpdate(true);
			return;
		} catch (FileNotFoundException e) {
			// On a write failure finishUpdate is not called here, so progress is not pushed to
			// 1000 by this method.
			this.currentStep = "writeMapping";
			this.uiHandler.sendEmptyMessage(100);
			e.printStackTrace();
		} catch (IOException e) {
			this.currentStep = "writeMapping";
			this.uiHandler.sendEmptyMessage(100);
			e.printStackTrace();
		}

	}

	public String getStatus() {
		// Formatted as "state,progress", for example "0,260".
		return this.syncState + "," + this.progress;
	}

	public void setProgressListener(ProgressListener listener) {
		// Taken under syncLock so that the final notification in updateProgress, which also holds
		// the lock, sees either the old listener or the new one.
		synchronized (syncLock) {
			this.progressListener = listener;
		}

	}

	/**
	 * Returns false without any effect while a run is active. A manual start, fromTimer false,
	 * replaces the task and timer so that the next timed run comes 20 minutes after this one; a
	 * timer start leaves the schedule as it is.
	 */
	public boolean beginSync(boolean fromTimer) {
		boolean started = false;
		LogUtil.info("SyncResource",
				"Call beginSync fromTimer=" + fromTimer + " thread id="
						+ Thread.currentThread().getId() + " isRunning="
						+ this.isRunning);
		synchronized (syncLock) {
			if (!this.isRunning) {
				started = true;
				this.isRunning = true;
				this.uiHandler.sendEmptyMessage(30);
				if (!fromTimer) {
					if (this.syncTask != null) {
						this.syncTask.cancel();
						this.syncTask = new ImageService.SyncTask();
					} else {
						this.syncTask = new ImageService.SyncTask();
					}

					if (syncTimer != null) {
						syncTimer.cancel();
					}

					syncTimer = new Timer();
					syncTimer.schedule(this.syncTask, 1200000L, 1200000L);
				}
			} else {
				started = false;
			}

			return started;
		}
	}

	public Boolean installPendingApks() {
		File updateFolder = new File(updateDir);
		if (!updateFolder.exists()) {
			// A newly created folder is made readable and executable for everyone and writable
			// only by the owner; the block below applies the same permissions to an existing
			// folder.
			updateFolder.mkdir();
			updateFolder.setReadable(true, false);
			updateFolder.setWritable(true, true);
			updateFolder.setExecutable(true, false);
		}

		if (updateFolder.exists()) {
			updateFolder.setReadable(true, false);
			updateFolder.setWritable(false, false);
			updateFolder.setWritable(true, true);
			updateFolder.setExecutable(true, false);
			File[] files = updateFolder.listFiles();

			// Files are visited in listFiles order, so an early return leaves the later files
			// untouched.
			for (int i = 0; i < files.length; ++i) {
				File file = files[i];
				if (file.isFile()) {
					String path = file.getPath();
					if (path.contains(".apk")) {
						// An APK that fails the signature check against updateBean.sign is
						// deleted.
						if (SignatureChecker.verify(updateBean.sign, path)) {
							// Returns true and keeps the file when shouldInstall gives false,
							// which happens for a newer build of this same package; otherwise the
							// APK is deleted.
							if (!this.shouldInstall(path).booleanValue()) {
								return true;
							}
							deleteFileAt(path);
						} else {
							deleteFileAt(path);
						}
					} else {
						// Any ".tmp" path stops the scan and returns false; every other non-APK
						// file is deleted.
						if (path.contains(".tmp")) {
							return false;
						}

						deleteFileAt(path);
					}
				}
			}
		}

		return false;
	}

	public String readToken() {
		// Returns "" when the token file does not exist.
		return this.readFile(this.manDir + tokenFileName);
	}

	public String getCurrentStep() {
		return this.currentStep;
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.debug("ImageService bind ");
		return this.binder;
	}

	// Fills an item with its thumb path and the latest title, thumb and update values.
	class ItemFiller implements JsonItemHandler {
		ItemFiller() {
		}

		@Override
		public void handle(JSONObject item) throws JSONException {
			String iid = item.getString("iid");
			Log.i("mobilehub", "id " + iid);
			JSONObject stored = ImageService.this.itemsById
					.get(iid);
			item.put("thumb", ImageService.this.manDir + SyncPaths.THUMB_DIR + iid + "."
					+ ImageService.imageExt);
			int thumbOffset;
			if (ImageService.this.thumbOffsets.get(iid) != null) {
				thumbOffset = Integer.parseInt(
						ImageService.this.thumbOffsets
								.get(iid));
			} else {
				thumbOffset = stored.getInt("thumboffset");
			}

			String thumbUrl;
			if (ImageService.this.thumbUrls.get(iid) != null) {
				thumbUrl = ImageService.this.thumbUrls.get(iid);
			} else {
				thumbUrl = stored.getString("thumburl");
			}

			String title;
			if (ImageService.this.titles.get(iid) != null) {
				title = ImageService.this.titles.get(iid);
			} else {
				title = stored.getString("title");
			}

			item.put("thumboffset", thumbOffset);
			item.put("thumburl", thumbUrl);
			item.put("title", title);
			List<Long> times = ImageService.this.updateTimes
					.get(iid);
			item.put("titleUpdate", times.get(1));
			item.put("thumbUpdate", times.get(2));
			item.put("metaUpdate", times.get(3));
		}
	}

	/**
	 * Returned by onBind so that clients in the same process can call the service's public methods
	 * directly.
	 */
	public class LocalBinder extends Binder {
		public LocalBinder() {
		}

		public ImageService getService() {
			return ImageService.this;
		}
	}

	/**
	 * Each tick calls beginSync(true), which does not reschedule, so the timer's own period stays
	 * in force.
	 */
	public class SyncTask extends TimerTask {
		public SyncTask() {
		}

		@Override
		public void run() {
			Log.i("SyncResource", "MyTask..............");
			ImageService.this.beginSync(true);
		}
	}
}
