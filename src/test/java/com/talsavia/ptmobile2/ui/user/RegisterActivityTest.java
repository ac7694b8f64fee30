/*
 * Tests the registration screen against the local server. Each test starts logged out, on a fresh
 * screen built in the before method. The first test requests a code for a new phone and waits for
 * the send link to disable and show a countdown ending in s. It then fills in the form and expects
 * the screen to close with the new user logged in. The second test submits two different passwords
 * and expects an inline hint, an open screen and still no login.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.databinding.DataBindingUtil;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.RegisterBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * Reassigned before every test, so each test gets its own screen and binding.
     */
    private RegisterActivity activity;
    private RegisterBinding binding;

    @Before
    public void openRegister() {
        // Logging out first keeps a user left from another test from hiding whether registration
        // logged in.
        UserManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.openRegister();
        activity = Robolectric.buildActivity(RegisterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        binding = DataBindingUtil.findBinding(activity.findViewById(R.id.btn_register));
    }

    @Test
    public void theCodeSentToThePhoneRegistersAndLogsIn() throws InterruptedException {
        binding.etUsername.setText("newbie");
        binding.etBindPhone.setText("13900000001");
        binding.tvSendCode.performClick();
        for (int i = 0; i < 100 && binding.tvSendCode.isEnabled(); i++) {
            Screens.runFor(50);
        }
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The send link's text turns into a seconds countdown while the link is disabled.
        assertTrue(binding.tvSendCode.getText().toString().endsWith("s"));

        binding.etBindCode.setText("1234");
        binding.etBindPwd.setText("secret");
        binding.etBindPwdAgain.setText("secret");
        binding.btnRegister.performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(activity.isFinishing());
        // The username typed becomes the new user's nickname.
        assertEquals("newbie", UserManager.getInstance().getUser().nickname);
        assertEquals("13900000001", UserManager.getInstance().getUser().phone);
    }

    @Test
    public void mismatchedPasswordsAreRefused() throws InterruptedException {
        binding.etUsername.setText("other");
        binding.etBindPhone.setText("13900000002");
        binding.etBindCode.setText("1234");
        binding.etBindPwd.setText("secret");
        binding.etBindPwdAgain.setText("secrets");
        binding.btnRegister.performClick();
        // Runs a fixed 500 ms of looper time, because a refusal has no finishing screen to wait
        // for.
        Screens.runFor(500);

        assertEquals("两次输入的密码不一致", binding.tvHintPwdAgain.getText().toString());
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
