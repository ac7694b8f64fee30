/*
 * Drives the User extension's login, register and logOut calls against a local user server and
 * checks the callbacks they make on a recording HaxeObject, plus the signed-in name and token they
 * leave behind. Each extension call answers later: the callback object puts [function, args…] on a
 * blocking queue, and nextCall pumps the Robolectric main looper until an entry arrives. Before
 * each test, gameView installs a view whose queueEvent runs a callback at once on the calling
 * thread, so callbacks reach the queue without a render thread.
 */
package com.talsavia.mobile.extension;

import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.talsavia.mobile.PtApplication;

import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The game's registration and sign-in through the User extension against the local user API, and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class UserJobTest {
    /**
     * A class rule, so one server is started for every test here; the tests expect "player" with
     * password "123456" to exist there already.
     */
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * Filled by game.call and drained by nextCall; it is unbounded, so recording a callback never
     * blocks the thread that makes it.
     */
    private final LinkedBlockingQueue<List<Object>> calls = new LinkedBlockingQueue<>();

    /** The game's callback object: records each call as [function, args…]. */
    private final HaxeObject game = new HaxeObject() {
        @Override
        public Object call(String function, Object[] args) {
            // A copy is needed because Arrays.asList is fixed-size and add(0, …) on it would throw
            // UnsupportedOperationException.
            List<Object> call = new java.util.ArrayList<Object>(Arrays.asList(args));
            call.add(0, function);
            calls.add(call);
            return null;
        }
    };

    @Before
    public void gameView() {
        // The host's view runs the callbacks it is given; no game renders here.
        Extension.mainView = new GLSurfaceView(PtApplication.getAppContext()) {
            @Override
            public void queueEvent(Runnable runnable) {
                // Running the callback here, on the caller's thread, takes the place of handing it
                // to a GL thread.
                runnable.run();
            }
        };
    }

    /**
     * Up to 100 rounds of idling plus a 50 ms sleep, about five seconds, then a final poll of at
     * most one second; on timeout it returns null, so the assertion fails on null instead of
     * hanging.
     */
    private List<Object> nextCall() throws InterruptedException {
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            // Idling the main looper runs whatever the extension posted there, which may be the
            // step that produces the callback.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return calls.poll(1, TimeUnit.SECONDS);
    }

    @Test
    public void signInStoresTheUserAndSignOutClearsTheTokenCommonReads() throws Exception {
        User.login("player", "123456", game);

        // The expected list is the callback name, the operation, the user name and a trailing 1,
        // all compared as one list.
        assertEquals(Arrays.<Object>asList("_onSuccess", "login", "player", 1), nextCall());
        assertEquals("player", User.isLoginNoArgs());
        assertNotNull(Common.getUserToken());

        User.logOut(game);

        assertEquals(Arrays.<Object>asList("_onSuccess", "logOut", "player", 1), nextCall());
        assertNull(User.isLoginNoArgs());
        assertNull(Common.getUserToken());
    }

    @Test
    public void aNewPlayerRegistersByNameAloneAndSignsInWithTheNewName() throws Exception {
        User.register("newplayer", "654321", game);

        assertEquals(Arrays.<Object>asList("_onSuccess", "register", "newplayer", 1), nextCall());

        User.login("newplayer", "654321", game);

        assertEquals(Arrays.<Object>asList("_onSuccess", "login", "newplayer", 1), nextCall());
        assertEquals("newplayer", User.isLoginNoArgs());
    }

    @Test
    public void aTakenNameIsRefused() throws Exception {
        User.register("player", "654321", game);

        assertEquals(Arrays.<Object>asList("_onFailure", "register", "用户已存在", 1), nextCall());
    }

    @Test
    public void aWrongPasswordReportsTheServersMessageAndSignsNobodyIn() throws Exception {
        User.login("player", "wrong", game);

        assertEquals(Arrays.<Object>asList("_onFailure", "login", "用户名或密码错误", 1), nextCall());
        assertNull(User.isLoginNoArgs());
    }
}
