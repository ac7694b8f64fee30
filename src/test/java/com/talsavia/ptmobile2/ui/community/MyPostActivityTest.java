/*
 * Logs in, opens the user's posts through PageNavigator and builds MyPostActivity from the intent
 * that call started. It then checks that only this user's posts are listed and that deleting one
 * through its confirmation dialog removes it from the screen. Data come from the LocalServer rule
 * shared by the class. The screen's texts are polled through Screens helpers because loading is
 * asynchronous.
 */
package com.talsavia.ptmobile2.ui.community;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPostActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void listsTheUsersOwnPostsAndDeletesOne() throws InterruptedException {
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        PageNavigator.openMyPosts(1);
        // The intent is taken from the application's shadow, so the activity gets exactly the
        // extras that openMyPosts wrote.
        Activity activity = Robolectric.buildActivity(MyPostActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        List<String> texts = Screens.waitForText(activity, "我的第一个帖子");
        assertTrue(texts.toString(), texts.contains("我的第一个帖子"));
        // The second title must be missing, which shows that the list is filtered rather than
        // showing every post.
        assertFalse(texts.toString(), texts.contains("星际突击全关卡攻略"));

        // The delete control is found by its label text inside the R.id.srl view; if it is
        // missing, the assertion message prints the texts that were seen.
        View delete = Screens.find(activity.findViewById(R.id.srl), activity.getString(R.string.delete));
        assertNotNull(texts.toString(), delete);
        delete.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Nothing is deleted until the dialog is confirmed, so the test clicks btn_ok in the
        // latest dialog.
        dialog.findViewById(R.id.btn_ok).performClick();
        // Polls up to 100 rounds of 50 ms until the post's title no longer appears among the decor
        // view's texts.
        for (int i = 0; i < 100 && texts.contains("我的第一个帖子"); i++) {
            Screens.runFor(50);
            texts.clear();
            Screens.collectTexts(activity.getWindow().getDecorView(), texts);
        }
        assertFalse(texts.toString(), texts.contains("我的第一个帖子"));
        assertFalse(dialog.isShowing());
    }
}
