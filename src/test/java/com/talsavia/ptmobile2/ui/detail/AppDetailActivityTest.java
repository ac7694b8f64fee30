/*
 * Tests the app detail screen: the app's name, category, related apps and gift tab, the order of
 * its comments under each sort, and the rating counts per star. Another test takes an app through
 * download, install prompt, system install and launch. open() reaches the screen the way the lists
 * do, after the data sync, and other test classes reuse it. The @Before step and
 * freshDownloadCode() reset static state that would otherwise carry over from earlier tests in the
 * same JVM.
 */
package com.talsavia.ptmobile2.ui.detail;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.Uri;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.CommentTopBinding;
import com.talsavia.ptmobile2.model.app.AppManager;
import com.talsavia.ptmobile2.model.download.DownloadManager;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.view.AnimDownloadProgressButton;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /** Screens of this class's earlier tests stay in PageNavigator's list (statics outlive a test). */
    @Before
    public void forgetEarlierScreens() {
        // Keep removing the current screen until none is left, so navigation starts from an empty
        // list.
        while (PageNavigator.getCurrentActivity() != null) {
            PageNavigator.removeActivity(PageNavigator.getCurrentActivity());
        }
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for the comments below the rating header
    public void showsTheAppAndItsCommentsInTheChosenOrder() throws InterruptedException {
        // App 1 has two comments, a related app and gifts in the synced data.
        AppDetailActivity activity = open(1);

        // The comment-count header appears only once the comments have loaded, so waiting for it
        // covers the rest of the page.
        List<String> texts = Screens.waitForText(activity, "评论（2）");
        assertTrue(texts.toString(), texts.contains("星际突击"));
        assertTrue(texts.toString(), texts.contains("射击"));
        assertTrue(texts.toString(), texts.contains("僵尸围城")); // a related app
        assertTrue(texts.toString(), texts.contains("礼包"));

        // The TabLayout's first child is the strip that holds the tab views; child 1 of that strip
        // is the second tab, the comment tab.
        TabLayout tabs = activity.findViewById(R.id.tl_tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        texts = Screens.waitForText(activity, "就是关卡有点少。");
        // Positions in the collected list are read as the order on screen, top to bottom.
        assertTrue(texts.toString(), texts.indexOf("画面很棒，手柄操作顺手。") < texts.indexOf("就是关卡有点少。"));
        // each comment's head shows its author, with or without replies
        assertTrue(texts.toString(), texts.indexOf("画面很棒，手柄操作顺手。") < texts.indexOf("路人甲")
                && texts.indexOf("路人甲") < texts.indexOf("就是关卡有点少。"));
        // The author's name comes before the comment's text.
        assertTrue(texts.toString(), texts.indexOf("小飞侠") < texts.indexOf("画面很棒，手柄操作顺手。"));
        // The reply-count link comes after the comment it belongs to.
        assertTrue(texts.toString(), texts.indexOf("画面很棒，手柄操作顺手。") < texts.indexOf("查看全部2条回复"));
        // one 5★ and one 4★ rating, each counted on its own star row (ratingBar5 shows five stars)
        CommentTopBinding top = DataBindingUtil.findBinding(activity.findViewById(R.id.btn_comment_game));
        // Sharing a parent puts each count bar on the same row as its star bar.
        assertEquals(top.ratingBar5.getParent(), top.progressBar5.getParent());
        // A progress of 1 means exactly one rating with that many stars.
        assertEquals(1, top.progressBar5.getProgress());
        assertEquals(top.ratingBar4.getParent(), top.progressBar4.getParent());
        assertEquals(1, top.progressBar4.getProgress());

        // Switching the sort reloads the comments; the old order holds until the new list is
        // drawn.
        Screens.click(activity, "最新");
        // The loop stops once the later comment moves ahead of the earlier one, or after 100
        // rounds.
        for (int i = 0; i < 100 && texts.indexOf("画面很棒，手柄操作顺手。") < texts.indexOf("就是关卡有点少。"); i++) {
            Screens.runFor(50);
            texts.clear();
            Screens.collectTexts(activity.getWindow().getDecorView(), texts);
        }
        // In the newest-first order, the second comment now leads.
        assertTrue(texts.toString(), texts.indexOf("就是关卡有点少。") < texts.indexOf("画面很棒，手柄操作顺手。"));
    }

    @Test
    public void anAppWithoutGiftsHasNoGiftTab() throws InterruptedException {
        // App 3 has no comments and no gifts.
        AppDetailActivity activity = open(3);
        List<String> texts = Screens.waitForText(activity, "评论（0）");
        assertTrue(texts.toString(), texts.contains("方块消消乐"));
        // Two tabs instead of three, so no gift tab is built.
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tl_tabLayout)).getTabCount());
        assertFalse(texts.toString(), texts.contains("礼包"));
    }

    @Test
    public void downloadsThenInstallsThenOpensTheApp() throws Exception {
        // This must run before open(), so the new singletons are created against this test's
        // application and storage.
        freshDownloadCode();
        AppDetailActivity activity = open(2);
        Screens.waitForText(activity, "赛车狂飙");

        Screens.click(activity, "下载");
        // No wifi under Robolectric: the store asks before it uses mobile data.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitForText(activity, "安装");
        // The progress button is the first view of its type found in the window.
        AnimDownloadProgressButton progress = find(activity, AnimDownloadProgressButton.class);
        // 100 means the download has finished.
        assertEquals(100, progress.getProgress());
        // A finished download goes to the installer at once, and again on a click.
        Application app = RuntimeEnvironment.getApplication();
        // The installer intent is started from the application, not from the activity, so it is
        // read from the application's shadow.
        assertEquals("application/vnd.android.package-archive", nextStarted(app).getType());
        Screens.click(activity, "安装");
        assertEquals("application/vnd.android.package-archive", nextStarted(app).getType());

        // The system installs the package and says so.
        String packageName = "com.example.game.racer";
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        // A launcher activity is registered for the package so that the store can find a launch
        // intent for it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
        // The package-added broadcast is how the store learns about the install; its button then
        // reads 打开.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        Screens.waitForText(activity, "打开");

        Screens.click(activity, "打开");
        // Opening the app starts the launcher activity registered above.
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    /** The next screen the application starts; the download's own thread may start it a little later. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        // Poll for at most 100 rounds; returns null if nothing was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 100 && intent == null; i++) {
            Screens.runFor(50);
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * The download code keeps statics that outlive a test: new singletons register with this
     * test's application, and its storage is put where AppManager keeps its download folder.
     */
    private static void freshDownloadCode() throws Exception {
        // Null out each singleton's instance field so the next getInstance() builds a new one.
        for (Class<?> singleton : new Class<?>[]{AppManager.class, DownloadManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // External storage is set to the part of downloadDir before "/Android/", so downloads land
        // under downloadDir. For example, "/s/Android/data/x" gives "/s". downloadDir must contain
        // "/Android/", or substring throws.
        ShadowEnvironment.setExternalStorageDirectory(
                Paths.get(AppManager.downloadDir.substring(0, AppManager.downloadDir.indexOf("/Android/"))));
        // FileProvider caches its path roots per authority in the static sCache. Clearing it makes
        // them be recomputed against the new storage directory.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Returns the first view of the type, in depth-first order starting from the decor view;
     * throws if there is none.
     */
    private static <T extends View> T find(Activity activity, Class<T> type) {
        List<View> views = new ArrayList<>();
        all(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Adds the view and then, depth first, every view below it, each parent before its children.
     */
    private static void all(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Opens the app's detail as the lists do, once the data is synced (related apps and gifts are
     * read from it).
     */
    public static AppDetailActivity open(int appId) throws InterruptedException {
        // The list the app is opened from; the sync's upgrade check runs on it too.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Related apps and gifts come from the synced data, so the sync must finish before the
        // screen opens.
        Screens.await(DataRepository.getInstance().emptyResult());
        // The detail is started from the current screen, so its intent is read from the list
        // activity's shadow.
        PageNavigator.openAppDetail(appId);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
    }
}
