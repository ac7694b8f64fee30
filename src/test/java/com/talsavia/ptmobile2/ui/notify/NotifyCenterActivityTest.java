/*
 * Exercises the notification center against a LocalServerRule server shared by the class; before
 * each test the user logs in as "player" and the screen opens from the intent that PageNavigator
 * started. One test follows an unread system notification to its post and checks that the tab's
 * badge hides. The other points the api at a closed port before tapping an unread reply, then
 * checks that the reply still opens and that RxJava saw no unhandled error.
 */
package com.talsavia.ptmobile2.ui.notify;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewParent;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.TabhostItemBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifyCenterActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private NotifyCenterActivity activity;

    /** The player, logged in, opens the notification center. */
    @Before
    public void openAsThePlayer() throws InterruptedException {
        // Screens.await waits for the login to end, and assertComplete fails the setup if it was
        // refused. The login's setUser hands the token to the community service before the screen
        // opens.
        Screens.await(UserManager.getInstance().login("player", "123456", 0)).assertComplete();
        PageNavigator.openNotifyCenter();
        // Building the activity from the started intent gives it the extras that openNotifyCenter
        // set.
        activity = Robolectric.buildActivity(NotifyCenterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void tappingAnUnreadNotificationLowersItsBadgeAndOpensThePost() throws InterruptedException {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tl_tabLayout);
        // The binding of the third tab's custom view exposes its title and badge views for the
        // checks below.
        TabhostItemBinding system = DataBindingUtil.getBinding(tabs.getTabAt(2).getCustomView());

        // the system tab: one of its two notifications is unread
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        Screens.waitForText(activity, "新春活动开启，快来领取礼包");
        assertEquals("通知", system.titleView.getText().toString());
        assertEquals("1", system.badgeView.getText().toString());
        assertEquals(View.VISIBLE, system.badgeView.getVisibility());

        clickRowWithText(activity.getWindow().getDecorView(), "新春活动开启，快来领取礼包");
        // Gives the mark-read request and the navigation time to finish before the badge and the
        // started intent are checked.
        Screens.runFor(500);

        assertEquals(View.INVISIBLE, system.badgeView.getVisibility());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talsavia.ptmobile2.ui.community.PostDetailActivity", next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra(PageNavigator.EXTRA_POST_ID, 0));
    }

    @Test
    public void anUnreadReplyOpensEvenWhenItsMarkReadCannotReachTheServer() throws Exception {
        Screens.waitForText(activity, "欢迎欢迎！");

        final List<Throwable> unhandled = new ArrayList<>();
        // Collects errors that RxJava would otherwise pass to its default handler, so a failed
        // mark-read that nobody handles shows up in the assertion below.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                unhandled.add(error);
            }
        });
        // Opening a socket on port 0 and closing it yields a port where nothing listens, so the
        // mark-read call fails to connect.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, "http://localhost:" + closed.getLocalPort());
        try {
            clickRowWithText(activity.getWindow().getDecorView(), "欢迎欢迎！");
            Screens.runFor(1000);
        } finally {
            // Restored in finally so that even a failing test leaves the server address and the
            // default RxJava handler for later tests.
            System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
            RxJavaPlugins.reset();
        }

        assertTrue(unhandled.toString(), unhandled.isEmpty());
        assertEquals("com.talsavia.ptmobile2.ui.community.PostCommentDetailActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the list row that shows the text. */
    private static void clickRowWithText(View root, String text) {
        List<View> found = new ArrayList<>();
        root.findViewsWithText((ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text, !found.isEmpty());
        View view = found.get(0);
        // Climbs from the view that shows the text to the nearest ancestor with a click listener,
        // which is the list row.
        while (!view.hasOnClickListeners()) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        view.performClick();
    }
}
