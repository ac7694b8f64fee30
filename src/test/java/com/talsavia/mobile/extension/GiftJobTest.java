/*
 * Drives a gift pickup the way the game would. It sets the Haxe host's statics, creates Common,
 * registers a callback object that queues each call, signs in through User.login and then calls
 * Common.pickupGift. nextCall pumps the main looper until a call arrives, so calls are read in the
 * order the game would hear them.
 */
package com.talsavia.mobile.extension;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;


import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in player picks a gift from the game; the answer reaches the game as a PickUpGift event. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobTest {
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * Polling this queue with a timeout lets nextCall return null instead of blocking forever when
     * nothing arrives.
     */
    private final LinkedBlockingQueue<List<Object>> calls = new LinkedBlockingQueue<>();

    /** The game's callback object: records each call as [function, args…]. */
    private final HaxeObject game = new HaxeObject() {
        @Override
        public Object call(String function, Object[] args) {
            List<Object> call = new ArrayList<Object>(Arrays.asList(args));
            call.add(0, function);
            calls.add(call);
            return null;
        }
    };

    private List<Object> nextCall() throws InterruptedException {
        // The loop runs up to 100 rounds, each moving the looper clock 100 ms and sleeping 50 ms,
        // then waits one more second. A null result fails the caller when it calls get.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return calls.poll(1, TimeUnit.SECONDS);
    }

    @Test
    public void aPickedGiftReachesTheGameWithItsCode() throws Exception {
        // What the Haxe host sets up before it creates the extensions; no game renders here.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Extension.mainActivity = host;
        Extension.mainContext = host;
        Extension.callbackHandler = new Handler(Looper.getMainLooper());
        // queueEvent runs the runnable at once, standing in for the game's GL thread.
        Extension.mainView = new GLSurfaceView(host) {
            @Override
            public void queueEvent(Runnable runnable) {
                runnable.run();
            }
        };
        new Common().onCreate(null);
        Common.addEventDispatcher(game);
        User.login("player", "123456", game);
        // Sign-in must succeed before the pickup, because the gift is picked by a signed-in
        // player.
        assertEquals("_onSuccess", nextCall().get(0));

        Common.pickupGift(1, 0, "credential");

        List<Object> event = nextCall();
        // The answer arrives as _onDispatch followed by the PickUpGift name, with the payload
        // third; here the payload holds a STAR- code.
        assertEquals(Arrays.<Object>asList("_onDispatch", "PickUpGift"), event.subList(0, 2));
        assertTrue(String.valueOf(event.get(2)), String.valueOf(event.get(2)).contains("STAR-"));
    }
}
