package com.talsavia.mobile;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.talsavia.mobile.activity.SplashMainActivity;
import com.talsavia.mobile.extension.Common;
import com.talsavia.ptmobile2.Screens;

import org.haxe.extension.Extension;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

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
    /**
     * A ClassRule, so one local server serves the whole class and is up before the splash starts.
     */
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    @Test
    public void startReachesMainActivityWithItsExtensions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashMainActivity splash = Robolectric.buildActivity(SplashMainActivity.class).setup().get();
        Screens.show("shell-0-splash", splash);

        Intent next = null;
        // Gives the splash up to 100 rounds of runFor(50) to open its next screen. Each call to
        // getNextStartedActivity consumes the intent it returns.
        for (int i = 0; i < 100 && next == null; i++) {
            Screens.runFor(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the splash is still open", splash.isFinishing());

        // The extensions bind their services; as the system would, each binding gets its service's binder.
        for (String service : new String[]{"com.talsavia.mobile.service.DownloadService",
                "com.talsavia.mobile.async.ImageService", "com.talsavia.mobile.service.UpgradeService"}) {
            // Registered before MainActivity is built, because its extensions bind on create and
            // must get these binders.
            bindable(app, service);
        }
        // Built from the splash's intent, so MainActivity sees what the splash passed it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the work the extensions posted run before the checks.
        Screens.runFor(1000);
        assertSame(main, Extension.mainActivity);
        // Common sets itself as the game's event dispatcher when the host creates it.
        assertNotNull("the extensions were not created", Common.getCommonDispatcher());
        Screens.show("shell-1-main", main);
    }

    private static void bindable(Application app, String className) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not a Service.
        Class<? extends Service> type = Class.forName(className).asSubclass(Service.class);
        Intent intent = new Intent(app, type);
        Service service = Robolectric.buildService(type, intent).create().get();
        // Registered for this intent, so a bind with an equal intent receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }
}
