/*
 * Logs in, opens the user info screen and waits for the nickname and the bound phone to show. Its
 * edit button carries the log-out label. Pressing it logs the user out and starts two screens,
 * which the application shadow hands back newest first. A further login then starts the profile
 * screen.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.databinding.DataBindingUtil;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.UserInfoBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void showsTheUserAndLogsOutBackToMain() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        PageNavigator.openUserInfo();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        List<String> texts = Screens.waitForText(activity, "玩家一号");
        assertTrue(texts.toString(), texts.contains("玩家一号"));
        assertTrue(texts.toString(), texts.contains("13800000000"));

        // The binding is found from the head image view inside its layout.
        UserInfoBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.iv_head));
        assertEquals("退出登录", binding.editButton.getText().toString());
        binding.editButton.performClick();

        // Logout is checked right after the click with no looper time in between, so it happens
        // synchronously.
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Newest first: the login screen over the main screen; the next login opens the profile.
        assertEquals("com.talsavia.ptmobile2.ui.user.LoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.talsavia.ptmobile2.ui.main.MainActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // This login goes straight through UserManager, not through the login screen, yet it still
        // starts the profile.
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        assertEquals("com.talsavia.ptmobile2.ui.user.LoginSuccessActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
