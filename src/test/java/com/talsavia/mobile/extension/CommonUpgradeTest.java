/*
 * Checks that Common.upgrade starts an install activity for a downloaded APK. The APK is passed as
 * a content URI with read permission granted.
 */
package com.talsavia.mobile.extension;

import android.app.Application;
import android.content.Intent;

import org.haxe.extension.Extension;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game's self-upgrade hands the downloaded APK to the installer. */
@RunWith(RobolectricTestRunner.class)
public class CommonUpgradeTest {

    @Test
    public void upgradeOpensTheInstallerOnAContentUriItMayRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's static context is set first, because no Haxe host creates one in this test.
        Extension.mainContext = app;
        File apk = new File(app.getExternalFilesDir("download"), "mobile_3.apk");
        // The file must exist, though it may be empty, in the app's external download folder.
        // createNewFile returns false if the file is already there, which fails the test.
        assertTrue(apk.createNewFile());

        Common.upgrade(apk.getPath(), 3);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content scheme with the read-grant flag lets the installer open a file that belongs to
        // this app.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
