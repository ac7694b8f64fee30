/*
 * Keeps a list of live activities, fed by addActivity and removeActivity, and treats its last
 * entry as the current screen. Each open method builds an explicit intent by class name through
 * screen, adds the extras that screen reads, and hands it to start. start launches from the
 * current activity, or from the application context when none is alive. The static getters read
 * those same extras back with fixed defaults, so each key is written and read in one place.
 * ContextHolder.appContext has to be set before any intent is built or launched.
 */
package com.talsavia.ptmobile2.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the store's screens from the current (most recently created, still alive) activity.
 * App reports every activity's creation and destruction here. Screens are named by class name,
 * so this class does not depend on the screens it opens; the extras each screen reads are
 * written and read back here.
 */
public class PageNavigator {

    /**
     * Fully qualified class names, resolved by screen against the application's own package; if an
     * activity is renamed or moved without its string changing here, starting it throws
     * ActivityNotFoundException.
     */
    private static final String SCREEN_MAIN = "com.talsavia.ptmobile2.ui.main.MainActivity";
    private static final String SCREEN_SPLASH = "com.talsavia.ptmobile2.ui.splash.SplashActivity";
    private static final String SCREEN_SEARCH = "com.talsavia.ptmobile2.ui.search.SearchActivity";
    private static final String SCREEN_SEARCH_RESULT = "com.talsavia.ptmobile2.ui.search.SearchResultActivity";
    private static final String SCREEN_TOPIC_DETAIL = "com.talsavia.ptmobile2.ui.community.TopicDetailActivity";
    private static final String SCREEN_TOPIC_SELECT = "com.talsavia.ptmobile2.ui.community.TopicSelectActivity";
    private static final String SCREEN_GAME_GIFT = "com.talsavia.ptmobile2.ui.discovery.gift.GameGiftActivity";
    private static final String SCREEN_GIFT = "com.talsavia.ptmobile2.ui.discovery.gift.GiftActivity";
    private static final String SCREEN_MY_GAMES = "com.talsavia.ptmobile2.ui.discovery.mygames.MyGamesActivity";
    private static final String SCREEN_TOOLS = "com.talsavia.ptmobile2.ui.discovery.tools.ToolsActivity";
    private static final String SCREEN_WEB = "com.talsavia.ptmobile2.ui.web.WebActivity";
    private static final String SCREEN_NOTIFY_CENTER = "com.talsavia.ptmobile2.ui.notify.NotifyCenterActivity";
    private static final String SCREEN_APP_MANAGER = "com.talsavia.ptmobile2.ui.download.AppManagerActivity";
    private static final String SCREEN_APP_DETAIL = "com.talsavia.ptmobile2.ui.detail.AppDetailActivity";
    private static final String SCREEN_POST_DETAIL = "com.talsavia.ptmobile2.ui.community.PostDetailActivity";
    private static final String SCREEN_POST_COMMENT_DETAIL = "com.talsavia.ptmobile2.ui.community.PostCommentDetailActivity";
    private static final String SCREEN_IMAGE_GALLERY = "com.talsavia.ptmobile2.ui.gallery.ImageGalleryActivity";
    private static final String SCREEN_COMMENT_DETAIL = "com.talsavia.ptmobile2.ui.detail.CommentDetailActivity";
    private static final String SCREEN_COMMENT_TO_GAME = "com.talsavia.ptmobile2.ui.detail.CommentToGameActivity";
    private static final String SCREEN_MY_POSTS = "com.talsavia.ptmobile2.ui.community.MyPostActivity";
    private static final String SCREEN_LOGIN = "com.talsavia.ptmobile2.ui.user.LoginActivity";
    private static final String SCREEN_REGISTER = "com.talsavia.ptmobile2.ui.user.RegisterActivity";
    private static final String SCREEN_LOGIN_SUCCESS = "com.talsavia.ptmobile2.ui.user.LoginSuccessActivity";
    private static final String SCREEN_USER_INFO = "com.talsavia.ptmobile2.ui.user.UserInfoActivity";
    private static final String SCREEN_SETTING = "com.talsavia.ptmobile2.ui.user.SettingActivity";
    private static final String SCREEN_ABOUT_US = "com.talsavia.ptmobile2.ui.user.AboutUsActivity";
    private static final String SCREEN_BIND_PHONE = "com.talsavia.ptmobile2.ui.user.BindPhoneActivity";
    private static final String SCREEN_RESET_PWD = "com.talsavia.ptmobile2.ui.user.ResetPwdActivity";
    private static final String SCREEN_CHANGE_NICK_NAME = "com.talsavia.ptmobile2.ui.user.ChangeNickNameActivity";
    private static final String SCREEN_CHANGE_AVATAR = "com.talsavia.ptmobile2.ui.user.ChangeAvatarActivity";
    private static final String SCREEN_CLOSE_ACCOUNT = "com.talsavia.ptmobile2.ui.user.CloseAccountActivity";

    /** The forum's section that the discovery tab's video category opens. */
    private static final String URL_FORUM_VIDEO = "http://bbs.board.example/forum.php?mod=forumdisplay&fid=74";
    /**
     * A fixed third-party mobile site, shown inside the web screen by open4399.
     */
    private static final String URL_4399 = "http://m.4399.com/";
    /** The forum's front page (the settings' account row); the code names no other page of it for that row. */
    private static final String URL_FORUM_HOME = "http://bbs.board.example/";

    /**
     * Extra keys shared with the screens that read them; openGameGift also stores its game id
     * under the app id key, so getAppId reads that id back as well.
     */
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_SECTION_ID = "section_id";
    public static final String EXTRA_TOPIC_ID = "topic_id";
    public static final String EXTRA_TOPIC_TYPE = "topic_type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_POST_ID = "post_id";
    public static final String EXTRA_COMMENT_ID = "comment_id";
    public static final String EXTRA_IMAGE_URLS = "urls";
    public static final String EXTRA_IMAGE_INDEX = "index";
    /** The post comment detail was opened from a notification. */
    public static final String EXTRA_FROM_NOTIFY = "from_notify";
    /** My posts: 1 the user's own, 2 those the user liked. */
    public static final String EXTRA_POST_TYPE = "post_type";
    /** The push or ad action that the splash replays once the data is ready. */
    public static final String EXTRA_RAW_ACTION = "raw";
    /** WebActivity.EXTRA_URL. */
    private static final String EXTRA_URL = "url";
    /** Read by TopicDetailActivity. */
    private static final String EXTRA_ID = "id";
    /**
     * The topic's name, written by openTopicDetail beside the id stored under EXTRA_ID.
     */
    private static final String EXTRA_NAME = "name";
    /** GiftActivity.EXTRA_TAG_INDEX. */
    private static final String EXTRA_TAG_INDEX = "tag_index";

    /**
     * Live activities in creation order, so the last entry is the current screen. Entries are held
     * until removeActivity drops them, so each added activity has to be removed on destruction or
     * it stays referenced here.
     */
    private static final List<Activity> activities = new ArrayList<>();

    /**
     * Appending makes the newest activity the current one.
     */
    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Drops the first matching entry and ignores an activity that is not in the list; once the
     * newest goes, the one created before it becomes current again.
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Null when no activity is alive, which start covers by falling back to the application
     * context.
     */
    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Only asks the newest activity to finish; it stays in the list until its destruction is
     * reported through removeActivity.
     */
    public static void finishCurrentActivity() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity still alive, newest first.
     */
    public static void finishAllActivities() {
        // Counting the index down reaches the newest activity first; on an empty list the loop
        // body never runs.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    /**
     * The package comes from the application context and the class from the given name, so
     * appContext must already be set.
     */
    private static Intent screen(String className) {
        return new Intent().setClassName(ContextHolder.appContext, className);
    }

    /**
     * Starts from the current activity; with none (a push that arrives in the background) from the
     * application context in a new task.
     */
    private static void start(Intent intent) {
        // An activity context keeps the new screen in the current task.
        Context context = getCurrentActivity();
        if (context == null) {
            context = ContextHolder.appContext;
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-activity context
            // and throws on startActivity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openAppDetail(int appId) {
        // Read back by getAppId, which gives 0 when the extra is missing.
        start(screen(SCREEN_APP_DETAIL).putExtra(EXTRA_APP_ID, appId));
    }

    public static void openPostDetail(int postId) {
        start(screen(SCREEN_POST_DETAIL).putExtra(EXTRA_POST_ID, postId));
    }

    /**
     * Shows the images full screen, starting at index.
     */
    public static void openImageGallery(ArrayList<String> urls, int index) {
        // index picks the first image shown; with three urls, for example, 2 opens on the last
        // one.
        start(screen(SCREEN_IMAGE_GALLERY).putStringArrayListExtra(EXTRA_IMAGE_URLS, urls)
                .putExtra(EXTRA_IMAGE_INDEX, index));
    }

    public static void openPostCommentDetail(int commentId, boolean fromNotify) {
        start(screen(SCREEN_POST_COMMENT_DETAIL).putExtra(EXTRA_COMMENT_ID, commentId)
                .putExtra(EXTRA_FROM_NOTIFY, fromNotify));
    }

    /**
     * The replies to one comment on an app.
     */
    public static void openCommentDetail(int commentId) {
        start(screen(SCREEN_COMMENT_DETAIL).putExtra(EXTRA_COMMENT_ID, commentId));
    }

    /**
     * Writes a comment on the app.
     */
    public static void openCommentToGame(int appId, String title) {
        // The title uses the same key as the search result openers, so getTitle reads it for this
        // screen too.
        start(screen(SCREEN_COMMENT_TO_GAME).putExtra(EXTRA_APP_ID, appId).putExtra(EXTRA_TITLE, title));
    }

    public static void openMyPosts(int type) {
        // Stored as given; MyPostActivity reads it with a default of 1, so an intent without the
        // extra shows the user's own posts.
        start(screen(SCREEN_MY_POSTS).putExtra(EXTRA_POST_TYPE, type));
    }

    public static void openLogin() {
        start(screen(SCREEN_LOGIN));
    }

    public static void openRegister() {
        start(screen(SCREEN_REGISTER));
    }

    /**
     * The logged-in user's profile.
     */
    public static void openLoginSuccess() {
        start(screen(SCREEN_LOGIN_SUCCESS));
    }

    public static void openUserInfo() {
        start(screen(SCREEN_USER_INFO));
    }

    public static void openSetting() {
        start(screen(SCREEN_SETTING));
    }

    public static void openAboutUs() {
        start(screen(SCREEN_ABOUT_US));
    }

    public static void openBindPhone() {
        start(screen(SCREEN_BIND_PHONE));
    }

    public static void openResetPwd() {
        start(screen(SCREEN_RESET_PWD));
    }

    public static void openChangeNickName() {
        start(screen(SCREEN_CHANGE_NICK_NAME));
    }

    public static void openChangeAvatar() {
        start(screen(SCREEN_CHANGE_AVATAR));
    }

    public static void openCloseAccount() {
        start(screen(SCREEN_CLOSE_ACCOUNT));
    }

    public static void openMain() {
        start(screen(SCREEN_MAIN));
    }

    /**
     * Opens the splash, which syncs the data and then replays the action (empty for none).
     */
    public static void openSplash(String raw) {
        start(screen(SCREEN_SPLASH).putExtra(EXTRA_RAW_ACTION, raw));
    }

    public static void openSearch() {
        start(screen(SCREEN_SEARCH));
    }

    public static void openSearchResultBySection(int sectionId, String title) {
        // Both result openers target the same screen and differ only in their extras. The
        // by-section intent carries no topic id, so getTopicId returns -1 for it, and the by-topic
        // intent makes getSectionId return -1.
        start(screen(SCREEN_SEARCH_RESULT).putExtra(EXTRA_SECTION_ID, sectionId).putExtra(EXTRA_TITLE, title));
    }

    public static void openSearchResultByTopic(int type, int topicId, String title) {
        start(screen(SCREEN_SEARCH_RESULT).putExtra(EXTRA_TOPIC_TYPE, type)
                .putExtra(EXTRA_TOPIC_ID, topicId).putExtra(EXTRA_TITLE, title));
    }

    public static String getKeyWord(Intent intent) {
        // Null when the intent carries no keyword extra.
        return intent.getStringExtra(EXTRA_KEYWORD);
    }

    public static int getSectionId(Intent intent) {
        // -1 means the screen was not opened by section; openSearchResultBySection is the only
        // writer of this key here.
        return intent.getIntExtra(EXTRA_SECTION_ID, -1);
    }

    public static int getTopicId(Intent intent) {
        return intent.getIntExtra(EXTRA_TOPIC_ID, -1);
    }

    public static String getTitle(Intent intent) {
        // Reads the title written by either search result opener or by openCommentToGame.
        return intent.getStringExtra(EXTRA_TITLE);
    }

    public static void openTopicDetail(int topicId, String name) {
        // Uses the keys id and name, not EXTRA_TOPIC_ID, so getTopicId returns -1 for this intent.
        start(screen(SCREEN_TOPIC_DETAIL).putExtra(EXTRA_ID, topicId).putExtra(EXTRA_NAME, name));
    }

    /**
     * The topic comes back to the current activity's onActivityResult.
     */
    public static void openTopicSelect(int requestCode) {
        // There is no fallback to the application context here, because a result can only come
        // back to an activity; a live activity is required.
        getCurrentActivity().startActivityForResult(screen(SCREEN_TOPIC_SELECT), requestCode);
    }

    public static void openGameGift(int gameId) {
        // The game id goes under the app id key, so getAppId returns it.
        start(screen(SCREEN_GAME_GIFT).putExtra(EXTRA_APP_ID, gameId));
    }

    public static int getAppId(Intent intent) {
        // 0 when absent, unlike the -1 the section and topic getters give.
        return intent.getIntExtra(EXTRA_APP_ID, 0);
    }

    /**
     * tab 0 shows the gifts to receive, 1 the user's own.
     */
    public static void openGift(int tab) {
        // Stored under tag_index, the key GiftActivity reads.
        start(screen(SCREEN_GIFT).putExtra(EXTRA_TAG_INDEX, tab));
    }

    public static void openMyGames() {
        start(screen(SCREEN_MY_GAMES));
    }

    public static void openTools() {
        start(screen(SCREEN_TOOLS));
    }

    /**
     * The notification centre: replies, likes and system notifications.
     */
    public static void openNotifyCenter() {
        start(screen(SCREEN_NOTIFY_CENTER));
    }

    /**
     * The download manager: downloads, downloaded packages, installed and updatable apps.
     */
    public static void openAppManager() {
        start(screen(SCREEN_APP_MANAGER));
    }

    /**
     * Shows the page in the web screen.
     */
    public static void openWebUrl(String url) {
        // The url is passed unchanged, under the key WebActivity reads.
        start(screen(SCREEN_WEB).putExtra(EXTRA_URL, url));
    }

    public static void openBbsForumAlt() {
        // Opens the fixed forum section page in the web screen.
        openWebUrl(URL_FORUM_VIDEO);
    }

    public static void openBbsThreadAlt() {
        // Opens the forum's front page in the web screen.
        openWebUrl(URL_FORUM_HOME);
    }

    public static void open4399() {
        // Opens the fixed third-party site in the web screen.
        openWebUrl(URL_4399);
    }

    /**
     * Launches an installed app.
     */
    public static void openAppStart(String packageName) {
        // The package manager returns null when the package is not installed or has no launcher
        // entry; nothing opens then and the caller is not told.
        Intent intent = ContextHolder.appContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // The launch intent targets another app; start adds NEW_TASK only when no activity of
            // this app is alive.
            start(intent);
        }
    }

    public static void noOp() {
    }
}
