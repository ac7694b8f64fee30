/*
 * Writes a sync mapping file and apptb rows for two installed apps, then reports to
 * UpgradeReceiver from the download, app and sync sides, checking that Upgrade.getUpgrade stays
 * empty until the third report. Kart is installed at version 101 with 105 synced and must be
 * listed; Chess is installed at 100 with 100 synced and must not be. The mapping file is deleted
 * after each test so its items do not reach other tests.
 */
package com.talsavia.mobile.receiver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Intent;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.extension.Upgrade;

import common.util.SyncPaths;
import core.util.DatabaseHelper;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upgrade table: built from the installed apps and the synced items once download, app and sync sides have reported. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHandshakeTest {

    /**
     * Built from the app package and the sync's mapping file name, so it must match the place the
     * upgrade code reads items from.
     */
    private final File mapping = new File("/data/data/" + PtApplication.getAppPackage() + "/man/" + SyncPaths.MAPPING_FILE);

    @After
    public void dropMapping() {
        mapping.delete();
    }

    /**
     * Each report sends init_upgrade_action with callParent naming the side, calling the receiver
     * directly rather than through a broadcast.
     */
    private static void report(String parent) {
        Intent intent = new Intent("com.talsavia.init_upgrade_action");
        intent.putExtra("callParent", parent);
        new UpgradeReceiver().onReceive(PtApplication.getInstance(), intent);
    }

    @Test
    public void anInstalledAppWithANewerSyncedVersionIsListedOnceAllThreeSidesHaveReported() throws Exception {
        mapping.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(mapping);
        // items as the sync writes them: the item API's answer plus iid and subtype
        writer.write("[{\"iid\":7,\"subtype\":\"i\",\"title\":\"Kart\",\"manual\":false,\"apps\":[{\"code\":\"com.example.kart\","
                + "\"version\":105,\"versionname\":\"1.0.5\",\"title\":\"Kart\",\"filesize\":10,\"filesign\":\"\","
                + "\"file_url\":\"http://service.example/pkg/7.apk\"}]},"
                + "{\"iid\":8,\"subtype\":\"i\",\"title\":\"Chess\",\"apps\":[{\"code\":\"com.example.chess\",\"version\":100,"
                + "\"versionname\":\"1.0.0\",\"title\":\"Chess\"}]}]");
        writer.close();
        // Each pair is a package code and its installed version, stored with app_installed 1.
        for (String[] installed : new String[][] { { "com.example.kart", "101" }, { "com.example.chess", "100" } }) {
            ContentValues values = new ContentValues();
            values.put("code", installed[0]);
            values.put("version", Integer.parseInt(installed[1]));
            values.put("app_installed", 1);
            DatabaseHelper.getInstance(PtApplication.getInstance()).insert("apptb", values);
        }

        report("downloadParent");
        report("appParent");
        // After two of the three reports the table is still empty.
        assertEquals(0, Upgrade.getUpgrade().length);
        report("syncParent");

        assertEquals(1, Upgrade.getUpgrade().length);
        // The single row carries the synced version 105 and its versionname, not the installed
        // 101.
        assertArrayEquals(new String[] { "com.example.kart", "105", "1.0.5", "Kart", "0" }, Upgrade.getUpgrade()[0]);
    }
}
