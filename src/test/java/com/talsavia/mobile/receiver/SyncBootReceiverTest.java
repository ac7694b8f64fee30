/*
 * Checks that SyncBootReceiver, given ACTION_BOOT_COMPLETED, starts ImageService; Robolectric
 * records the started service instead of running it, and the test compares the component's class
 * name.
 */
package com.talsavia.mobile.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talsavia.mobile.async.ImageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncBootReceiverTest {

    @Test
    public void bootStartsTheSyncService() {
        Application app = RuntimeEnvironment.getApplication();

        new SyncBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // If no service was started, getNextStartedService returns null and the test fails with a
        // NullPointerException.
        assertEquals(ImageService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
