/*
 * Walks through closing an account. A user info screen is opened and then stopped beneath the
 * close screen. The next button enables only once the agreement box is ticked, and a dialog then
 * asks for a code, which must be sent before it is typed. After the close, the screen reports it,
 * the dialog is gone and the user is logged out; restarting the stopped info screen makes it
 * finish, and a new login with the old password ends in an error.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloseAccountActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void theAgreedCloseWithTheCodeClosesTheAccountAndLogsOut() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        PageNavigator.openUserInfo();
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        PageNavigator.openCloseAccount();
        // Stops the info screen as it would be while another screen covers it, so restarting it
        // later replays the return to it.
        info.pause().stop();
        CloseAccountActivity activity = Robolectric.buildActivity(CloseAccountActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View next = activity.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        activity.findViewById(R.id.cb_agree).performClick();
        assertTrue(next.isEnabled());
        next.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_get_code).performClick();
        // Waits until the get-code link disables, which marks the code as sent.
        for (int i = 0; i < 100 && dialog.findViewById(R.id.tv_get_code).isEnabled(); i++) {
            Screens.runFor(50);
        }
        assertFalse(dialog.findViewById(R.id.tv_get_code).isEnabled()); // the 60 s count runs
        ((EditText) dialog.findViewById(R.id.et_code)).setText("1234");
        dialog.findViewById(R.id.btn_close).performClick();

        assertTrue(Screens.waitForText(activity, "账号已注销").contains("账号已注销"));
        assertFalse(dialog.isShowing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // restart and resume replay the lifecycle of coming back to this screen.
        info.restart().resume(); // back on the user info of the closed account: it leaves
        assertTrue(info.get().isFinishing());
        Screens.await(UserManager.getInstance().login("player", "123456", 0)).assertError(Exception.class);
    }
}
