/*
 * Publishes a rating and comment for app 4 from its detail screen and checks that the detail lists
 * it on return. The data sync and login run first; the detail is then stopped while the rating
 * screen covers it and restarted afterwards. The restart is what reloads the comment tab, so the
 * new text and the count going from 1 to 2 are awaited there.
 */
package com.talsavia.ptmobile2.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentToGameActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    @Config(qualifiers = "h1200dp") // room for the comments below the rating header
    public void aPublishedCommentIsListedInTheDetail() throws InterruptedException {
        // As the program does before: the splash syncs the store's data (over an activity, on which
        // the upgrade check runs), and the user logs in.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Wait for the sync, which the detail reads the app from.
        Screens.await(DataRepository.getInstance().emptyResult());
        // Publishing needs a logged-in user.
        Screens.await(UserManager.getInstance().login("player", "123456", 0)).assertComplete();

        // Started from the current screen, so the intent is read from the list activity's shadow.
        PageNavigator.openAppDetail(4);
        ActivityController<AppDetailActivity> detailScreen =
                Robolectric.buildActivity(AppDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        AppDetailActivity detail = detailScreen.get();
        // App 4 starts with one comment.
        Screens.waitForText(detail, "评论（1）");
        // The second tab in the strip is the comment tab; its existing comment shows below.
        TabLayout tabs = detail.findViewById(R.id.tl_tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        Screens.waitForText(detail, "最好玩的塔防之一。");

        // This button starts the rating screen for the app.
        Screens.click(detail, "我要评价");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The rating screen covers the detail, so the detail is paused and stopped.
        detailScreen.pause().stop();
        CommentToGameActivity screen = Robolectric.buildActivity(CommentToGameActivity.class, intent).setup().get();
        // The title names the app being rated.
        assertEquals("王国守卫", screen.getSupportActionBar().getTitle());
        ((RatingBar) screen.findViewById(R.id.rb)).setRating(4);
        ((EditText) screen.findViewById(R.id.et_content)).setText("关卡设计很用心");
        ((TextView) screen.findViewById(R.id.tv_publish)).performClick();
        // Poll until the screen finishes after the server accepts the comment, for at most 100
        // rounds.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(screen.isFinishing());
        // The success toast is shown as the rating screen closes.
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        // back in the detail, the comment tab reloads
        detailScreen.restart().resume();
        // The restart and resume above make the comment tab reload; this waits for the new comment
        // to show.
        List<String> texts = Screens.waitForText(detail, "关卡设计很用心");
        // The count rose from 1 to 2.
        assertTrue(texts.toString(), texts.contains("关卡设计很用心") && texts.contains("评论（2）"));
    }
}
