/*
 * Exercises GiftManager against a new LocalServer for each test, using a real login token fetched
 * in setUp. setUp clears GiftManager's private static instance by reflection so each test starts
 * with a new singleton. It also points RetrofitFactory at the server through a system property,
 * which tearDown removes again. The Android main-thread scheduler is replaced by trampoline, so
 * work sent to the main thread runs on the calling thread.
 */
package com.talsavia.ptmobile2.model.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.model.user.UserApi;
import com.talsavia.ptmobile2.util.AppContext;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.lang.reflect.Field;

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
public class GiftManagerTest {

    private LocalServer server;
    private String userToken;

    @Before
    public void setUp() throws Exception {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port; server.url() then holds the real one.
        server = LocalServer.start(0);
        // The property is set before any service is created, and clearing it in tearDown keeps
        // later tests away from the stopped server.
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
        Field instance = GiftManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the singleton keeps picked gifts and the token of an earlier test out of this
        // one.
        instance.set(null, null);
        userToken = UserBean.LoginResult.objectFromData(RetrofitFactory.createService("http://user.example", 5000, 5000, UserApi.class)
                .login("player", "123456", "model", "", 0).blockingFirst().body()).token;
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitFactory.SERVER_PROPERTY);
        server.stop();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aGiftForInstalledPlayersIsRefusedUntilTheGameIsInstalled() {
        GiftManager manager = GiftManager.getInstance();
        manager.setUserToken(userToken);

        // materialize turns the error into a Notification, so blockingFirst returns it instead of
        // throwing; the refusal must be a NetworkException with code 2.
        Throwable refused = manager.pickGift(2, 0).materialize().blockingFirst().getError();
        assertTrue(refused instanceof NetworkException);
        assertEquals(2, ((NetworkException) refused).code);
        // With 1 instead of 0 as the second argument, the same gift is handed out and its code is
        // "STARVIP-001".
        assertEquals("STARVIP-001", manager.pickGift(2, 1).blockingFirst().gift.code);
    }

    @Test
    public void theLoginTokenFetchesTheGiftsAlreadyPicked() throws Exception {
        GiftManager.getInstance().setUserToken(userToken);
        // Gift 1 is first picked on the server; the singleton is then dropped, so the next
        // instance can learn of the pick only by fetching it with the token.
        GiftManager.getInstance().pickGift(1, 1).blockingFirst();
        Field instance = GiftManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        GiftManager manager = GiftManager.getInstance();
        manager.setUserToken(userToken);

        // The fetch started by setUserToken finishes asynchronously, so this polls up to 100 times
        // at 50 ms, about 5 seconds, until pickedGiftIds is filled.
        for (int i = 0; i < 100 && manager.pickedGiftIds.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(manager.pickedGiftIds.contains(1));
    }
}
