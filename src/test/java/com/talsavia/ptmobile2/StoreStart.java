package com.talsavia.ptmobile2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store's start: the App and the launcher (the splash, which syncs the data from the local
 * server), then the main screen it opens. Prints the visible text of each screen and writes a PNG
 * of it to target/screens. Run: mvn -B test -Dtest=StoreStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoreStart {
    private static final File SCREENS = new File("target/screens");

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void startReachesTheMainScreenWithItsFourTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first run asks to accept the user agreement and privacy policy.
        Dialog secrets = ShadowDialog.getLatestDialog();
        assertNotNull("no consent dialog on the first run", secrets);
        show("0-splash-consent", secrets.getWindow().getDecorView(), splash);
        secrets.findViewById(R.id.btn_ok).performClick();
        show("1-splash", splash);

        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            runFor(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        show("2-splash-done", splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_content);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_tabLayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"推荐", "排行", "社区", "发现"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            pager.setCurrentItem(i, false);
            runFor(2000);
            show("3-main-" + i, main);
        }

        // The toolbar's search box opens the search.
        main.findViewById(R.id.rl_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchActivity searchScreen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        runFor(2000);
        show("4-search", searchScreen);
    }

    /**
     * Lets the background calls answer and the main thread run what they post, moving the main
     * thread's clock on with the real one so that delayed posts run too.
     */
    private static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        } while (System.currentTimeMillis() < end);
    }

    private static void show(String name, Activity activity) throws IOException {
        show(name, activity.getWindow().getDecorView(), activity);
    }

    private static void show(String name, View root, Activity activity) throws IOException {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        List<String> texts = new ArrayList<>();
        collectText(root, texts);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }

        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectText(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text on a page the pager has moved off the screen is not shown.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), texts);
            }
        }
    }
}
