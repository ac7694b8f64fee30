/*
 * Tests ImageService's sync against a local server. setUp points Retrofit at that server, moves
 * manDir into a temporary folder, gives the app PT_PHONE and PT_CHANNEL metadata, creates the
 * service and hooks a listener that keeps the last progress. Each test runs a sync and waits for
 * the value 1000. It then checks one of four things: the files written, the downloads a second run
 * skips, the failure status, or the Haxe callback and the broadcast that follows it.
 */
package com.talsavia.mobile.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.talsavia.mobile.extension.Sync;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LocalServer server;
    private String oldManDir;
    private ImageService service;
    /**
     * Last progress reported: index 0 holds the status and index 1 the value.
     */
    private final int[] last = new int[2];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and url() then names it.
        server = LocalServer.start(0);
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
        // manDir is static, so its old value is kept here and restored in tearDown; otherwise
        // later tests would write into this test's temporary folder after it is deleted.
        oldManDir = ImageService.manDir;
        ImageService.manDir = folder.getRoot() + "/man/";
        new File(ImageService.manDir).mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putBoolean("PT_PHONE", true);
        metaData.putString("PT_CHANNEL", "test");
        // The metadata is set before the service is built, so anything the service reads when it
        // is created finds it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        service = Robolectric.buildService(ImageService.class).create().get();
        service.onHandleIntent(new Intent());
        service.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(int status, int value) {
                last[0] = status;
                last[1] = value;
            }
        });
    }

    @After
    public void tearDown() {
        ImageService.manDir = oldManDir;
        System.clearProperty(RetrofitFactory.SERVER_PROPERTY);
        server.stop();
    }

    private void runSync() throws Exception {
        // The value is reset so that an earlier finished run does not end the wait at once.
        last[1] = 0;
        assertTrue(service.beginSync(false));
        // Idling the main looper runs whatever the sync has posted there. The 30-second deadline
        // stops a stalled sync from hanging the test, which then fails on its asserts.
        long deadline = System.currentTimeMillis() + 30000;
        while (last[1] < 1000 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(ImageService.manDir + name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void syncWritesTheIndexFilesFromTheServer() throws Exception {
        runSync();

        // A finished run reports status 2 here; the unreachable-server test expects 3 with the
        // same value 1000.
        assertEquals(2, last[0]);
        assertEquals(1000, last[1]);
        assertEquals(service.readToken(), read("token"));
        assertTrue(new JSONArray(read("index.json.new")).length() > 0);
        assertEquals(1, new JSONArray(read("cover.json.new")).length());
        assertTrue(new JSONArray(read("topic.json.new")).length() > 0);
        JSONArray mapping = new JSONArray(read("mapping.json.new"));
        JSONObject game = null;
        // Item 9 is found by scanning, so its position in the array does not matter; if it is
        // missing, game stays null and the next line fails.
        for (int i = 0; i < mapping.length(); i++) {
            if (mapping.getJSONObject(i).getInt("iid") == 9) game = mapping.getJSONObject(i);
        }
        assertEquals("龙之谷传说", game.getString("title"));
        // The expected thumb is a local path under manDir built from the item id, for example
        // manDir plus thumb/9.p.
        assertEquals(ImageService.manDir + "thumb/9.p", game.getString("thumb"));
    }

    @Test
    public void unchangedIndexAndMappingAreNotFetchedAgain() throws Exception {
        runSync();
        // Renaming each .new file to its plain name makes the first run's results the current
        // files, so the second run sees them as unchanged.
        for (File file : new File(ImageService.manDir).listFiles()) {
            if (file.getName().endsWith(".new")) {
                file.renameTo(new File(file.getPath().replace(".new", "")));
            }
        }

        runSync();

        assertEquals(2, last[0]);
        // No new index or mapping file appears, yet the run still ends with status 2.
        assertFalse(new File(ImageService.manDir + "index.json.new").exists());
        assertFalse(new File(ImageService.manDir + "mapping.json.new").exists());
    }

    @Test
    public void unreachableServerEndsTheRunAsFailed() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the connection fails. Set after
        // setUp, this value replaces the local server only for this test, since tearDown clears
        // it.
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, "http://127.0.0.1:1");

        runSync();

        assertEquals(3, last[0]);
        assertEquals(1000, last[1]);
    }

    @Test
    public void syncFromHaxeReportsTheEndAndTellsTheUpgradeTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Any bind to ImageService gets the service's own binder, as the system would hand it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImageService.class), service.onBind(null));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Extension.mainActivity = activity;
        Extension.mainContext = activity;
        // queueEvent runs each runnable at once, so calls meant for the game thread reach the
        // callback without a render thread.
        Extension.mainView = new GLSurfaceView(activity) {
            @Override
            public void queueEvent(Runnable runnable) {
                runnable.run();
            }
        };
        new Sync().onCreate(null);
        final List<String> calls = new ArrayList<String>();
        HaxeObject callback = new HaxeObject() {
            @Override
            public Object call(String function, Object[] args) {
                // Each call is kept as its function name and first argument, for example
                // "_onStateChanged 2,1000".
                calls.add(function + " " + args[0]);
                return null;
            }
        };

        Sync.sync(callback);
        long deadline = System.currentTimeMillis() + 30000;
        while (!calls.contains("_onStateChanged 2,1000") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertTrue(calls.toString(), calls.contains("_onStateChanged 2,1000"));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast is the one checked, so any broadcast sent after it would break this
        // test.
        Intent parent = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.talsavia.init_upgrade_action", parent.getAction());
        assertEquals("syncParent", parent.getStringExtra("callParent"));
    }
}
