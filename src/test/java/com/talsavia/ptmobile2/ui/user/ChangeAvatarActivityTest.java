/*
 * Logs in, opens the avatar picker, waits for its grid to fill with four entries, taps the second
 * and expects the screen to close. The chosen avatar must then be the cached user's avatar. After
 * a fresh login it must also be the server's, which shows the change was saved remotely and not
 * only in memory.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.widget.GridView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeAvatarActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void theAvatarTappedBecomesTheUsersAndTheScreenCloses() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Screens.await(UserManager.getInstance().login("player", "123456", 0));
        PageNavigator.openChangeAvatar();
        ChangeAvatarActivity activity = Robolectric.buildActivity(ChangeAvatarActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        GridView grid = activity.findViewById(R.id.gv_avatar);
        // The grid fills from the server, so the loop waits until four children exist.
        for (int i = 0; i < 100 && grid.getChildCount() < 4; i++) {
            Screens.runFor(50);
        }
        assertEquals(4, grid.getChildCount());

        // Position 1 is the second avatar, whose URL on the local server ends in a2.png.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.runFor(50);
        }
        assertTrue(activity.isFinishing());
        String url = server.url() + "/img/avatar/a2.png";
        assertEquals(url, UserManager.getInstance().getUser().avatar_url);
        // A second login fetches the user from the server again.
        assertEquals(url, Screens.await(UserManager.getInstance().login("player", "123456", 0)).values().get(0).avatar_url);
    }
}
