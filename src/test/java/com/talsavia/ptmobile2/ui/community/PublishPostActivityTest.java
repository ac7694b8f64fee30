/*
 * Checks that the post editor still publishes after the topic picker has covered it, for a
 * logged-in user. The editor and the picker run under separate ActivityControllers, so the test
 * stops and restarts the editor itself and hands the picker's result back by hand. It then fills
 * in the title and body, taps publish, and polls until the editor finishes with RESULT_PUBLISHED.
 */
package com.talsavia.ptmobile2.ui.community;

import android.databinding.DataBindingUtil;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.PublishPostBinding;
import com.talsavia.ptmobile2.model.user.UserManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishPostActivityTest {

    /**
     * A class rule, so one server instance spans every test in this class.
     */
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /** The topic picker covers (stops) the editor; the post is still sent afterwards. */
    @Test
    public void publishesAfterTheTopicPickerCoveredTheScreen() throws InterruptedException {
        // Log in before the editor is built, so the editor starts for a logged-in user.
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        ActivityController<PublishPostActivity> editor = Robolectric.buildActivity(PublishPostActivity.class).setup();
        // The binding is looked up through any view it inflated; tv_publish is one of them.
        PublishPostBinding binding = DataBindingUtil.findBinding(editor.get().findViewById(R.id.tv_publish));
        binding.tagTopic.performClick();
        // The tap started the picker for a result; the request keeps both the intent and its
        // request code.
        ShadowActivity.IntentForResult request = shadowOf(editor.get()).getNextStartedActivityForResult();
        // Pause and stop the editor as the system does when another screen covers it.
        editor.pause().stop();

        // Build the picker from the editor's own intent, so it receives the same extras.
        ActivityController<TopicSelectActivity> picker = Robolectric.buildActivity(TopicSelectActivity.class, request.intent).setup();
        Screens.waitForText(picker.get(), "闲聊灌水");
        Screens.click(picker.get(), "闲聊灌水");
        assertTrue(picker.get().isFinishing());
        // Robolectric does not route results between separately built controllers, so the picker's
        // result code and intent go to the editor here, before it restarts.
        shadowOf(editor.get()).receiveResult(request.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
        // Restarting and resuming after the result matches the order the system uses when a
        // covering screen finishes.
        editor.restart().resume();

        assertEquals("闲聊灌水", binding.tagTopic.getText().toString());
        binding.etTitle.setText("新人报到");
        binding.rteContent.getLastFocusEditText().setText("大家多关照。");
        binding.tvPublish.performClick();
        // Poll for at most 100 rounds, so a publish that never ends fails at the assertion below
        // instead of hanging.
        for (int i = 0; i < 100 && !editor.get().isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(editor.get().isFinishing());
        // RESULT_PUBLISHED tells the screen that opened the editor that the post went out.
        assertEquals(PublishPostActivity.RESULT_PUBLISHED, shadowOf(editor.get()).getResultCode());
    }
}
