package com.talsavia.ptmobile2;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.talsavia.ptmobile2.ui.main.MainActivity;
import com.talsavia.ptmobile2.ui.search.SearchActivity;
import com.talsavia.ptmobile2.ui.splash.SplashActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store's start: the App and the launcher (the splash, which syncs the data from the local
 * server and shows the cover's poster ad until its countdown ends), then the main screen it opens.
 * Prints the visible text of each screen and writes a PNG of it to target/screens.
 * Run: mvn -B test -Dtest=StoreStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreStart {
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void startReachesTheMainScreenWithItsFourTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first run asks to accept the user agreement and privacy policy.
        Dialog secrets = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog on the first run", secrets);
        // The dialog's own view is drawn at the splash's display size.
        Screens.show("0-splash-consent", secrets.getWindow().getDecorView(), splash);
        // Only after consent does the splash go on to sync.
        secrets.findViewById(R.id.btn_ok).performClick();
        Screens.show("1-splash", splash);

        // After the sync the splash shows the poster ad with its skip countdown.
        List<String> texts = new ArrayList<>();
        // Up to 600 rounds of runFor(50), about 30 s, for the sync against the local server and
        // the ad's skip label.
        for (int i = 0; i < 600 && !texts.contains("跳过"); i++) {
            Screens.runFor(50);
            texts.clear();
            Screens.collectTexts(splash.getWindow().getDecorView(), texts);
        }
        assertTrue("no splash ad: " + texts, texts.contains("跳过"));
        Screens.show("2-splash-ad", splash);

        // When the countdown ends the main screen opens.
        Intent next = null;
        // Up to 200 rounds, about 10 s, for the countdown to end and the splash to start the next
        // screen.
        for (int i = 0; i < 200 && next == null; i++) {
            Screens.runFor(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so MainActivity gets any extras the splash gave it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_content);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_tabLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"推荐", "排行", "社区", "发现"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            // No smooth scroll, so the page is current at once; the 2 s run lets its data arrive
            // before the shot.
            pager.setCurrentItem(i, false);
            Screens.runFor(2000);
            Screens.show("3-main-" + i, main);
        }

        // The toolbar's search box opens the search.
        main.findViewById(R.id.rl_search).performClick();
        // The click starts the activity at once; Robolectric only records it, so it is built by
        // hand below.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchActivity searchScreen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        Screens.runFor(2000);
        Screens.show("4-search", searchScreen);
    }
}
