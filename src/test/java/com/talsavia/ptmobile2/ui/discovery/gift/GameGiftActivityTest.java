/*
 * Checks that claiming a gift while logged out sends the user to the login screen, and that once
 * logged in the claim is carried out. The synced data and an installed package for the gift's game
 * set up the gift screen; the login screen is then driven by hand. The test polls until the claim
 * button is disabled, then checks that the login screen finished and that GiftManager recorded
 * gift 1.
 */
package com.talsavia.ptmobile2.ui.discovery.gift;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.widget.Button;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.databinding.GameGiftListItemBinding;
import com.talsavia.ptmobile2.databinding.LoginBinding;
import com.talsavia.ptmobile2.model.gift.GiftManager;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.user.LoginActivity;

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
public class GameGiftActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void aClaimWhileLoggedOutLogsInFirstThenTakesTheGift() throws InterruptedException {
        // Make sure no user is logged in, since an earlier test in the same JVM may have logged
        // one in.
        UserManager.getInstance().logout();
        Application app = RuntimeEnvironment.getApplication();
        // the synced data names the game; the game is installed
        Robolectric.buildActivity(Activity.class).setup();
        // Wait for the sync, which names the gift's game.
        Screens.await(DataRepository.getInstance().emptyResult());
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game.starassault";
        // The package name must match the game the gift belongs to.
        shadowOf(app.getPackageManager()).installPackage(game);

        PageNavigator.openGameGift(1);
        // The gift screen is started from the application, so its intent is read from the
        // application's shadow.
        GameGiftActivity gifts = Robolectric.buildActivity(GameGiftActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.waitForText(gifts, "星际突击新手礼包");
        // findViewById returns the first btn_get in the tree, which is the first gift row's
        // button.
        Button claim = gifts.findViewById(R.id.btn_get);
        GameGiftListItemBinding item = DataBindingUtil.findBinding(claim);
        // Confirms that the button belongs to the expected gift's row.
        assertEquals("星际突击新手礼包", item.titleText.getText().toString());
        // Logged out, the claim starts the login screen instead.
        claim.performClick();

        // The login screen is also started from the application.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.btn_login));
        binding.editTextUsername.setText("player");
        binding.editTextPassword.setText("123456");
        binding.buttonLogin.performClick();
        // Poll until the claim goes through after login and disables the button, for at most 100
        // rounds.
        for (int i = 0; i < 100 && claim.isEnabled(); i++) {
            Screens.runFor(50);
        }
        assertTrue(login.isFinishing());
        assertFalse(claim.isEnabled());
        // The picked ids are the failure message, so a miss shows what was recorded.
        assertTrue(GiftManager.getInstance().pickedGiftIds.toString(), GiftManager.getInstance().pickedGiftIds.contains(1));
    }
}
