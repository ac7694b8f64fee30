/*
 * Checks that a comment fragment given a post id lists that post's comments. The fragment is
 * attached to a bare FragmentActivity, and the test then polls the view's texts until the last
 * expected comment shows or 100 rounds pass.
 */
package com.talsavia.ptmobile2.ui.community.tabs;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.talsavia.ptmobile2.Screens;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentFragmentTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void listsTheCommentsOfThePost() throws InterruptedException {
        // A plain FragmentActivity is enough to host the fragment.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentFragment fragment = new CommentFragment();
        // The post id is set before the fragment is attached, so it is in place when loading
        // begins.
        fragment.setPostId(1);
        // commitNow attaches the fragment at once, so getView() below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("第五关还是过不去。"); i++) {
            // Runs the callbacks posted to the main looper, which is where the results are
            // delivered on screen.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives work on other threads time to finish before the next round.
            Thread.sleep(50);
            // The list is cleared so that each round sees only what is on screen now.
            texts.clear();
            Screens.collectTexts(fragment.getView(), texts);
        }
        // The collected texts are the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("太有用了，谢谢！"));
        assertTrue(texts.toString(), texts.contains("第五关还是过不去。"));
    }
}
