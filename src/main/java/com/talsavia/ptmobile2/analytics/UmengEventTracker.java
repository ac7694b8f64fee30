/*
 * Sends user-behaviour events to the Umeng MobclickAgent through one shared instance. Each track
 * method starts from a fresh map holding the app version and channel. It then adds its own keys
 * and hands the map, with a fixed event id, to trackEvent, which logs it and forwards it with the
 * context stored by init. Some values come from arguments; others come from state that callers set
 * beforehand (source page, section name, game id and package). That state stays until overwritten,
 * so a later event reports whatever was set last. init must run before any event is sent, because
 * the context given to the agent is only assigned there.
 */
package com.talsavia.ptmobile2.analytics;

import android.content.Context;

import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 用户行为采集
 */
public class UmengEventTracker {
    /**
     * Constants without the KEY_ prefix are event ids passed to the agent as the event name; KEY_
     * constants are parameter names inside the event map.
     */
    private static final String CLICK_RANK_EVENT = "click_rank";
    private static final String CLICK_FIND_GAME_EVENT = "click_find_game";
    private static final String CLICK_DISCOVERY_EVENT = "click_discovery";
    private static final String CLICK_GAMEPAD_EVENT = "click_gamepad";
    private static final String CLICK_VIDEO_EVENT = "click_video";
    private static final String CLICK_FORUM_EVENT = "click_forum";
    private static final String CLICK_RANK_GAME_EVENT = "click_rank_game";
    private static final String CLICK_FINDGAME_GAME_EVENT = "click_findgame_game";
    private static final String CLICK_DISCOVERY_GAME_EVENT = "click_discovery_game";
    private static final String CLICK_RECOMMENDS_GAME_EVENT = "click_recommends_game";
    private static final String CLICK_GAMEPAD_GAME_EVENT = "click_gamepad_game";
    /**
     * Every event map holds the version and channel keys, filled by buildCommonParams; the other
     * keys are added only by the methods that need them.
     */
    private static final String KEY_VERSION = "version"; //app版本
    private static final String KEY_CHANNEL = "channel"; //渠道
    private static final String KEY_SECTION = "section"; //板块
    private static final String KEY_SECTION_ID = "section_id"; //板块id
    private static final String KEY_TITLE = "title"; //游戏名
    private static final String KEY_CODE = "code"; //游戏包名
    private static final String SECTION_MORE_EVENT = "section_more";
    private static final String DETAIL_EVENT = "detail";
    private static final String DOWNLOAD_EVENT = "download";
    private static final String KEY_FROM = "from";
    private static final String COMMENT_EVENT = "comment";
    private static final String SCORE_EVENT = "score";
    private static final String MY_ACCOUNT_EVENT = "my_account";
    private static final String SEARCH_ACTION_EVENT = "search_action";
    private static final String KEY_KEYWORD = "keyword";
    private static final String REGISTER_ACCOUNT_EVENT = "register_account";
    private static final String LOGIN_ACCOUNT_EVENT = "login_account";
    private static final String DOWNLOADED_EVENT = "downloaded";
    private static final String DOWNLOAD_ERROR_EVENT = "downloaderror";
    private static final String KEY_MESSAGE = "message";
    private static final String GAME_INSTALL_SUCCESS_EVENT = "game_install_success";
    private static final String GAME_INSTALL_FAILURE_EVENT = "game_install_failure";
    private static final String LAUNCH_EVENT = "launch";
    private static final String UNINSTALL_EVENT = "uninstall";
    private static final String SPLASH_CLICK_EVENT = "splash_click";
    private static final String SPLASH_SKIP_EVENT = "splash_skip";
    private static final String PICK_GIFT_EVENT = "pick_gift";
    private static final String KEY_GIFT_NAME = "gift_name";
    private static final String COPY_GIFT_CODE_EVENT = "copy_gift_code";
    private static final String GIFT_DOWNLOAD_GAME_EVENT = "gift_download_game";
    private static final String WARNING_EVENT = "warning";
    private static final String KEY_GAME_ID = "game_id";
    private static final String KEY_TYPE = "type";

    //tab 名
    public static final String TAB_NAME_1 = "轮播";
    /**
     * Of the tab names, only 推荐, 排行, 手柄 and 找游戏 are matched by trackSectionClick; any other
     * fromPage value makes that method send nothing.
     */
    public static final String TAB_NAME_2 = "推荐";
    public static final String TAB_NAME_3 = "排行";
    public static final String TAB_NAME_4 = "手柄";
    public static final String TAB_NAME_5 = "找游戏";
    public static final String TAB_NAME_6 = "发现";
    public static final String TAB_NAME_7 = "搜索";
    public static final String TAB_NAME_8 = "视频";

    //相关页事件
    public static final String RELATIVES_NULL = "relatives_null";

    //截图为空
    public static final String SCREENSHOTS_NULL = "screenshots_null";

    public static final String APP_DETAIL_VIEW_MODEL_NULL = "appdetailviewmodel_null";

    /**
     * Tag passed to DebugLog for every log line written by this class.
     */
    private static final String LOG_TAG = "i";

    /**
     * Reported as the from key by the detail, download, comment and score events, and used by
     * trackSectionClick to choose an event id; it starts empty, which matches no tab name.
     */
    private String fromPage = "";
    /**
     * Section reported by the four per-tab game click events and by trackDiscoveryGameClick; it
     * keeps its last value across events until setSectionName changes it.
     */
    private String sectionName = "";
    private String title = "";
    /**
     * gamePackage and gameId are set through their setters and read by trackWarning as code and
     * game_id; gamePackage also supplies code for trackDiscoveryGameClick.
     */
    private String gamePackage = "";
    private String gameId = "";


    /**
     * Null until init runs; it is the context passed to every onEvent and onEventValue call.
     */
    private Context context;

    private static UmengEventTracker instance = null;

    /**
     * Creates the instance on first call and returns the same one afterwards, so every caller
     * shares the page, section and game state held in its fields.
     */
    public static UmengEventTracker getInstance() {
        if (instance == null) {
            instance = new UmengEventTracker();
        }
        return instance;
    }

    /**
     * Sets the agent's scenario type to normal mode and stores the context for all later event
     * calls, so call it once before any track method.
     */
    public void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        this.context = context;
    }

    /**
     * These four lifecycle methods pass straight to the agent; onResume and onPause use the
     * context they are given, not the one stored by init.
     */
    public void onPageStart(String pagename) {
        MobclickAgent.onPageStart(pagename);
    }

    public void onPageEnd(String pagename) {
        MobclickAgent.onPageEnd(pagename);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * 构建公共参数
     */
    private HashMap<String, String> buildCommonParams() {
        // A new map per call keeps one event's extra keys out of the next, and every event starts
        // with version and channel read from AppUtils.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(KEY_VERSION, AppUtils.getVersionName());
        hashMap.put(KEY_CHANNEL, AppUtils.getChannel());
        return hashMap;
    }

    private void trackEvent(String eventId, HashMap params) {
        // The keySet and values of the same HashMap iterate in the same order, so the two logged
        // lists line up key to value.
        DebugLog.logDebug(LOG_TAG, "eventId->" + eventId + "  " + params.keySet().toString() + " : " + params.values().toString());
        // Sends with the context stored by init, together with the caller's map.
        MobclickAgent.onEvent(context, eventId, params);
    }

    /**
     * Unlike trackEvent, this adds no version or channel and writes no debug log; the caller's map
     * and integer value go to the agent as given.
     */
    public void trackEventValue(String eventId, HashMap params, int vaule) {
        MobclickAgent.onEventValue(context, eventId, params, vaule);
    }


    /**
     * Must not be null, because trackSectionClick calls equals on the stored value.
     */
    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }


    /**
     * Returns the last id given to setGameId, or the empty string if none was set.
     */
    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        DebugLog.logInfo(LOG_TAG, "set Game Id : " + gameId);
        this.gameId = gameId;
    }

    /**
     * The value stays until the next call, so trackWarning and trackDiscoveryGameClick report it
     * even after the user has moved to another game.
     */
    public void setGamePackage(String gamePackage) {
        DebugLog.logInfo(LOG_TAG, "set Game package : " + gamePackage);
        this.gamePackage = gamePackage;
    }

    /**
     * Call before the game click events for the current page; otherwise they report the previous
     * section.
     */
    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * 更多事件
     */
    public void trackSectionMore(String section, String sectionId) {
        // The section and its id come from the arguments here, not from the sectionName field.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_SECTION, section);
        hashMap.put(KEY_SECTION_ID, sectionId);
        trackEvent(SECTION_MORE_EVENT, hashMap);
    }

    /**
     * 详情事件
     */
    public void trackDetail(String title, String code) {
        // title and code are arguments, while from is the last value given to setFromPage;
        // trackDownload, trackComment and trackScore build the same three extra keys under their
        // own event ids.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        hashMap.put(KEY_FROM, fromPage);
        trackEvent(DETAIL_EVENT, hashMap);
    }


    /**
     * 下载事件
     */
    public void trackDownload(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        hashMap.put(KEY_FROM, fromPage);
        trackEvent(DOWNLOAD_EVENT, hashMap);
    }

    /**
     * 评论事件
     */
    public void trackComment(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        hashMap.put(KEY_FROM, fromPage);
        trackEvent(COMMENT_EVENT, hashMap);
    }

    /**
     * 评分事件
     */
    public void trackScore(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        hashMap.put(KEY_FROM, fromPage);
        trackEvent(SCORE_EVENT, hashMap);
    }

    /**
     * tab切换点击事件-排行
     */
    public void trackRankClick() {
        // The tab click events carry only the common version and channel keys.
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(CLICK_RANK_EVENT, hashMap);
    }

    /**
     * tab切换点击事件-找游戏
     */
    public void trackFindGameTab() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(CLICK_FIND_GAME_EVENT, hashMap);
    }

    /**
     * tab切换点击事件-发现
     */
    public void trackDiscoveryClick() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(CLICK_DISCOVERY_EVENT, hashMap);
    }

    /**
     * tab切换点击事件-手柄
     */
    public void trackGamepadClick() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(CLICK_GAMEPAD_EVENT, hashMap);
    }

    /**
     * tab切换点击事件-视频
     */
    public void trackVideoClick() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(CLICK_VIDEO_EVENT, hashMap);
    }

    /**
     * tab切换点击事件-论坛
     */
    public void trackForumClick() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(CLICK_FORUM_EVENT, hashMap);
    }

    /**
     * 排行点击游戏事件
     */
    public void trackRankGameClick(String title, String code) {
        // The section comes from the field, so setSectionName must have run for the current page.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_SECTION, sectionName);
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(CLICK_RANK_GAME_EVENT, hashMap);
    }


    /**
     * 推荐点击游戏事件
     */
    public void trackRecommendsGameClick(String title, String code) {
        // Same keys as the rank version, sent under the recommends event id.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_SECTION, sectionName);
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(CLICK_RECOMMENDS_GAME_EVENT, hashMap);
    }

    /**
     * 手柄点击游戏事件
     */
    public void trackGamepadGameClick(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_SECTION, sectionName);
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(CLICK_GAMEPAD_GAME_EVENT, hashMap);
    }

    /**
     * 找游戏点击游戏事件
     */
    public void trackFindGameClick(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_SECTION, sectionName);
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(CLICK_FINDGAME_GAME_EVENT, hashMap);
    }

    /**
     * 发现点击游戏事件
     */
    public void trackDiscoveryGameClick() {
        // Takes no arguments: section, title and code all come from fields, and code is the
        // package set through setGamePackage.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_SECTION, sectionName);
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, gamePackage);
        trackEvent(CLICK_DISCOVERY_GAME_EVENT, hashMap);
    }

    /**
     * 看详情 点击游戏事件
     */
    public void trackSectionClick(String title, String code) {
        // Routes on fromPage. For example, after setFromPage("排行") a call sends click_rank_game
        // with the current sectionName and the given title and code. The values 轮播, 发现, 搜索 and 视频,
        // the empty default, and any other value send nothing.
        if (fromPage.equals(TAB_NAME_5)) {
            trackFindGameClick(title, code);
        } else if (fromPage.equals(TAB_NAME_2)) {
            trackRecommendsGameClick(title, code);
        } else if (fromPage.equals(TAB_NAME_3)) {
            trackRankGameClick(title, code);
        } else if (fromPage.equals(TAB_NAME_4)) {
            trackGamepadGameClick(title, code);
        }

    }


    /**
     * 点击搜索按钮事件 参数 关键字、渠道、版本号
     */
    public void trackSearch(String keyword) {
        // The keyword is sent as given; with the common keys, the map holds three entries.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_KEYWORD, keyword);
        trackEvent(SEARCH_ACTION_EVENT, hashMap);
    }

    /**
     * 注册账号事件
     */
    public void trackRegisterAccount() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(REGISTER_ACCOUNT_EVENT, hashMap);
    }

    /**
     * 登录账号事件
     */
    public void trackLoginAccount() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(LOGIN_ACCOUNT_EVENT, hashMap);
    }

    /**
     * 游戏下载完成事件
     */
    public void trackDownloaded(String title, String code) {
        // The download-complete, error, install, launch and uninstall events carry title and code
        // but not the from page.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(DOWNLOADED_EVENT, hashMap);
    }

    /**
     * 游戏下载错误
     */
    public void trackDownloadError(String title, String code, String message) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        // The error message goes under its own key, beside title and code.
        hashMap.put(KEY_MESSAGE, message);
        trackEvent(DOWNLOAD_ERROR_EVENT, hashMap);
    }

    /**
     * 游戏安装成功
     */
    public void trackInstallSuccess(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(GAME_INSTALL_SUCCESS_EVENT, hashMap);
    }

    /**
     * 游戏安装失败
     */
    public void trackInstallFailure(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(GAME_INSTALL_FAILURE_EVENT, hashMap);
    }

    /**
     * 游戏启动
     */
    public void trackLaunch(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(LAUNCH_EVENT, hashMap);
    }


    /**
     * 卸载
     */
    public void trackUninstall(String title, String code) {
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(UNINSTALL_EVENT, hashMap);
    }


    /**
     * 个人中心(我的页面)点击事件
     */
    public void trackMyAccountClick() {
        // The account and splash events send only the common keys.
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(MY_ACCOUNT_EVENT, hashMap);
    }

    /**
     * 开屏页点击事件
     */
    public void trackSplashClick() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(SPLASH_CLICK_EVENT, hashMap);
    }

    /**
     * 开屏页跳过事件
     */
    public void trackSplashSkip() {
        HashMap<String, String> hashMap = buildCommonParams();
        trackEvent(SPLASH_SKIP_EVENT, hashMap);
    }

    /**
     * 礼包页 领取礼包 事件
     */
    public void trackPickGift(String title, String code, String giftName) {
        // The gift events add the gift name to title and code.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        hashMap.put(KEY_GIFT_NAME, giftName);
        trackEvent(PICK_GIFT_EVENT, hashMap);
    }

    /**
     * 礼包页 复制礼包cd 事件
     */
    public void trackCopyGiftCode(String title, String code, String giftName) {
        // Same keys as trackPickGift, under the copy-code event id.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        hashMap.put(KEY_GIFT_NAME, giftName);
        trackEvent(COPY_GIFT_CODE_EVENT, hashMap);
    }

    public void trackGiftDownloadGame(String title, String code) {
        // Unlike the other gift events, this sends no gift name.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_TITLE, title);
        hashMap.put(KEY_CODE, code);
        trackEvent(GIFT_DOWNLOAD_GAME_EVENT, hashMap);
    }

    /**
     * 警告事件
     */
    public void trackWarning(String type) {
        // game_id and code come from the fields set through setGameId and setGamePackage, and type
        // comes from the argument; both setters should run for the current game first, or older
        // values are sent.
        HashMap<String, String> hashMap = buildCommonParams();
        hashMap.put(KEY_GAME_ID, gameId);
        hashMap.put(KEY_CODE, gamePackage);
        hashMap.put(KEY_TYPE, type);
        trackEvent(WARNING_EVENT, hashMap);
    }


}
