/*
 * Checks that Common.playVideo, given an empty first argument, still starts the surface player
 * action with the address in its "url" extra.
 */
package com.talsavia.mobile.extension;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.haxe.extension.Extension;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game's video: the player opens on the video's address. */
@RunWith(RobolectricTestRunner.class)
public class CommonVideoTest {

    @Test
    public void aVideoWithoutExtrasStillHandsThePlayerItsAddress() {
        Application app = RuntimeEnvironment.getApplication();
        // The test application stands in as the context that Extension hands to Common. The main
        // looper is idled afterwards so that work posted to it runs before the started intent is
        // read.
        Extension.mainContext = app;

        Common.playVideo("", "http://localhost/video/7.mp4");
        shadowOf(Looper.getMainLooper()).idle();

        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talsavia.mobile.activity.surfaceplayer", player.getAction());
        assertEquals("http://localhost/video/7.mp4", player.getStringExtra("url"));
    }
}
