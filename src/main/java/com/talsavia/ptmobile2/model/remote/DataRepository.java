/*
 * Syncs a remote catalogue into a local database and serves that data, plus a set of single
 * network calls, through the DataSource interface. Subscribing to emptyResult starts the sync,
 * which runs as a chain of steps: activation sets the token, cookie and asset API; then the index
 * and the mapped id table are fetched; then only the title, thumbnail and metadata batches whose
 * ids changed are fetched and written to the database. Each step starts the next one from inside
 * its own map function, and all steps share one Observer and one emitter. That emitter receives
 * progress Triples, completion or an error. Read methods build app, board and wall beans from the
 * stored rows. The remaining methods wrap one asset API call each, after ensureApi has checked
 * that activation ran.
 */
package com.talsavia.ptmobile2.model.remote;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.talsavia.ptmobile2.App;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.CommunityBean;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.LegacyBean;
import com.talsavia.ptmobile2.error.FormattedException;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.model.DataSourceFactory;
import com.talsavia.ptmobile2.model.app.AppDownloadHelper;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.model.gift.GiftManager;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.ContextHolder;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.DebugLog;
import com.talsavia.ptmobile2.util.DeviceUtils;
import com.talsavia.ptmobile2.util.FormatUtil;
import com.talsavia.ptmobile2.util.NetUtil;
import com.talsavia.ptmobile2.util.ResUtils;
import com.talsavia.ptmobile2.util.RetrofitFactory;
import com.talsavia.ptmobile2.util.db.DbOperations;
import com.talsavia.ptmobile2.view.Upgrader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DataRepository implements DataSource {
    private static final String LOG_TAG = "DataRepository";
    /**
     * Database file opened by the constructor. Every sync result and every local lookup goes
     * through this one database.
     */
    private static final String DB_NAME = "data_repository.db";

    /**
     * SharedPreferences file that holds the Etags, stored under "etag_" plus the step number, for
     * example "etag_1" for the index.
     */
    private static final String PREFS_NAME = "pt_apps";
    /**
     * Statuses returned by the process methods and checked by the sync steps. The process methods
     * also return 3 for an unchanged mapped table and 4 when a body can't be read or parsed.
     * STATUS_FAILED has the value 1, the same value the shared subscriber treats as the end of a
     * sync.
     */
    private static final int STATUS_FAILED = 1;
    private static final int STATUS_SUCCESS = 2;
    /**
     * Connect and read timeouts, in milliseconds, given to RetrofitFactory for both the activation
     * API and the asset API.
     */
    private static final long CONNECT_TIMEOUT_MS = 30000;
    private static final long READ_TIMEOUT_MS = 30000;
    /**
     * Step numbers, used only to build the Etag preference keys.
     */
    private static final int STEP_INDEX = 1;
    private static final int STEP_MAPPED = 2;

    /**
     * Created on the first getInstance call.
     */
    private static DataRepository instance = null;

    /**
     * Token from activation. It starts empty, is sent with the asset requests and is passed to
     * GiftManager.
     */
    private String token;
    /**
     * Cookie string "serial=..." built from the activation response's Set-Cookie header. It stays
     * null if activation never returned that header.
     */
    private String serialCookie;

    /**
     * Asset API bound to the domain returned by activation. It is null until processActive
     * succeeds, which is the condition ensureApi checks.
     */
    private AssetApi dataApi;
    private ActiveApi frontApi;
    private DbOperations database;

    /**
     * Emitter of the stream returned by emptyResult. Progress, completion and errors of a sync all
     * go through it, so the steps rely on a subscription to emptyResult having set it.
     */
    private ObservableEmitter<Triple> emitter;
    /**
     * One Observer subscribed by every sync step to that step's own request. Its onNext therefore
     * sees the value returned by each step's map function.
     */
    private Observer<Integer> subscriber;

    /**
     * Mapped-table Etag. It is loaded from preferences before the request, replaced by the
     * response Etag on a full download, and written back only when the whole sync finishes.
     */
    private String mappedEtag;
    /**
     * Records parsed from the last full mapped download. They are kept in memory and saved to the
     * database only when the sync finishes.
     */
    List<LegacyBean.Mapped> mappedList;
    /**
     * Ids whose title, thumbnail or metadata must be fetched. processMapped fills them, and the
     * matching batch step uploads each list as its request body.
     */
    private List<Long> changedTitleIds, changedThumbIds, changedMetadataIds;

    /**
     * Set by syncMapped when the mapped table came back as 304. The batch steps return at once
     * while it is true.
     */
    private boolean notModified;
    /**
     * Code of the current sync step. Each sync method sets its own value, and FormattedException
     * reports it.
     */
    private int stage;
    /**
     * Describe the last failure. recordError fills them from a status and an HTTP code;
     * handleError fills them from a connectivity probe when errorCode is still 0.
     */
    private int errorType;
    private int errorCode;
    /**
     * Number of progress notifications in the current sync. Activation resets it to 0 and
     * notifyState increases it.
     */
    private int requestCount;
    /**
     * Becomes true once a sync finishes. isSupported returns it, and handleError stops forwarding
     * errors once it is set.
     */
    private boolean ready;
    /**
     * Set by the upgrade check's onFinished callback. The activation step polls it before the sync
     * goes on.
     */
    private boolean upgradeDone;
    /**
     * When true, each batch step replaces its id list with the two fixed ids 100 and 200 before
     * uploading.
     */
    private boolean testMode;

    /**
     * Starts with empty state and creates only the activation API and the database. The asset API
     * exists only after activation succeeds, so asset calls need a prior sync or a call to
     * isAvailable.
     */
    public DataRepository() {
        token = "";
        mappedList = new ArrayList<>();
        changedTitleIds = new ArrayList<>();
        changedThumbIds = new ArrayList<>();
        changedMetadataIds = new ArrayList<>();
        notModified = false;
        stage = errorType = errorCode = 0;
        upgradeDone = false;
        testMode = false;

        // Activation API at a fixed base URL. It is the only remote API available before
        // activation succeeds.
        frontApi = RetrofitFactory.createService("http://service.example",
                CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS, ActiveApi.class);
        // The database is opened here, on whichever thread makes the first getInstance call.
        database = DataSourceFactory.createDbOperations();
        database.openDatabase(DB_NAME);
    }

    /**
     * Parses the activation body and stores the token and the serial cookie. It then passes the
     * token to GiftManager, asks UserManager to fetch owned gifts, and builds the asset API for
     * the returned domain. Returns STATUS_FAILED on an HTTP error, 4 when the body can't be
     * parsed, and STATUS_SUCCESS after one progress notification.
     */
    private int processActive(Response<String> response) {
        DebugLog.logInfo(LOG_TAG, "processActive: ***");
        if(!response.isSuccessful()) return STATUS_FAILED;

        LegacyBean.Active active;
        try {
            active = LegacyBean.Active.objectFromData(response.body());
        } catch (Exception e) {
            return 4;
        }

        token = active.token;
        String newCookie = response.headers().get("Set-Cookie");
        if(!TextUtils.isEmpty(newCookie)) {
            // For a header "serial=abc; Path=/", the text before ';' is "serial=abc" and the part
            // after '=' is "abc", so the stored value becomes "serial=abc". Any cookie name is
            // stored under the name serial in the same way.
            serialCookie = "serial=" + newCookie.split(";")[0].split("=")[1];
        }
        GiftManager.getInstance().setToken(token);
        UserManager.getInstance().fetchOwnedGifts();
        // Rebuilt on every successful activation, so a later activation can move all asset calls
        // to a new domain.
        dataApi = RetrofitFactory.createService(active.domain, CONNECT_TIMEOUT_MS,
                READ_TIMEOUT_MS, AssetApi.class);

        // notifyState reports to the emitter of the latest emptyResult subscription. This also
        // happens when activation is reached through isAvailable.
        notifyState();
        return STATUS_SUCCESS;
    }

    /**
     * Handles the index response to a request sent with the stored index Etag. A 304 counts as
     * success and leaves the stored index rows untouched, with no progress notification. Otherwise
     * it stores the new Etag, parses the body and replaces the cover, topics, sections, ranks and
     * find-game rows.
     */
    private int processIndex(Response<String> response) {
        DebugLog.logInfo(LOG_TAG, "processIndex: ***");
        if (response.code() == 304) return STATUS_SUCCESS; // 304 == Not Modified
        if(!response.isSuccessful()) return STATUS_FAILED;
        String newEtag = response.headers().get("Etag");
        saveEtag(STEP_INDEX, newEtag);

        LegacyBean.Index index;
        try {
            index = LegacyBean.Index.objectFromData(response.body());
        } catch (Exception e) {
            return 4;
        }

        // Top and bottom section ids go into one FindGame table, told apart by their type, so
        // getBoardWallArrays can split them again. Top entries are added first.
        List<LegacyBean.Index.FindGame> findGames = new ArrayList<>();
        for (int sectionId : index.findGameTopSections) {
            findGames.add(new LegacyBean.Index.FindGame(LegacyBean.Index.FindGame.TYPE_TOP, sectionId));
        }
        for (int sectionId : index.findGameBottomSections) {
            findGames.add(new LegacyBean.Index.FindGame(LegacyBean.Index.FindGame.TYPE_BOTTOM, sectionId));
        }

        // Each rank id becomes its own row. getRank later reads these rows and looks up each
        // section.
        List<LegacyBean.Index.Rank> ranks = new ArrayList<>();
        for (int sectionId : index.ranks) ranks.add(new LegacyBean.Index.Rank(sectionId));

        // update database
        database.clearTable(LegacyBean.Index.Cover.class);
        // All five tables are cleared before the new rows are written, so sections, ranks and
        // find-game entries missing from this index are removed. The cover is written as a single
        // object with replaceObject.
        database.clearTable(LegacyBean.Index.Topics.class);
        database.clearTable(LegacyBean.Index.Sections.class);
        database.clearTable(LegacyBean.Index.Rank.class);
        database.clearTable(LegacyBean.Index.FindGame.class);

        database.replaceObject(index.cover);
        database.saveList(index.topics);
        database.saveList(index.sections);
        database.saveList(ranks);
        database.saveList(findGames);
        notifyState();
        return STATUS_SUCCESS;
    }

    /**
     * Downloads the mapped table, a packed array of 16-byte records with four ids each, and
     * compares each record with the stored one to find which ids need new titles, thumbnails or
     * metadata. Returns 3 on 304, and STATUS_FAILED with no response or on an HTTP error. Returns
     * 4 when the body can't be read or its length isn't a multiple of 16. Otherwise it returns
     * STATUS_SUCCESS, also when the body is null.
     */
    private int processMapped(Result<ResponseBody> result) {
        DebugLog.logInfo(LOG_TAG, "processMapped: ***");

        Response<ResponseBody> response = result.response();
        // A Result without a response comes from a network failure; here it counts as a failed
        // request.
        if(response == null) return STATUS_FAILED;
        if(response.code() == 304) return 3; // 304 == Not Modified
        if(!response.isSuccessful()) return STATUS_FAILED;

        ResponseBody body = response.body();
        // A missing body counts as success with nothing changed and sends no progress
        // notification.
        if(body == null) return STATUS_SUCCESS;

        byte[] buf;
        long bufLen = 0;
        try {
            buf = body.bytes();
            bufLen = buf.length;
        } catch (IOException e) {
            e.printStackTrace();
            return 4;
        }

        // Each record takes exactly 16 bytes. A 32-byte body gives two records, while a 40-byte
        // body leaves 8 bytes over and is rejected.
        if(bufLen % 16 != 0) {
            DebugLog.logWarn(LOG_TAG, "invalid mapped data");
            return 4;
        }

        String newEtag = response.headers().get("Etag");
        // The Etag is kept in memory only. startSync's finish branch saves it together with
        // mappedList.
        mappedEtag = newEtag;
        // load mapped relations to memory
        List<LegacyBean.Mapped> oldList = database.loadAll(LegacyBean.Mapped.class);
        // Stored records are keyed by their id, the same key used for the lookup below. If two
        // stored records share an id, the one loaded last wins.
        Map<Long, LegacyBean.Mapped> oldMap = new HashMap<>();
        for (LegacyBean.Mapped mapped : oldList) oldMap.put(mapped.id, mapped);

        // parse buffer into mapped list, 16 bytes (four ids) per record
        mappedList.clear();
        // mappedList is cleared just before this so it holds only this download. count is the byte
        // offset of the current record.
        int count = 0;
        long idBuf[] = new long[4];
        // Each pass reads one record. For the record at offset 16, the four ids come from bytes
        // 16-19, 20-23, 24-27 and 28-31, each converted by FormatUtil.bytesToLong.
        while(count < bufLen) {
            for(int i=0; i<4; ++i) {
                int offset = count + 4 * i;
                idBuf[i] = FormatUtil.bytesToLong(Arrays.copyOfRange(buf, offset, offset + 4));
            }
            count += 16;

            LegacyBean.Mapped mapped = new LegacyBean.Mapped(idBuf[0], idBuf[1], idBuf[2], idBuf[3]);
            mappedList.add(mapped);

            // A record not in the stored table needs all three kinds of data. A known record only
            // needs the kinds whose latest value grew. For example, stored latestThumb 5 and new
            // latestThumb 7 add the id to changedThumbIds only, while equal or smaller values add
            // nothing.
            LegacyBean.Mapped oldRelation = oldMap.get(idBuf[0]);
            if(oldRelation == null) {
                // item id not existing
                changedTitleIds.add(mapped.id);
                changedThumbIds.add(mapped.id);
                changedMetadataIds.add(mapped.id);
            } else {
                // data changed
                if(oldRelation.latestTitle < mapped.latestTitle) changedTitleIds.add(mapped.id);
                if(oldRelation.latestThumb < mapped.latestThumb) changedThumbIds.add(mapped.id);
                if(oldRelation.latestMetadata < mapped.latestMetadata) changedMetadataIds.add(mapped.id);
            }
        }

        notifyState();
        return STATUS_SUCCESS;
    }

    /**
     * Parses the title batch, one "id||title" entry per CRLF-separated line, and saves the rows.
     * For example, "12||Alpha\r\n13||Beta" gives rows 12 and 13. A line without "||", a
     * non-numeric id or a null body aborts the whole batch with 4, and nothing is saved.
     */
    private int processTitles(Response<String> response) {
        DebugLog.logInfo(LOG_TAG, "processTitle: ***");
        if(!response.isSuccessful()) return STATUS_FAILED;

        List<LegacyBean.Titlex> titlex = new ArrayList<>();
        try {
            String csv = response.body();
            for (String line : csv.split("\r\n")) {
                String[] args = line.split("\\|\\|");
                LegacyBean.Titlex item = new LegacyBean.Titlex();
                item.id = Integer.valueOf(args[0]);
                item.title = args[1];
                titlex.add(item);
            }
        } catch (Exception e) {
            return 4;
        }
        // Unlike processIndex, no table is cleared before these rows are saved.
        database.saveList(titlex);
        notifyState();
        return STATUS_SUCCESS;
    }

    /**
     * Same line format as processTitles, but the second field is the thumbnail URL. For example,
     * the line "7||u" gives id 7 with url "u". Any malformed line aborts the batch with 4.
     */
    private int processThumbs(Response<String> response) {
        DebugLog.logInfo(LOG_TAG, "processThumb: ***");
        if(!response.isSuccessful()) return STATUS_FAILED;

        List<LegacyBean.Thumbx> thumbx = new ArrayList<>();
        try {
            String csv = response.body();
            for (String line : csv.split("\r\n")) {
                String[] args = line.split("\\|\\|");
                LegacyBean.Thumbx item = new LegacyBean.Thumbx();
                item.id = Integer.valueOf(args[0]);
                item.url = args[1];
                thumbx.add(item);
            }
        } catch (Exception e) {
            return 4;
        }
        database.saveList(thumbx);
        notifyState();
        return STATUS_SUCCESS;
    }

    /**
     * Splits the metadata body on CR LF byte pairs and sorts each record by the one-letter subtype
     * in its second field: item, category, album or picture. For each record it also adds a
     * MetadataType row that maps the first field's id to that type. Returns STATUS_FAILED with no
     * response or on an HTTP error, 4 when reading or any parse throws, and otherwise saves all
     * five lists.
     */
    private int processMetadata(Result<ResponseBody> result) {
        DebugLog.logInfo(LOG_TAG, "processMetadata: ***");

        Response<ResponseBody> response = result.response();
        if(response == null || !response.isSuccessful()) return STATUS_FAILED;

        List<LegacyBean.MetadataType> types = new ArrayList<>();
        List<LegacyBean.ItemMetadata> items = new ArrayList<>();
        List<LegacyBean.CategoryMetadata> categories = new ArrayList<>();
        List<LegacyBean.AlbumMetadata> albums = new ArrayList<>();
        List<LegacyBean.PictureMetadata> pictures = new ArrayList<>();

        ResponseBody body = response.body();
        byte[] buf;
        try {
            buf = body.bytes();
        } catch (IOException e) {
            e.printStackTrace();
            return 4;
        }

        try {
            // The separator is the byte pair CR LF, the same line break the title and thumbnail
            // batches are split on.
            byte[] sep = new byte[2];
            sep[0] = 0x0D;
            sep[1] = 0x0A;
            List<byte[]> records = FormatUtil.splitBytes(sep, buf);
            for (byte[] record : records) {
                // new String(byte[]) decodes with the platform default charset. Item and picture
                // parsers get this decoded line, while category and album parsers get the raw
                // record bytes.
                String line = new String(record);
                String[] fields = line.split("\\|\\|");
                // Records with fewer than two fields, such as an empty trailing record, are
                // skipped and get no type row.
                if(fields.length < 2) continue; // avoid null line

                // parse line into record
                int entryType;
                // For example, a record "42||c||..." adds a category entry and the type row (42,
                // category). An unknown subtype logs a warning and skips the record, also without
                // a type row.
                switch (fields[1]) {
                    case "i":
                        entryType = LegacyBean.MetadataType.METADATA_TYPE_ITEM;
                        items.add(LegacyBean.ItemMetadata.createFrom(line));
                        break;
                    case "c":
                        entryType = LegacyBean.MetadataType.METADATA_TYPE_CATEGORY;
                        categories.add(LegacyBean.CategoryMetadata.createFrom(record));
                        break;
                    case "a":
                        entryType = LegacyBean.MetadataType.METADATA_TYPE_ALBUM;
                        albums.add(LegacyBean.AlbumMetadata.createFrom(record));
                        break;
                    case "p":
                        entryType = LegacyBean.MetadataType.METADATA_TYPE_PICTURE;
                        pictures.add(LegacyBean.PictureMetadata.createFrom(line));
                        break;
                    default:
                        Log.w(LOG_TAG, "processMetadata(): unknown subtype " + fields[1]);
                        continue;
                }
                // An exception here, such as a non-numeric id, or in any createFrom call abandons
                // the whole batch, so none of the lists is saved.
                types.add(new LegacyBean.MetadataType(Integer.valueOf(fields[0]), entryType));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 4;
        }

        // write records to database
        database.saveList(types);
        database.saveList(items);
        database.saveList(categories);
        database.saveList(albums);
        database.saveList(pictures);
        notifyState();
        return STATUS_SUCCESS;
    }

    /**
     * Maps a wall style code to a board kind: below 100 gives recommend boards (1), 200 to 299
     * gives post boards (2), 300 to 399 gives topic boards (3), and any other value gives -1. For
     * example, style 6 gives 1, 250 gives 2, and 150 or 400 give -1.
     */
    private int classifyStyle(int style) {
        if(style < 100) return 1;
        else if(style >= 200 && style < 300) return 2;
        else if(style >= 300 && style < 400) return 3;
        else return -1;
    }

    /**
     * Builds a wall for a stored section, with boards chosen by classifyStyle. Returns null when
     * the section id isn't in the database, and a wall with no boards when the style maps to -1.
     * The wall keeps the original style, not the classified kind.
     */
    private FrontBean.BoardWall buildBoardWall(int sectionId, int style) {
        LegacyBean.Index.Sections sections = getSections(sectionId);
        if(sections == null) return null;

        List<FrontBean.Board> boards = new ArrayList<>();
        switch (classifyStyle(style)) {
            case 1:
                boards.addAll(buildRecommendBoards(sections));
                break;
            case 2:
                boards.addAll(buildPostBoards(sections));
                break;
            case 3:
                boards.addAll(buildTopicBoards(sections));
                break;
            // Unclassified styles keep an empty board list instead of failing.
            default:
        }
        return new FrontBean.BoardWall(sectionId, sections.iconlight, style, sections.title, boards);
    }

    /**
     * Looks up each recommend entry through getBoard and lays the section's own text and poster
     * over it. Non-empty words replace both the major text and the title, and a non-empty poster
     * replaces the image. words2 always replaces the minor text, even when empty. Entries that
     * getBoard can't resolve are logged and skipped.
     */
    private List<FrontBean.Board> buildRecommendBoards(LegacyBean.Index.Sections sections) {
        List<FrontBean.Board> boards = new ArrayList<>();
        if(sections.recommends == null) return boards;

        for (LegacyBean.Index.Sections.Recommend recommend : sections.recommends) {
            FrontBean.Board board = getBoard(recommend.id);
            if(board == null) {
                DebugLog.logWarn(LOG_TAG, "Failed to get board " + recommend.id);
                continue;
            }

            if(!TextUtils.isEmpty(recommend.words)) board.majorText = recommend.words;
            board.minorText = recommend.words2;
            if(!TextUtils.isEmpty(recommend.poster)) board.imageUrl = recommend.poster;
            if(!TextUtils.isEmpty(recommend.words)) board.title = recommend.words; // use updated words as board-title
            boards.add(board);
        }
        return boards;
    }

    /**
     * Post boards carry only the post id and its words. getBoardWalls later fills in their title
     * and addition from the community posts.
     */
    private List<FrontBean.Board> buildPostBoards(LegacyBean.Index.Sections sections) {
        List<FrontBean.Board> boards = new ArrayList<>();
        if(sections.posts == null) return boards;

        for (LegacyBean.Index.Sections.Post post : sections.posts) {
            FrontBean.PostBoard board = new FrontBean.PostBoard(post.id, "", "", post.words, "");
            boards.add(board);
        }
        return boards;
    }

    /**
     * Topic boards take their id, name and icon directly from the section entry, with no database
     * lookup.
     */
    private List<FrontBean.Board> buildTopicBoards(LegacyBean.Index.Sections sections) {
        List<FrontBean.Board> boards = new ArrayList<>();
        if(sections.topics == null) return boards;

        for (LegacyBean.Index.Sections.Topic topic : sections.topics) {
            FrontBean.PostTopicBoard board = new FrontBean.PostTopicBoard(topic.id, topic.name, topic.icon, "", "");
            boards.add(board);
        }
        return boards;
    }

    /**
     * Increments requestCount and sends it in a Triple with the fixed value 6 and an empty string.
     * Activation resets the count, so the first value of a sync is 1, and each later step that
     * stores data adds one.
     */
    private void notifyState() {
        requestCount++;
        emitter.onNext(new Triple(requestCount, 6, ""));
    }

    /**
     * commit writes synchronously on the calling thread, which here is an io thread. Android
     * treats a null value as a removal, so a missing Etag header removes the key and getEtag
     * returns the empty default.
     */
    private void saveEtag(int step, String etag) {
        SharedPreferences spf = ContextHolder.appContext.getSharedPreferences(PREFS_NAME, 0);
        spf.edit().putString("etag_" + step, etag).commit();
    }

    /**
     * Returns an empty string when no Etag is stored, which is what the first sync sends.
     */
    private String getEtag(int step) {
        SharedPreferences spf = ContextHolder.appContext.getSharedPreferences(PREFS_NAME, 0);
        return spf.getString("etag_" + step, "");
    }

    /**
     * Runs a connectivity probe against a fixed external URL only when errorCode is still 0, for
     * example when no HTTP status was recorded. errorType then becomes 1 if the probe succeeds and
     * 10 if not, with the probe's status code. The error reaches the sync stream as a
     * FormattedException only while ready is false; after a finished sync it is only logged.
     */
    private void handleError(Throwable t) {
        final NetUtil.HttpResult result;
        if(errorCode == 0) {
            result = NetUtil.fetchUrl("http://www.baidu.com");
            errorType = result.success? 1 : 10;
            errorCode = result.statusCode;
        }

        DebugLog.logError(LOG_TAG, "onError: " + t.getMessage());
        if(!isSupported())
            emitter.onError(new FormattedException(stage, errorType, errorCode));
    }

    /**
     * Synchronized lazy singleton. The first call runs the constructor, which opens the database,
     * on the calling thread.
     */
    public synchronized static DataRepository getInstance() {
        if(instance == null)
            instance = new DataRepository();
        return instance;
    }

    /**
     * Creates the shared subscriber and starts the chain with the activation request. Each step's
     * map function starts the next step, so the chain goes on over io threads, while each
     * request's own stream ends after one value. Only the value 1 ends the sync: the subscriber
     * then saves the mapped Etag and list, completes the emitter and sets ready.
     */
    private void startSync() {
        DebugLog.logInfo(LOG_TAG, "start***");
        subscriber = new Observer<Integer>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer o) {
                // The mapped list and its Etag are persisted only here. A sync that stops early
                // leaves the previous mapped table and Etag, so the next sync compares against the
                // old state again.
                if(o == 1) { // sync finished
                    saveEtag(STEP_MAPPED, mappedEtag);
                    database.saveList(mappedList);
                    emitter.onComplete(); // notify sync done
                    ready = true;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures from every step arrive here once that step's retries are used up.
                DataRepository.this.handleError(e);
            }
        };
        
        // Each step resets the error fields, so a failure reports only the current step's status
        // and code.
        stage = 20;
        errorType = errorCode = 0;
        // retry(2) below resubscribes after a thrown error, so activation is tried up to three
        // times before onError reaches the subscriber. The same holds for every later step.
        frontApi.activate(DeviceUtils.getDeviceId(), DeviceUtils.getDeviceModel(), AppUtils.getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<String>, Integer>() {
                    @Override
                    public Integer apply(@NonNull Response<String> stringResponse) throws Exception {
                        // Reset inside the map rather than in startSync, so a retried activation
                        // starts the progress count again at 1.
                        requestCount = 0;
                        int status = processActive(stringResponse);
                        recordError(status, stringResponse.code());
                        // Status 3 is accepted next to STATUS_SUCCESS in every step, though only
                        // processMapped returns it.
                        if(status == STATUS_SUCCESS || status == 3) {
                            upgradeDone = false;
                            // The upgrade check uses the current activity. Only its onFinished
                            // callback sets upgradeDone, which the loop below waits for;
                            // onFinishedWithInstall closes the current activity instead.
                            new Upgrader().check(PageNavigator.getCurrentActivity(), new Upgrader.Callback() {
                                @Override
                                public void onFinished() {
                                    DataRepository.this.upgradeDone = true;
                                }

                                @Override
                                public void onFinishedWithInstall() {
                                    PageNavigator.finishCurrentActivity();
                                }
                            });
                            // wait until the upgrade check is finished
                            while(!upgradeDone) {
                                // Polls every 500 ms on the io thread running this map, so the
                                // index step starts only after the upgrade check has finished.
                                Thread.sleep(500);
                            }
                            // Started from inside this map so that it subscribes only after
                            // activation has set the token, the cookie and dataApi.
                            syncIndex();
                            return STATUS_SUCCESS;
                        } else
                            throw new Exception("Failed to access: active");
                    }
                })
                .retry(2)
                .subscribe(subscriber);
    }

    /**
     * Requests the index with the stored index Etag, serial cookie, token and channel. A
     * successful or 304 response goes on with syncMapped. Any other result throws, so retry(2)
     * repeats the request before the subscriber's onError runs.
     */
    private void syncIndex() {
        stage = 22;
        errorType = errorCode = 0;
        dataApi.getIndexedAssets(this.serialCookie, getEtag(STEP_INDEX),
                token, AppUtils.getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<String>, Integer>() {
                    @Override
                    public Integer apply(Response<String> stringResponse) throws Exception {
                        int status = processIndex(stringResponse);
                        recordError(status, stringResponse.code());
                        if(status == STATUS_SUCCESS || status == 3) {
                            syncMapped();
                            return STATUS_SUCCESS;
                        } else
                            throw new Exception("Failed to access: index");
                    }
                })
                .retry(2)
                .subscribe(subscriber);
    }

    /**
     * The stored mapped Etag is loaded into mappedEtag before the request. When the server answers
     * 304, the finish step then saves that same value back.
     */
    private void syncMapped() {
        stage = 23;
        errorType = errorCode = 0;
        mappedEtag = getEtag(STEP_MAPPED);
        dataApi.getMappedAssets(mappedEtag, serialCookie, token)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Result<ResponseBody>, Integer>() {
                    @Override
                    public Integer apply(Result<ResponseBody> result) throws Exception {
                        int status = processMapped(result);
                        // A network failure without a response is recorded as type 2 with code 0.
                        // Because errorCode is still 0, handleError then probes connectivity and
                        // overwrites both fields.
                        recordError(status, result.response() == null ? 0 : result.response().code());

                        if(status == STATUS_SUCCESS || status == 3) {
                            // Returning STATUS_FAILED here passes the value 1, which the
                            // subscriber takes as the end of the sync.
                            notModified = status == 3;
                            if(notModified) return STATUS_FAILED; // nothing changed, sync finished

                            // The next step is the first non-empty list in the order titles,
                            // thumbnails, metadata. For example, with only thumbnails changed,
                            // syncThumbs runs and the title step is skipped.
                            if(!changedTitleIds.isEmpty())
                                syncTitles();
                            else if(!changedThumbIds.isEmpty())
                                syncThumbs();
                            else if(!changedMetadataIds.isEmpty())
                                syncMetadata();
                            else
                                return STATUS_FAILED; // no mapped item updated, sync finished
                            return STATUS_SUCCESS;
                        } else
                            throw new Exception("Failed to access: mapped");
                    }
                })
                .retry(2)
                .subscribe(subscriber);
    }

    /**
     * Packs changedTitleIds with NetUtil.longListToBytes, uploads them as a multipart part named
     * "dat", and stores the titles that come back. It then goes on with thumbnails, or else
     * metadata, or else ends the sync with the value 1.
     */
    private void syncTitles() {
        stage = 24;
        errorType = errorCode = 0;

        // In test mode the list is replaced by ids 100 and 200 before packing.
        if(testMode) {
            changedTitleIds.clear();
            changedTitleIds.add(100L);
            changedTitleIds.add(200L);
        }

        byte[] idListBuf = NetUtil.longListToBytes(changedTitleIds);
        MultipartBody.Part part = MultipartBody.Part.createFormData("dat", "null",
                RequestBody.create(MediaType.parse("application/octet-stream"), idListBuf));

        dataApi.uploadTitle(serialCookie, token, part)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<String>, Integer>() {
                    @Override
                    public Integer apply(Response<String> stringResponse) throws Exception {
                        if(notModified) return STATUS_FAILED; // sync finished

                        int status = processTitles(stringResponse);
                        recordError(status, stringResponse.code());

                        if(status == STATUS_SUCCESS || status == 3) {
                            // For example, with no thumbnails and some metadata changed,
                            // syncMetadata runs next. With both lists empty, the value 1 ends the
                            // sync.
                            if(changedThumbIds.isEmpty()) {
                                if(changedMetadataIds.isEmpty()) return STATUS_FAILED;
                                else syncMetadata();
                            } else
                                syncThumbs();
                            return STATUS_SUCCESS;
                        } else
                            throw new Exception("Failed to access: mapped");
                    }
                })
                .retry(2)
                .subscribe(subscriber);
    }

    /**
     * Uploads changedThumbIds in the same way as syncTitles and stores the returned URLs. Metadata
     * follows only when changedMetadataIds is not empty; otherwise the sync ends with the value 1.
     */
    private void syncThumbs() {
        stage = 25;
        errorType = errorCode = 0;

        if(testMode) {
            changedThumbIds.clear();
            changedThumbIds.add(100L);
            changedThumbIds.add(200L);
        }

        byte[] idListBuf = NetUtil.longListToBytes(changedThumbIds);
        MultipartBody.Part part = MultipartBody.Part.createFormData("dat", "null",
                RequestBody.create(MediaType.parse("application/octet-stream"), idListBuf));
        dataApi.uploadThumb(serialCookie, token, part)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Response<String>, Integer>() {
                    @Override
                    public Integer apply(Response<String> stringResponse) throws Exception {
                        if(notModified) return STATUS_FAILED; // sync finished

                        int status = processThumbs(stringResponse);
                        recordError(status, stringResponse.code());

                        if(status == STATUS_SUCCESS || status == 3) {
                            if(changedMetadataIds.isEmpty()) return STATUS_FAILED;
                            else syncMetadata();
                            return STATUS_SUCCESS;
                        } else
                            throw new Exception("Failed to access: thumbs");
                    }
                })
                .retry(2)
                .subscribe(subscriber);
    }

    /**
     * Last step: uploads changedMetadataIds without the serial cookie, stores the parsed metadata
     * and returns 1. That value makes the subscriber save the mapped table and complete the
     * stream.
     */
    private void syncMetadata() {
        stage = 26;
        errorType = errorCode = 0;

        if(testMode) {
            changedMetadataIds.clear();
            changedMetadataIds.add(100L);
            changedMetadataIds.add(200L);
        }

        byte[] idListBuf = NetUtil.longListToBytes(changedMetadataIds);
        MultipartBody.Part part = MultipartBody.Part.createFormData("dat", "null",
                RequestBody.create(MediaType.parse("application/octet-stream"), idListBuf));
        dataApi.uploadMetadata(token, part)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Result<ResponseBody>, Integer>() {
                    @Override
                    public Integer apply(Result<ResponseBody> result) throws Exception {
                        // Returns 1 here too, so an unchanged mapped table still ends in
                        // completion rather than an error.
                        if(notModified) {
                            DebugLog.logInfo(LOG_TAG, "complete with no changed");
                            return 1;
                        }
                        int status = processMetadata(result);
                        recordError(status, result.response() == null ? 0 : result.response().code());

                        if(status == STATUS_SUCCESS || status == 3) {
                            DebugLog.logInfo(LOG_TAG, "complete");
                            return 1;
                        } else
                            throw new Exception("Failed to access: metadata");
                    }
                })
                .retry(2)
                .subscribe(subscriber);
    }

    /**
     * Turns a process status into error fields: STATUS_FAILED gives errorType 2 and status 4 gives
     * errorType 3, both with the HTTP code. Success and status 3 leave the fields as the step
     * reset them. For example, a 500 response to the index sets type 2 and code 500, so
     * handleError skips its probe.
     */
    private void recordError(int status, int code) {
        if (status == STATUS_FAILED) {
            errorType = 2;
            errorCode = code;
        }
        if (status == 4) {
            errorType = 3;
            errorCode = code;
        }
    }

    /**
     * Guards the asset API calls. When activation has never succeeded, dataApi is null and the app
     * is closed through App.exitApp, using the current activity's Application.
     */
    private void ensureApi() {
        if(dataApi != null) return;
        App app = (App)(PageNavigator.getCurrentActivity().getApplication());
        app.exitApp();
    }

    /**
     * Reports whether a sync has finished in this process. Nothing sets it back to false.
     */
    @Override
    public boolean isSupported() {
        return ready;
    }

    /**
     * Runs activation alone, outside the sync chain, and delivers the result on the main thread.
     * It emits true on success; otherwise it throws a FormattedException with stage 20 and the
     * recorded error, up to three attempts with retry(2). Like a sync, it updates the token, the
     * cookie and dataApi, but it never starts the index step.
     */
    @Override
    public Observable<Boolean> isAvailable() {
        stage = 20;
        return frontApi.activate(DeviceUtils.getDeviceId(), DeviceUtils.getDeviceModel(), AppUtils.getChannel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Response<String> stringResponse) throws Exception {
                        int status = processActive(stringResponse);
                        recordError(status, stringResponse.code());

                        if(status == STATUS_SUCCESS || status == 3)
                            return true;
                        else
                            throw new FormattedException(stage, errorType, errorCode);
                    }
                }).retry(2);
    }

    @Override
    public Observable<Triple> emptyResult() {
        Observable<Triple> obs = Observable.create(new ObservableOnSubscribe<Triple>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter e) throws Exception {
                emitter = e;
                startSync();
            }
        });
        return obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a thumb vote on a reply, using the token from UserManager rather than the activation
     * token, and maps a successful body to a BaseResponse. An HTTP error becomes an exception that
     * carries the status code.
     */
    @Override
    public Observable<FrontBean.BaseResponse> likeComment(int postId, int replyId, int thumb) {
        ensureApi();
        return dataApi.voteReplyThumb(postId, replyId, UserManager.getInstance().getToken(), thumb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(@NonNull Response<String> stringResponse) throws Exception {
                        if(stringResponse.isSuccessful())
                            return FrontBean.BaseResponse.objectFromData(stringResponse.body());
                        else
                            throw new Exception("Failed to access [favor reply] api: " + stringResponse.code());
                    }
                });
    }

    /**
     * Follows the same pattern as likeComment, but votes on a comment id with the given value.
     */
    @Override
    public Observable<FrontBean.BaseResponse> mockBaseResponse(int commentId, int value) {
        ensureApi();
        return dataApi.voteComment(commentId, UserManager.getInstance().getToken(), value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.BaseResponse>() {
                    @Override
                    public FrontBean.BaseResponse apply(@NonNull Response<String> stringResponse) throws Exception {
                        if(stringResponse.isSuccessful())
                            return FrontBean.BaseResponse.objectFromData(stringResponse.body());
                        else
                            throw new Exception("Failed to access [favor comment] api: " + stringResponse.code());
                    }
                });
    }

    /**
     * Asks the asset API for upgrade info for this device model, device id, version code, channel
     * and namespace, and sends the serial cookie. A successful body is parsed into UpgradeInfo on
     * the io thread.
     */
    @Override
    public Observable<LegacyBean.UpgradeInfo> getUpgradeInfo(String namespace) {
        ensureApi();
        return dataApi.checkUpgrade(this.serialCookie, DeviceUtils.getDeviceModel(),
                    DeviceUtils.getDeviceId(), AppUtils.getVersionCode(), AppUtils.getChannel(), namespace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, LegacyBean.UpgradeInfo>() {
                    @Override
                    public LegacyBean.UpgradeInfo apply(@NonNull Response<String> stringResponse) throws Exception {
                        if(stringResponse.isSuccessful())
                            return LegacyBean.UpgradeInfo.objectFromData(stringResponse.body());
                        else
                            throw new Exception("Failed to access [upgrade check] api: " + stringResponse.code());
                    }
                });
    }

    /**
     * Fails at two levels. An HTTP error throws a plain exception with the code, and a parsed
     * response with a non-zero error field throws NetworkException with the server's message.
     * Otherwise only the data part is returned.
     */
    @Override
    public Observable<FrontBean.CommentDetail> getCommentDetail(int id,
                                                       int replyId, int page) {
        ensureApi();
        return dataApi.getReplies(id, replyId, page, UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.CommentDetail>() {
                    @Override
                    public FrontBean.CommentDetail apply(@NonNull Response<String> response) throws Exception {
                        if(response.isSuccessful()) {
                            FrontBean.CommentDetailResponse detail = FrontBean.CommentDetailResponse.objectFromData(response.body());
                            if(detail.error != 0)
                                throw new NetworkException(detail.message);
                            return detail.data;
                        } else
                            throw new Exception("Failed to access [comment detail] api: " + response.code());
                    }
                });
    }

    /**
     * Makes the same error checks as getCommentDetail but returns the whole parsed response.
     */
    @Override
    public Observable<FrontBean.GetCommentsResponse> getComments(int postId, int amount, int page, int limit) {
        ensureApi();
        return dataApi.getComments(postId, amount, page, limit, UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.GetCommentsResponse>() {
                    @Override
                    public FrontBean.GetCommentsResponse apply(@NonNull Response<String> response) throws Exception {
                        if(response.isSuccessful()) {
                            FrontBean.GetCommentsResponse gc = FrontBean.GetCommentsResponse.objectFromData(response.body());
                            if(gc.error != 0)
                                throw new NetworkException(gc.message);
                            return gc;
                        } else
                            throw new Exception("Failed to access [comment] api: " + response.code());
                    }
                });
    }

    /**
     * Every failure becomes a NetworkException with a code: the server's error code and message
     * when the server reports one, or else the HTTP status with a localized failure string.
     */
    @Override
    public Observable<FrontBean.PostCommentResponse> postComment(int id, int parentId, String content) {
        ensureApi();
        return dataApi.postComment(id, UserManager.getInstance().getToken(), parentId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.PostCommentResponse>() {
                    @Override
                    public FrontBean.PostCommentResponse apply(@NonNull Response<String> response) throws Exception {
                        if(response.isSuccessful()) {
                            FrontBean.PostCommentResponse pr = FrontBean.PostCommentResponse.objectFromData(response.body());
                            if(pr.error != 0)
                                throw new NetworkException(pr.error, pr.message);
                            return pr;
                        } else
                            throw new NetworkException(response.code(), ResUtils.getString(R.string.error_comment_fail));
                    }
                });
    }

    /**
     * Handles errors like postComment, with the reply failure string for HTTP errors.
     */
    @Override
    public Observable<FrontBean.PostReplyResponse> postReply(int id, String content, int replyToId) {
        ensureApi();
        return dataApi.postReply(id, UserManager.getInstance().getToken(), content, replyToId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.PostReplyResponse>() {
                    @Override
                    public FrontBean.PostReplyResponse apply(@NonNull Response<String> response) throws Exception {
                        if(response.isSuccessful()) {
                            FrontBean.PostReplyResponse pr = FrontBean.PostReplyResponse.objectFromData(response.body());
                            if(pr.error != 0)
                                throw new NetworkException(pr.error, pr.message);
                            return pr;
                        } else
                            throw new NetworkException(response.code(), ResUtils.getString(R.string.error_reply_fail));
                    }
                });
    }

    /**
     * Fetches one item with the activation token and converts it to an App. This lookup doesn't
     * need the item in the local database.
     */
    @Override
    public Observable<FrontBean.App> getApp(int id) {
        ensureApi();
        return dataApi.getResourceItem(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, FrontBean.App>() {
                    @Override
                    public FrontBean.App apply(@NonNull Response<String> stringResponse) throws Exception {
                        if(stringResponse.isSuccessful())
                            return FrontBean.App.from(LegacyBean.Item.objectFromData(stringResponse.body()));
                        else
                            throw new Exception("Fail to access item id");
                    }
                });
    }

    /**
     * Finds stored metadata by package name and builds the App from the first match. Returns null
     * when nothing matches, or when makeAppWithTitle finds no title or thumbnail for that id.
     */
    @Override
    public FrontBean.App findAppByName(String packageName) {
        List<LegacyBean.ItemMetadata> metadatas = database.queryListByString(LegacyBean.ItemMetadata.class,
                "packageName", packageName);
        if(metadatas == null || metadatas.size() == 0) return null;
        return makeAppWithTitle(metadatas.get(0).id);
    }

    /**
     * Batch form of findAppByName. It loads the matching metadata, then all titles and all
     * thumbnails for those ids with one query each, and builds an App only for ids that have all
     * three rows. Apps not installed on the device are left out, and the installed package's
     * version replaces the stored one.
     */
    @Override
    public List<FrontBean.App> findAppsByNames(List<String> packageNames) {
        List<FrontBean.App> apps = new ArrayList<>();
        Map<Integer, LegacyBean.Titlex> titles = new HashMap<>();
        Map<Integer, LegacyBean.Thumbx> thumbs = new HashMap<>();
        Map<Integer, LegacyBean.ItemMetadata> metadata = new HashMap<>();
        Map<Integer, String> localPackageNames = new HashMap<>();

        // Ids come from this metadata query, so names without metadata are skipped, and a name
        // matching several metadata rows yields several apps.
        List<LegacyBean.ItemMetadata> metadatas = database.queryListByNames(LegacyBean.ItemMetadata.class,
                "packageName", packageNames);
        List<Integer> appIds = new ArrayList<>();
        for (LegacyBean.ItemMetadata item : metadatas) {
            appIds.add(item.id); //collect target ids

            metadata.put(item.id, item);
            localPackageNames.put(item.id, item.packageName);
        }

        List<LegacyBean.Titlex> res_title = database.queryListByValues(LegacyBean.Titlex.class, "id", appIds);
        for (LegacyBean.Titlex item : res_title) {
            titles.put(item.id, item);
        }

        List<LegacyBean.Thumbx> res_thumb = database.queryListByValues(LegacyBean.Thumbx.class, "id", appIds);
        for (LegacyBean.Thumbx item : res_thumb) {
            thumbs.put(item.id, item);
        }

        // make Apps
        for (int appId : appIds) {
            LegacyBean.ItemMetadata meta = metadata.get(appId);
            LegacyBean.Titlex title = titles.get(appId);
            LegacyBean.Thumbx thumb = thumbs.get(appId);
            // An id missing any of the three rows is skipped rather than returned half filled.
            if(meta == null || title == null || thumb == null) continue;

            final FrontBean.App app = new FrontBean.App();
            app.id = appId;
            app.packageName = meta.packageName;
            app.title = title.title;

            app.iconUrl = thumb.url;
            app.thumbUrl = thumb.url;

            app.author = "";
            app.versionName = meta.versionName;
            app.versionCode = meta.versionCode;
            app.date = meta.timestamp;
            // Tags are copied from the stored array before a fixed tag value is removed.
            // List.remove(Object) removes only the first equal entry.
            app.tags.addAll(Arrays.asList(meta.tags));
            app.tags.remove("手柄");

            app.supportGamepad = meta.gamepadSupport > 0;
            app.supportTouch = meta.touchSupport > 0;

            app.score = meta.score;
            app.userScores = new int[5]; // no rate info in database
            app.fileSize = meta.fileSize;
            app.downloadUrl = meta.downloadUrl;
            app.md5 = meta.md5;
            app.downloadCount = 0; // no downloads info in database
            app.screenshots = null;
            app.introduction = meta.instruction;
            app.notice = "";
            app.mRelatives = null;

            app.majorSlogan = meta.slogan;
            app.minorSlogan = "";
            String packageName = localPackageNames.get(appId);
            // only apps installed on the device are returned, with their local version
            PackageInfo info = AppUtils.getPackageInfo2(packageName);
            if(info != null) {
                // The SDK version is read from the package's manifest metadata and stays unset
                // when the key is missing. The cast expects an Integer value.
                if(info.applicationInfo.metaData != null) {
                    if(info.applicationInfo.metaData.get("PTSDK_VERSION") != null)
                    app.sdk_version = (int) info.applicationInfo.metaData.get("PTSDK_VERSION");
                }
                // The installed versionCode and versionName replace the stored values before the
                // app is added.
                app.versionCode = info.versionCode;
                app.versionName = info.versionName;
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * Builds an App from three stored rows that share one id: metadata, title and thumbnail.
     * Returns null when any of them is missing. The thumbnail URL serves as both icon and
     * thumbnail, user scores are five zeros, the download count is 0, and two fixed tag values are
     * removed from the copied tags.
     */
    @Override
    public FrontBean.App makeAppWithTitle(int appId) {
        final FrontBean.App app = new FrontBean.App();
        LegacyBean.ItemMetadata metadata = database.findById(LegacyBean.ItemMetadata.class, appId);
        LegacyBean.Titlex title = database.findById(LegacyBean.Titlex.class, appId);
        LegacyBean.Thumbx thumb = database.findById(LegacyBean.Thumbx.class, appId);
        if(metadata == null || title == null || thumb == null) return null;

        app.id = appId;
        app.packageName = metadata.packageName;
        app.title = title.title;

        app.iconUrl = thumb.url;
        app.thumbUrl = thumb.url;

        app.author = "";
        app.versionName = metadata.versionName;
        app.versionCode = metadata.versionCode;
        app.date = metadata.timestamp;
        app.tags.addAll(Arrays.asList(metadata.tags));
        app.tags.remove("手柄");
        app.tags.remove("遥控器");

        app.supportGamepad = metadata.gamepadSupport > 0;
        app.supportTouch = metadata.touchSupport > 0;

        app.score = metadata.score;
        app.userScores = new int[5]; // no rate info in database
        app.fileSize = metadata.fileSize;
        app.downloadUrl = metadata.downloadUrl;
        app.md5 = metadata.md5;
        app.downloadCount = 0; // no downloads info in database
        app.screenshots = null;
        app.introduction = metadata.instruction;
        app.notice = "";
        app.mRelatives = null;

        app.majorSlogan = metadata.slogan;
        app.minorSlogan = "";

        return app;
    }

    /**
     * Searches by category, turns each returned key into an int id and builds the App from the
     * database, so ids not yet synced are dropped. A null parse result or an empty app list throws
     * NetworkException with a fixed message. A key that isn't a number throws
     * NumberFormatException and fails the stream.
     */
    @Override
    public Observable<List<FrontBean.App>> getAppsByCategory(final String category) {
        ensureApi();
        return dataApi.search(token, AppUtils.getChannel(), category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, List<FrontBean.App>>() {
                    @Override
                    public List<FrontBean.App> apply(@NonNull Response<String> response) throws Exception {
                        if(response.isSuccessful()) {
                            LegacyBean.Search search = LegacyBean.Search.objectFromData(response.body());
                            if(search == null) throw new NetworkException("无结果");
                            List<FrontBean.App> apps = new ArrayList<>();
                            for (String key : search.objects) {
                                int id = Integer.valueOf(key);
                                FrontBean.App app = makeAppWithTitle(id);
                                AppDownloadHelper.bindDownloadTask(app);
                                if(app != null) apps.add(app);
                            }
                            if(apps.size() == 0) throw new NetworkException("无结果");
                            return apps;
                        } else
                            throw new Exception("Failed to access [search] api: " + response.code());
                    }
                });
    }

    /**
     * Reads all stored topics on an io thread and emits them once. The list reflects the last
     * index that was stored.
     */
    @Override
    public Observable<List<LegacyBean.Index.Topics>> getTopics() {
        Observable<List<LegacyBean.Index.Topics>> obs =
                Observable.create(new ObservableOnSubscribe<List<LegacyBean.Index.Topics>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<LegacyBean.Index.Topics>> emitter) throws Exception {
                List<LegacyBean.Index.Topics> topics = database.loadAll(LegacyBean.Index.Topics.class);
                emitter.onNext(topics);
                emitter.onComplete();
            }
        });
        return obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Works in three stages. First, the recommend response is turned into walls from stored
     * sections. Second, the board ids of the post-style walls are joined into one key for a
     * community posts query. Third, the returned posts fill in those boards' titles and additions.
     * walls and boards are created once per call and shared by all three stages.
     */
    @Override
    public Observable<List<FrontBean.BoardWall>> getBoardWalls() {
        ensureApi();
        List<FrontBean.BoardWall> walls = new ArrayList<>();
        List<FrontBean.Board> boards = new ArrayList<>();

        return dataApi.getRecommend(token)
                .subscribeOn(Schedulers.io())
                .map(new Function<Response<String>, List<FrontBean.BoardWall>>() {
                    @Override
                    public List<FrontBean.BoardWall> apply(@NonNull Response<String> stringResponse) throws Exception {
                        LegacyBean.HomeRecommend recommend = LegacyBean.HomeRecommend.objectFromData(stringResponse.body());
                        for (LegacyBean.HomeRecommend.Contents content : recommend.contents) {
                            FrontBean.BoardWall wall = buildBoardWall(content.section_id, content.style);
                            if(wall != null) {
                                wall.disableMore = content.disable_more;
                                wall.disableTitle = content.disable_section_title;
                                walls.add(wall);

                                // style 6: each further board gets its own wall without title
                                if(content.style == 6) {
                                    // For example, a style-6 wall with boards A, B and C stays in
                                    // the list with all three boards. It is followed by two walls
                                    // holding only B and only C, each with its title and more-link
                                    // turned off.
                                    for (int i = 1; i < wall.boards.size(); i++) {
                                        List<FrontBean.Board> _boards = new ArrayList<>();
                                        _boards.add(wall.boards.get(i));
                                        FrontBean.BoardWall _wall = new FrontBean.BoardWall(wall.id,
                                                wall.imageUrl, wall.style, wall.title, _boards);
                                        _wall.disableTitle = true;
                                        _wall.disableMore = true;
                                        walls.add(_wall);
                                    }
                                }
                            }
                        }
                        return walls;
                    }
                })
                .flatMap(new Function<List<FrontBean.BoardWall>, Observable<CommunityBean.PostsResponse>>() {
                    @Override
                    public Observable<CommunityBean.PostsResponse> apply(List<FrontBean.BoardWall> walls) throws Exception {
                        // For example, post walls with boards 5 and 9 build "5-9-", which is
                        // trimmed to "5-9". getPostsByKey is then called with that key and with
                        // boards.size(), here 2, as its last argument.
                        StringBuffer postKeys = new StringBuffer();
                        for (FrontBean.BoardWall wall : walls) {
                            if(classifyStyle(wall.style) != 2) continue;
                            boards.addAll(wall.boards);
                            for (FrontBean.Board wallItem : wall.boards) {
                                postKeys.append(wallItem.id);
                                postKeys.append("-");
                            }
                        }
                        // When there are no post walls, an empty PostsResponse keeps the chain
                        // going so the walls are still returned. Because boards is empty then, the
                        // last stage never reads its posts.
                        if(postKeys.length() == 0)
                            return Observable.just(new CommunityBean.PostsResponse());
                        String key = postKeys.substring(0, postKeys.length() - 1);
                        return CommunityModel.getInstance().getPostsByKey(key, 1, 1, boards.size());
                    }
                })
                .map(new Function<CommunityBean.PostsResponse, List<FrontBean.BoardWall>>() {
                    @Override
                    public List<FrontBean.BoardWall> apply(CommunityBean.PostsResponse response) throws Exception {
                        // Each board takes the first post whose id equals the board id. Boards
                        // with no matching post keep their existing title.
                        for (FrontBean.Board board : boards) {
                            for (CommunityBean.Post post : response.posts) {
                                if(post.post_id != board.id) continue;
                                board.title = post.title;
                                board.addition = post;
                                break;
                            }
                        }
                        return walls;
                    }
                });
    }

    /**
     * Builds walls from the gamepad-games response the same way as the first stage of
     * getBoardWalls, without the post lookup. The wall list is created anew for each response.
     */
    @Override
    public Observable<List<FrontBean.BoardWall>> getFeaturedWalls() {
        ensureApi();
        return dataApi.getGamepadGames(token)
                .subscribeOn(Schedulers.io())
                .map(new Function<Response<String>, List<FrontBean.BoardWall>>() {
                    @Override
                    public List<FrontBean.BoardWall> apply(@NonNull Response<String> stringResponse) throws Exception {
                        List<FrontBean.BoardWall> walls = new ArrayList<>();
                        LegacyBean.HomeRecommend recommend = LegacyBean.HomeRecommend.objectFromData(stringResponse.body());
                        for (LegacyBean.HomeRecommend.Contents content : recommend.contents) {
                            FrontBean.BoardWall wall = buildBoardWall(content.section_id, content.style);
                            if(wall != null) {
                                wall.disableMore = content.disable_more;
                                wall.disableTitle = content.disable_section_title;
                                walls.add(wall);

                                // style 6: each further board gets its own wall without title
                                if(content.style == 6) {
                                    for (int i = 1; i < wall.boards.size(); i++) {
                                        List<FrontBean.Board> boards = new ArrayList<>();
                                        boards.add(wall.boards.get(i));
                                        FrontBean.BoardWall _wall = new FrontBean.BoardWall(wall.id,
                                                wall.imageUrl, wall.style, wall.title, boards);
                                        _wall.disableTitle = true;
                                        _wall.disableMore = true;
                                        walls.add(_wall);
                                    }
                                }
                            }
                        }
                        return walls;
                    }
                });
    }

    @Override
    public Observable<LegacyBean.Hotword> getHotword() {
        ensureApi();
        // Parses a successful body into a Hotword and throws with the status code otherwise.
        return dataApi.getHotwords(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, LegacyBean.Hotword>() {
                    @Override
                    public LegacyBean.Hotword apply(@NonNull Response<String> response) throws Exception {
                        if(response.isSuccessful())
                            return LegacyBean.Hotword.objectFromData(response.body());
                        else
                            throw new Exception("Failed to access [hot word] api: " + response.code());
                    }
                });
    }

    /**
     * Rebuilds the find-game page from stored rows. Each FindGame becomes a wall with style 1, so
     * it gets recommend boards, and goes into array[0] for top entries and array[1] otherwise.
     * Rows whose section is missing are logged and skipped. A null row list fails the stream with
     * "No Data".
     */
    @Override
    public Observable<List<FrontBean.BoardWall>[]> getBoardWallArrays() {
        Observable<List<FrontBean.BoardWall>[]> obs = Observable.create(new ObservableOnSubscribe<List<FrontBean.BoardWall>[]>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<FrontBean.BoardWall>[]> emitter) throws Exception {
                List<LegacyBean.Index.FindGame> games = database.loadAll(LegacyBean.Index.FindGame.class);
                if(games == null) throw new Exception("No Data");
                List<FrontBean.BoardWall>[] array = new List[2];
                array[0] = new ArrayList<>();
                array[1] = new ArrayList<>();
                for (LegacyBean.Index.FindGame game : games) {
                    FrontBean.BoardWall wall = buildBoardWall(game.sectionId, 1);
                    if(wall == null) {
                        DebugLog.logWarn(LOG_TAG, "invalid section id in FindGame");
                        continue;
                    }

                    if(game.type == LegacyBean.Index.FindGame.TYPE_TOP)
                        array[0].add(wall);
                    else
                        array[1].add(wall);
                }
                emitter.onNext(array);
                emitter.onComplete();
            }
        });
        return obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds one rank page per stored rank whose section exists, titled with the section title and
     * listing its apps through getAppList. No schedulers are set here, so the database reads run
     * on the subscribing thread.
     */
    @Override
    public Observable<FrontBean.RankBean> getRank() {
        Observable<FrontBean.RankBean> obs = Observable.create(new ObservableOnSubscribe<FrontBean.RankBean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<FrontBean.RankBean> emitter) throws Exception {
                FrontBean.RankBean rankBean = new FrontBean.RankBean();
                List<LegacyBean.Index.Rank> ranks = database.loadAll(LegacyBean.Index.Rank.class);
                for (LegacyBean.Index.Rank rank : ranks) {
                    LegacyBean.Index.Sections sections = getSections(rank.sectionId);
                    if(sections == null) continue;
                    List<FrontBean.App> apps = getAppList(rank.sectionId);
                    if(apps == null) continue;
                    FrontBean.RankBean.Page page = new FrontBean.RankBean.Page();
                    page.title = sections.title;
                    page.apps = apps;
                    rankBean.pages.add(page);
                }
                emitter.onNext(rankBean);
                emitter.onComplete();
            }
        });
        return obs;
    }

    /**
     * Uses only the first section id from the tools response. That section's recommends become the
     * top entries and its item ids become apps, skipping ids with missing rows. The mapping runs
     * on io and results are observed on the main thread.
     */
    @Override
    public Observable<FrontBean.Tools> getTools() {
        ensureApi();
        return dataApi.getTools(token)
                .subscribeOn(Schedulers.io())
                .map(new Function<Response<String>, FrontBean.Tools>() {
                    @Override
                    public FrontBean.Tools apply(@NonNull Response<String> stringResponse) throws Exception {
                        LegacyBean.Tools tools = LegacyBean.Tools.objectFromData(stringResponse.body());
                        FrontBean.Tools toolsBean = new FrontBean.Tools();
                        LegacyBean.Index.Sections sections = getSections(tools.sectionIds.get(0));
                        toolsBean.mTop = new ArrayList<>();
                        toolsBean.mApps = new ArrayList<>();
                        for (LegacyBean.Index.Sections.Recommend recommend : sections.recommends) {
                            LegacyBean.Index.Topics topics = new LegacyBean.Index.Topics(recommend.poster, recommend.id, recommend.title);
                            toolsBean.mTop.add(topics);
                        }
                        for (int id : sections.iids) {
                            FrontBean.App app = makeAppWithTitle(id);
                            if(app != null) toolsBean.mApps.add(app);
                        }
                        return toolsBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    private LegacyBean.Index.Sections getSections(int id) {
        // Returns null when the last stored index did not include this section.
        return database.findById(LegacyBean.Index.Sections.class, id);
    }

    /**
     * Returns null for an unknown section; otherwise the section's apps in iids order, leaving out
     * ids that can't be built. An empty list means none of them could be built.
     */
    @Override
    public List<FrontBean.App> getAppList(int sectionId) {
        LegacyBean.Index.Sections sections = getSections(sectionId);
        if(sections == null) return null;

        List<FrontBean.App> apps = new ArrayList<>();
        for (int id : sections.iids) {
            FrontBean.App app = makeAppWithTitle(id);
            if(app != null) apps.add(app);
        }
        return apps;
    }

    @Override
    public Observable<List<FrontBean.App>> getTopApps() {
        return null;
    }

    /**
     * Builds an App for every stored item metadata row, which covers the whole synced catalogue.
     * Rows without a title or thumbnail are skipped. Returns null only if loadAll returns null.
     */
    @Override
    public List<FrontBean.App> getRecommendedApps() {
        List<LegacyBean.ItemMetadata> items = database.loadAll(LegacyBean.ItemMetadata.class);
        if(items == null) return null;

        List<FrontBean.App> apps = new ArrayList<>();
        for (LegacyBean.ItemMetadata item : items) {
            FrontBean.App app = makeAppWithTitle(item.id);
            if(app != null) apps.add(app);
        }
        return apps;
    }

    /**
     * Looks up the title, thumbnail URL and slogan, each defaulting to an empty string. It then
     * picks the board class from the stored metadata type: item gives an AppBoard, category and
     * album give a TopicBoard, and picture gives a PictureBoard with its picture metadata
     * attached. Returns null when the id has no type row, and also for any other type.
     */
    @Override
    public FrontBean.Board getBoard(int id) {
        FrontBean.Board board = null;
        LegacyBean.Thumbx thumbItem = database.findById(LegacyBean.Thumbx.class, id);
        String thumb = thumbItem != null? thumbItem.url : "";
        LegacyBean.Titlex titleItem = database.findById(LegacyBean.Titlex.class, id);
        String title = titleItem != null? titleItem.title : "";
        LegacyBean.ItemMetadata metadataItem = database.findById(LegacyBean.ItemMetadata.class, id);
        String slogan = metadataItem != null? metadataItem.slogan : "";

        LegacyBean.MetadataType typeEntry = database.findById(LegacyBean.MetadataType.class, id);
        if (typeEntry == null) return null;
        switch (typeEntry.type) {
            case LegacyBean.MetadataType.METADATA_TYPE_ITEM:
                board = new FrontBean.AppBoard(id, title, thumb, slogan, "");
                break;
            case LegacyBean.MetadataType.METADATA_TYPE_CATEGORY:
                board = new FrontBean.TopicBoard(id, title, thumb, slogan, "");
                break;
            case LegacyBean.MetadataType.METADATA_TYPE_ALBUM:
                board = new FrontBean.TopicBoard(id, title, thumb, slogan, "");
                break;
            case LegacyBean.MetadataType.METADATA_TYPE_PICTURE:
                board = new FrontBean.PictureBoard(id, title, thumb, slogan, "");
                LegacyBean.PictureMetadata metadata = database.findById(LegacyBean.PictureMetadata.class, id);
                board.setAddition(metadata);
                break;
        }
        return board;
    }

    /**
     * Only category and album ids have content lists. Any other type, or a missing row, gives
     * null; otherwise it returns the apps for the content ids that can be built.
     */
    @Override
    public List<FrontBean.App> getAppsOfPage(int metadataId) {
        LegacyBean.MetadataType typeEntry = database.findById(LegacyBean.MetadataType.class, metadataId);
        if (typeEntry == null) return null;
        int type = typeEntry.type;
        int[] contentIds = null;
        List<FrontBean.App> apps = new ArrayList<>();
        if(type == LegacyBean.MetadataType.METADATA_TYPE_CATEGORY) {
            LegacyBean.CategoryMetadata category = database.findById(LegacyBean.CategoryMetadata.class, metadataId);
            if(category == null) return null;
            contentIds = category.contentIds;
        } else if(type == LegacyBean.MetadataType.METADATA_TYPE_ALBUM) {
            LegacyBean.AlbumMetadata album = database.findById(LegacyBean.AlbumMetadata.class, metadataId);
            if(album == null) return null;
            contentIds = album.contentIds;
        }
        if(contentIds == null) return null;
        for (int id : contentIds) {
            FrontBean.App app = makeAppWithTitle(id);
            if(app != null) apps.add(app);
        }
        return apps;
    }

    /**
     * True only when the package is both in the synced metadata and installed on the device. An
     * installed package unknown to the catalogue gives false.
     */
    @Override
    public boolean isInstalled(String packageName) {
        FrontBean.App app = findAppByName(packageName);
        return app != null && AppUtils.isPackageInstalled(packageName);
    }

    @Override
    public LegacyBean.Index.Cover getCover() {
        // processIndex clears this table before writing, so the first row is the cover from the
        // last index that was stored. Returns null before any index has been stored.
        List<LegacyBean.Index.Cover> list = database.loadAll(LegacyBean.Index.Cover.class);
        if(list == null || list.size() == 0) return null;
        return list.get(0);
    }


}
