/*
 * Tests the post detail screen from start to finish against the shared LocalServer. After logging
 * in, it opens post 1, waits for the post's content and comments, and likes the post. It then
 * publishes a comment through PublishCommentActivity and feeds that activity's result back to the
 * detail screen. The editor is built from the intent that the detail screen started for a result.
 * The detail screen's binding is reached through DataBindingUtil.findBinding on one of its views.
 */
package com.talsavia.ptmobile2.ui.community;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.adapter.FragmentsPagerAdapter;
import com.talsavia.ptmobile2.databinding.PostDetailBinding;
import com.talsavia.ptmobile2.databinding.PublishCommentBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.community.tabs.CommentFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    @Config(qualifiers = "h1200dp") // room for several comments below the post
    public void likesThePostAndAddsANewCommentOnTop() throws InterruptedException {
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.openPostDetail(1);
        Activity activity = Robolectric.buildActivity(PostDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> texts = Screens.waitForText(activity, "第五关还是过不去。");
        assertTrue(texts.toString(), texts.contains("星际突击全关卡攻略"));
        assertTrue(texts.toString(), texts.contains("BOSS 在右上角。"));
        // findBinding on a view inside the bound layout returns the screen's PostDetailBinding,
        // which gives typed access to its views.
        PostDetailBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.rg_comment));

        // like: 30 likes become 31
        binding.llComment.performClick();
        // The like count is shown in tvReplyCount; waitForText returns once "31" appears anywhere,
        // and then the view itself is checked.
        Screens.waitForText(activity, "31");
        assertEquals("31", binding.tvReplyCount.getText().toString());

        // comment: the editor opens, publishes, and its result goes on top of the comments
        binding.contentLayout.performClick();
        // contentLayout starts the editor for a result; the recorded request gives both the intent
        // to build the editor from and the intent to deliver the result against.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PublishCommentActivity editor = Robolectric.buildActivity(PublishCommentActivity.class, request.intent).setup().get();
        PublishCommentBinding editorBinding = DataBindingUtil.findBinding(editor.findViewById(R.id.btn_publish));
        editorBinding.etContent.setText("终于过了第五关");
        editorBinding.btnPublish.performClick();
        // Publishing is asynchronous, and the editor finishing shows that the reply has arrived;
        // this polls up to 100 rounds of 50 ms.
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(editor.isFinishing());
        // The editor's recorded result code and data are passed by hand to the detail screen
        // through receiveResult.
        shadowOf(activity).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());

        // the list keeps the comment seen before at its place: scroll up to the top
        ((CommentFragment) ((FragmentsPagerAdapter) binding.vpContent.getAdapter()).getItem(0))
                .getRecyclerView().scrollToPosition(0);
        texts = Screens.waitForText(activity, "终于过了第五关");
        assertTrue(texts.toString(), texts.contains("终于过了第五关"));
        assertTrue(texts.toString(), texts.indexOf("终于过了第五关") < texts.indexOf("第五关还是过不去。"));
        // The comment count shown must include the new comment, which makes 3.
        assertEquals("3", binding.tvCommentCount.getText().toString());
    }
}
