/*
 * Tests UserManager's login listeners and saved session against a new LocalServer for each test.
 * setUp points RetrofitFactory at the server through a system property and resets the private
 * static singleton, so each test, and each simulated restart, gets a new UserManager. The
 * trampoline main-thread scheduler lets listener counts be checked right after blockingFirst
 * returns. The account "player" logs in with "123456", and the password "wrong" is refused.
 */
package com.talsavia.ptmobile2.model.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.navigation.ContextHolder;
import com.talsavia.ptmobile2.util.AppContext;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import localserver.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = LocalServer.start(0);
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
        resetInstance();
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitFactory.SERVER_PROPERTY);
        server.stop();
        RxAndroidPlugins.reset();
    }

    /**
     * Nulls the private static instance, so the next getInstance builds a new manager that must
     * restore any session from storage rather than from memory.
     */
    private static void resetInstance() throws Exception {
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void anActionWaitingForLoginRunsOnceAfterTheLogin() {
        UserManager manager = UserManager.getInstance();
        AtomicInteger runs = new AtomicInteger();
        // Registered before any login, the action must wait until a login succeeds.
        manager.addLoginListener(runs::incrementAndGet);
        assertFalse(manager.isLoggedIn());
        assertEquals(0, runs.get());

        String token = manager.login("player", "123456", 0).blockingFirst().token;

        assertTrue(manager.isLoggedIn());
        assertEquals(token, manager.getToken());
        // The user id must come from the login reply; the test expects 1001 for this account.
        assertEquals(1001, manager.getUserId());
        assertEquals(1, runs.get());
        // A second login must not run the waiting action again, so a listener runs once rather
        // than on every login.
        manager.login("player", "123456", 0).blockingFirst();
        assertEquals(1, runs.get());
        // Once logged in, an action runs at once.
        manager.addLoginListener(runs::incrementAndGet);
        assertEquals(2, runs.get());
    }

    @Test
    public void theSessionOutlivesTheProcessUntilLogout() throws Exception {
        String token = UserManager.getInstance().login("player", "123456", 0).blockingFirst().token;
        // Resetting the singleton here stands for a process restart, so the new instance must read
        // the saved token.
        resetInstance();
        assertEquals(token, UserManager.getInstance().getToken());

        UserManager.getInstance().logout();
        resetInstance();
        // After logout, a newly built manager finds no session and reports the empty string as its
        // token, not null.
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void aRefusedLoginKeepsTheActionWaiting() {
        UserManager manager = UserManager.getInstance();
        AtomicInteger runs = new AtomicInteger();
        manager.addLoginListener(runs::incrementAndGet);

        // materialize keeps the error as a value, so it can be inspected without blockingFirst
        // throwing.
        Throwable error = manager.login("player", "wrong", 0).materialize().blockingFirst().getError();

        assertTrue(error instanceof NetworkException);
        assertFalse(manager.isLoggedIn());
        assertEquals(0, runs.get());
        // The listener outlives the refused login and runs on the first login that succeeds.
        manager.login("player", "123456", 0).blockingFirst();
        assertEquals(1, runs.get());
    }
}
