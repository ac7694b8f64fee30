/*
 * Drives the launch screen under Robolectric against a class-wide local server. A helper accepts
 * the first-run consent dialog and pumps the main looper until the poster and its countdown
 * appear, and both tests then act on that poster. One test clicks the skip label and expects the
 * main screen to start and the launcher to finish. The other clicks the poster's container and
 * expects the detail screen for the linked game id.
 */
package com.talsavia.ptmobile2.ui.splash;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * A class rule, so one local server serves both tests; the sync and the poster both come from
     * it.
     */
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void skipOnThePosterAdOpensTheMainScreen() throws Exception {
        SplashActivity splash = startToTheAd();
        // The skip label is not looked up by id, so it is searched for by its text among the
        // siblings of the sync view.
        ViewGroup root = (ViewGroup) splash.findViewById(R.id.splash_sync).getParent();
        View skip = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // Scans every child and keeps the last TextView whose text equals the skip label.
            if (child instanceof TextView && "跳过".equals(((TextView) child).getText().toString())) {
                skip = child;
            }
        }
        skip.performClick();

        // getNextStartedActivity pops the newest recorded intent, so null here means the click
        // started no screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("skip opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnThePosterOpensTheGameOfItsLink() throws Exception {
        SplashActivity splash = startToTheAd();
        ((View) splash.findViewById(R.id.splash_sync).getParent()).performClick();

        // The local server's cover links to game:9.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the tap opened no screen", next);
        assertEquals("com.talsavia.ptmobile2.ui.detail.AppDetailActivity", next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison with 9.
        assertEquals(9, next.getIntExtra(PageNavigator.EXTRA_APP_ID, -1));
    }

    /**
     * Starts the launcher as the program does, accepts the first-run consent and waits for the sync
     * and the poster with its countdown from 5.
     */
    private static SplashActivity startToTheAd() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        List<String> texts = new ArrayList<>();
        // Polls in 50 ms steps for up to 600 rounds, about 30 s of looper time. The text list is
        // rebuilt each round so that texts which have gone are not kept.
        for (int i = 0; i < 600 && !texts.contains("跳过"); i++) {
            Screens.runFor(50);
            texts.clear();
            Screens.collectTexts(splash.getWindow().getDecorView(), texts);
        }
        // Requiring "5" shows the poster is caught at the very start of its countdown.
        assertTrue("no skip countdown: " + texts, texts.contains("跳过") && texts.contains("5"));
        // A gone sync view shows the sync step ended before the poster appeared.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_sync).getVisibility());
        return splash;
    }
}
