/*
 * Exercises the profile screen reached from the main screen's profile entry. With no user logged
 * in, that entry starts the login screen, and a successful login there leads to the profile. The
 * profile shows the nickname directly followed by the wallet line, and its rows open the posts
 * screen and the settings screen. A second test logs in first, opens the profile straight away and
 * taps recharge. It expects a toast, no dialog left showing and an unchanged wallet.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.databinding.DataBindingUtil;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.ui.community.MyPostActivity;
import com.talsavia.ptmobile2.databinding.LoginBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.ui.main.MainViewModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginSuccessActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void theAvatarLogsInFirstThenShowsTheProfile() throws InterruptedException {
        // Logging out first makes openProfile go to the login screen rather than to the profile.
        UserManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        new MainViewModel(app).openProfile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LoginBinding loginBinding = DataBindingUtil.findBinding(login.findViewById(R.id.btn_login));
        loginBinding.editTextUsername.setText("player");
        loginBinding.editTextPassword.setText("123456");
        loginBinding.buttonLogin.performClick();
        // The login screen finishing is the sign that the login is done; only then is the
        // profile's intent the newest one.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Screens.runFor(50);
        }

        LoginSuccessActivity profile = Robolectric.buildActivity(LoginSuccessActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> texts = Screens.waitForText(profile, "余额:5.0个葡萄币");
        assertTrue(texts.toString(), texts.contains("玩家一号"));
        // The wallet text's index must equal the nickname's index plus one, so the two must be
        // adjacent in the collected order.
        assertEquals(texts.toString(), texts.indexOf("玩家一号") + 1, texts.indexOf("余额:5.0个葡萄币"));

        // each row opens what its label names
        Screens.click(profile, "我的帖子");
        // The posts screen is built from the intent the row started, then waits for the server's
        // first post title.
        MyPostActivity posts = Robolectric.buildActivity(MyPostActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitForText(posts, "我的第一个帖子").contains("我的第一个帖子"));
        // Only the started intent is checked here; the settings screen is not built.
        Screens.click(profile, "设置");
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The order can't be signed (the app's signing key is a placeholder) and a server's order
     * must carry a signature of the billing key, so no payment starts: the screen says it failed.
     */
    @Test
    public void aRechargeFailsBeforeAnyPayment() throws InterruptedException {
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        Application app = RuntimeEnvironment.getApplication();
        new MainViewModel(app).openProfile();
        LoginSuccessActivity profile = Robolectric.buildActivity(LoginSuccessActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.waitForText(profile, "余额:5.0个葡萄币");

        Screens.click(profile, "充值");
        // Waits until any toast appears; only its presence is checked, not its text.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.runFor(50);
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // getLatestDialog is dereferenced here, so a dialog must have been shown during the
        // attempt, and it must now be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The wallet keeps its starting value because no payment took place.
        assertEquals("余额:5.0个葡萄币", profile.<android.widget.TextView>findViewById(R.id.tv_wallet).getText().toString());
    }
}
