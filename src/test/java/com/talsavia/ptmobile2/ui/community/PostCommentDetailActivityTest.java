/*
 * Opens PostCommentDetailActivity directly with comment id 1 and checks that the comment's text
 * comes before a reply's text in the collected screen texts; the data come from the shared
 * LocalServer rule.
 */
package com.talsavia.ptmobile2.ui.community;

import android.content.Intent;

import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.Screens;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PostCommentDetailActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void showsTheCommentAboveItsReplies() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostCommentDetailActivity.class)
                .putExtra(PageNavigator.EXTRA_COMMENT_ID, 1);
        PostCommentDetailActivity activity = Robolectric.buildActivity(PostCommentDetailActivity.class, intent).setup().get();

        // Waiting for the reply text lets both texts load; comparing their positions relies on the
        // collected texts following the on-screen order.
        List<String> texts = Screens.waitForText(activity, "不客气");
        assertTrue(texts.toString(), texts.contains("太有用了，谢谢！"));
        assertTrue(texts.toString(), texts.indexOf("太有用了，谢谢！") < texts.indexOf("不客气"));
    }
}
