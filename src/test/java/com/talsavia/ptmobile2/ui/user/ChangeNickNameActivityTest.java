/*
 * Covers the nickname editor. The field starts with the logged-in user's nickname, and saving a
 * blank one shows a hint and keeps the screen open. Saving a real one closes the screen and
 * updates both the cached user and what the server returns on the next login. Each save goes
 * through the options menu item exposed by the activity.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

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

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeNickNameActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void savesTheNewNicknameAndRefusesAnEmptyOne() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        PageNavigator.openChangeNickName();
        ChangeNickNameActivity activity = Robolectric.buildActivity(ChangeNickNameActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText field = activity.findViewById(R.id.et_nick);
        assertEquals("玩家一号", field.getText().toString());

        // A single space rather than an empty string checks that blank input counts as empty.
        field.setText(" ");
        shadowOf(activity).clickMenuItem(ChangeNickNameActivity.MENU_SAVE);
        // No looper time passes before the hint and the still-open screen are checked, so the
        // refusal happens synchronously.
        assertEquals("昵称不能为空", ((TextView) activity.findViewById(R.id.tv_hint_et_bind_phone)).getText().toString());
        assertFalse(activity.isFinishing());

        field.setText("新名字");
        shadowOf(activity).clickMenuItem(ChangeNickNameActivity.MENU_SAVE);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals("新名字", UserManager.getInstance().getUser().nickname);
        // Logging in again reads the nickname back from the server.
        assertEquals("新名字", Screens.await(UserManager.getInstance().login("player", "123456", 0)).values().get(0).nickname);
    }
}
