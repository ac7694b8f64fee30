/*
 * Covers the settings screen with a local server. The upgrade test lets the app's sync and version
 * check finish, publishes a newer version to the server, taps upgrade and checks the version name
 * offered in the dialog. It then waits for an install intent of the package-archive type. The
 * cache test writes a 2048-byte file into the cache directory, expects the size to show as 2.00KB
 * and clears it down to 0B. It also checks that the account row opens the web screen on the forum.
 * The publish helper posts a form to the server's publish endpoint.
 */
package com.talsavia.ptmobile2.ui.user;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.Screens;
import com.talsavia.ptmobile2.model.remote.DataRepository;
import com.talsavia.ptmobile2.navigation.PageNavigator;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import localserver.LocalServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * Builds the settings screen from the intent the navigator starts, so each test opens it as
     * the app would.
     */
    private SettingActivity open() {
        PageNavigator.openSetting();
        return Robolectric.buildActivity(SettingActivity.class,
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity activity = open();
        // The store's data is synced (and the version checked) before its screens open.
        Screens.await(DataRepository.getInstance().emptyResult());
        // Publishing after the sync means only the upgrade tap sees version 2. The summary is
        // URL-encoded because the body is form data.
        publish("version=2&versionname=2.0&summary=" + java.net.URLEncoder.encode("修复问题", "UTF-8"));

        activity.findViewById(R.id.layout_upgrade).performClick();
        // The dialog appears only after the check comes back from the server.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Screens.runFor(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.version_text)).getText().toString());
        dialog.findViewById(R.id.upgrade_button).performClick();

        Intent install = null;
        // Allows up to 200 rounds of 50 ms, twice the other waits, for the download to end in an
        // install intent. Each round pops the newest started intent.
        for (int i = 0; i < 200 && install == null; i++) {
            Screens.runFor(50);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void clearsTheCacheAndOpensTheForumForTheAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 2048 zero bytes are 2 × 1024 bytes, which the screen formats as 2.00KB.
        try (OutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached"))) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = open();
        assertTrue(Screens.waitForText(activity, "2.00KB").contains("2.00KB"));

        activity.findViewById(R.id.layout_clear_cache).performClick();
        assertTrue(Screens.waitForText(activity, "0B").contains("0B"));

        activity.findViewById(R.id.layout_account).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("com.talsavia.ptmobile2.ui.web.WebActivity", web.getComponent().getClassName());
        // Only the host prefix of the url extra is checked.
        assertTrue(web.getStringExtra("url").startsWith("http://bbs.board.example/"));
    }

    private static void publish(String form) throws IOException {
        // Sends a POST with form data, since HttpURLConnection switches from GET to POST once
        // output is enabled and written.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "/v0.1/upgrade/publish/").openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and waits for the reply; any status but 200 fails the
        // test.
        assertEquals(200, connection.getResponseCode());
    }
}
