/*
 * Resets a password by phone. After a code is sent to the account's number, a wrong code is
 * refused with a toast and the screen stays open. The correct code closes the screen. A final
 * login by phone with the new password must return the original account's nickname.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.databinding.DataBindingUtil;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.ResetPwdBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;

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
public class ResetPwdActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void aWrongCodeIsRefusedAndTheSentOneSetsTheNewPassword() throws InterruptedException {
        UserManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.openResetPwd();
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ResetPwdBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.btn_ok));

        binding.etBindPhone.setText("13800000000");
        binding.tvSendCode.performClick();
        // The send link disables once the code request went through; the loop allows up to 100
        // rounds of 50 ms.
        for (int i = 0; i < 100 && binding.tvSendCode.isEnabled(); i++) {
            Screens.runFor(50);
        }
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        binding.etCode.setText("0000");
        binding.etPwd.setText("newpass");
        binding.etPwdAgain.setText("newpass");
        binding.btnOk.performClick();
        // Polls for the specific refusal toast, because the earlier sent-code toast stays the
        // latest toast until then.
        for (int i = 0; i < 100 && !"验证码错误".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.runFor(50);
        }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        binding.etCode.setText("1234");
        // Only the code changes; the passwords typed earlier are reused.
        binding.btnOk.performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.runFor(50);
        }
        // This login passes 1 as the last argument with the phone number as the name, where the
        // other tests pass 0 with the user name.
        assertTrue(activity.isFinishing());
        // The account logs in with the new password.
        Screens.await(UserManager.getInstance().login("13800000000", "newpass", 1))
                .assertValue(user -> user.nickname.equals("玩家一号"));
    }
}
