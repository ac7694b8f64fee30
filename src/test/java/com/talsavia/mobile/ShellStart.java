package com.talsavia.mobile;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavia.mobile.activity.SplashMainActivity;
import com.talsavia.mobile.extension.Common;

import org.haxe.extension.Extension;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game shell's start: the Application and the shell's launcher (the splash, whose ad fails
 * with no ad server, so it jumps on), then MainActivity, the Haxe host stand-in, which creates the
 * game's extensions. Prints the visible text of each screen and writes a PNG of it to
 * target/screens. Run: mvn -B test -Dtest=ShellStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShellStart {
    private static final File SCREENS = new File("target/screens");

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void startReachesMainActivityWithItsExtensions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        show("shell-0-splash", splash);

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            runFor(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash is still open", splash.isFinishing());

        // The extensions bind their services; as the system would, each binding gets its service's binder.
        for (String service : new String[]{"com.talsavia.mobile.service.DownloadService",
                "com.talsavia.mobile.async.ImageService", "com.talsavia.mobile.service.UpgradeService"}) {
            bindable(app, service);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        runFor(1000);
        assertSame(main, Extension.mainActivity);
        // Common sets itself as the game's event dispatcher when the host creates it.
        assertNotNull("the extensions were not created", Common.getCommonDispatcher());
        show("shell-1-main", main);
    }

    private static void bindable(Application app, String className) throws ClassNotFoundException {
        Class<? extends Service> type = Class.forName(className).asSubclass(Service.class);
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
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
        View root = activity.getWindow().getDecorView();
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
