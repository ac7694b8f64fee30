/*
 * Opens the about screen the way the app does, through the navigator's intent recorded on the
 * application shadow, and waits for the version label to appear.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.content.Intent;

import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheInstalledVersion() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        PageNavigator.openAboutUs();
        Intent intent = shadowOf(app).getNextStartedActivity();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();

        // waitForText returns the collected texts, so the failure message can list what the screen
        // did show.
        List<String> texts = Screens.waitForText(activity, "版本 1.0");
        assertTrue(texts.toString(), texts.contains("版本 1.0"));
    }
}
