/*
 * Follows a finished download through the receivers: DelayedDownloadTask finding the APK already
 * recorded, DownloadedReceiver starting the system installer, and AppReceiver plus
 * DownloadReceiver dropping the record once the package reports as installed. downloaded writes a
 * two-byte APK under the app's external "download" directory and a matching downloaddb row in the
 * downloaded status. lastBroadcast reads back what the receivers sent from Robolectric's recorded
 * broadcasts. FileProvider's cached roots are cleared around every test so each test's installer
 * URI is built from its own context.
 */
package com.talsavia.mobile.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.talsavia.mobile.PtApplication;

import core.util.DatabaseHelper;
import core.util.DownloadCore;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finished downloads: handed to the installer, installed, and their records dropped once the system reports the package. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverChainTest {

    /**
     * Runs both before and after each test, so no earlier test and no earlier class leaves roots
     * pointing at another context's directories.
     */
    @Before
    @After
    public void forgetInstallerRoots() throws Exception {
        // FileProvider keeps the storage roots of the first context it served; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static String downloaded(String code, int version) throws Exception {
        // The file is named code_version.apk, e.g. com.example.racer_102.apk for the calls below.
        File apk = new File(PtApplication.getInstance().getExternalFilesDir("download"), code + "_" + version + ".apk");
        apk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(apk);
        // Only two bytes are written; the tests here check paths, intents and records, not the
        // package's contents.
        out.write(new byte[] { 'P', 'K' });
        out.close();
        ContentValues values = new ContentValues();
        values.put("code", code);
        values.put("version", version);
        values.put("url", "http://service.example/pkg/1.apk");
        // manual 1 with the downloaded status makes the row a completed manual download, the state
        // the receivers act on.
        values.put("manual", 1);
        values.put("status", DownloadCore.STATUS_DOWNLOADED);
        values.put("path", apk.getPath());
        DatabaseHelper.getInstance(PtApplication.getInstance()).insert("downloaddb", values);
        return apk.getPath();
    }

    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Walks from the end so the latest matching broadcast wins when the same action was sent
        // more than once; returns null if none matches.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void aDownloadAlreadyOnDiskGoesToTheInstallerInsteadOfDownloadingAgain() throws Exception {
        String path = downloaded("com.example.racer", 102);

        // The task is run directly on the test thread rather than scheduled, so its broadcast is
        // recorded before the assertions.
        new DelayedDownloadTask(new DownloadReceiver(), "com.example.racer", 102, 1, "http://service.example/pkg/1.apk", 2, "", "Racer", 2).run();

        Intent install = lastBroadcast("com.talsavia.mobile.receiver.DownloadedReceiver");
        assertEquals(path, install.getStringExtra("path"));
        // The default of 0 means a missing support extra fails this check.
        assertEquals(1, install.getIntExtra("support", 0));
        // The status is still downloaded, showing no new download was started for the file already
        // on disk.
        assertEquals(DownloadCore.STATUS_DOWNLOADED, DownloadCore.find("com.example.racer").getStatus());
    }

    @Test
    public void theDownloadedApkOpensTheSystemInstallerAndIsRecordedForDeletion() throws Exception {
        String path = downloaded("com.example.racer", 102);
        Intent downloadedIntent = new Intent("com.talsavia.mobile.receiver.DownloadedReceiver");
        downloadedIntent.putExtra("path", path);
        downloadedIntent.putExtra("support", 1);

        new DownloadedReceiver().onReceive(PtApplication.getInstance(), downloadedIntent);

        // getNextStartedActivity takes the first recorded started activity, here the one
        // DownloadedReceiver started.
        Intent installer = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Only the first apptb row is read, after moveToNext places the cursor on it.
        Cursor row = DatabaseHelper.getInstance(PtApplication.getInstance()).query("apptb", new String[] { "data_file_path" }, null, null);
        row.moveToNext();
        assertEquals(path, row.getString(0));
        row.close();
    }

    @Test
    public void anInstalledPackageDropsTheDownloadRecordOfItsVersion() throws Exception {
        String path = downloaded("com.example.racer", 102);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.racer";
        installed.versionCode = 102;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.racer";
        installed.applicationInfo.sourceDir = path;
        // Registering the package with the shadow package manager lets AppReceiver find it, with
        // version 102, when it handles ACTION_PACKAGE_ADDED.
        shadowOf(PtApplication.getInstance().getPackageManager()).installPackage(installed);

        // AppReceiver does not delete the record itself; it broadcasts the remove action carrying
        // the version, which the test then hands to DownloadReceiver.
        new AppReceiver().onReceive(PtApplication.getInstance(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.racer")));
        Intent remove = lastBroadcast(DownloadReceiver.REMOVE_DOWNLOADITEM_IN_DB_ACTION);
        assertEquals(102, remove.getIntExtra(DownloadReceiver.VERSION, 0));
        new DownloadReceiver().onReceive(PtApplication.getInstance(), remove);

        assertNull(DownloadCore.find("com.example.racer"));
    }
}
