/*
 * Checks that Common.showToast shows the given text on a toast once the main looper has run.
 */
package com.talsavia.mobile.extension;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.haxe.extension.Extension;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The game's text toast. */
@RunWith(RobolectricTestRunner.class)
public class CommonToastTest {

    @Test
    public void aTextToastShowsItsText() {
        // The callback handler is tied to the main looper, so idling that looper runs whatever
        // showToast posts through it.
        Extension.callbackHandler = new Handler(Looper.getMainLooper());

        Common.showToast("礼包已领取", RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("礼包已领取", ShadowToast.getTextOfLatestToast());
    }
}
