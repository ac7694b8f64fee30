package com.talsavia.mobile.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.talsavia.mobile.service.DownloadService;
import com.talsavia.ptmobile2.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServerRule;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.haxe.extension.Extension;
import org.haxe.nme.HaxeObject;
import org.json.JSONObject;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

/** A download the game starts runs in FileDownloader's engine to its end: status 5 to the game, then the installer. */
@RunWith(RobolectricTestRunner.class)
public class DownloadInstallTest {
    @ClassRule
    public static final LocalServerRule server = new LocalServerRule();

    /**
     * Set before the download starts; the listener keeps only events for this code.
     */
    private String code;
    private final List<Object> lastDownloading = new ArrayList<>();
    private ServiceController<FileDownloadService.SharedMainProcessService> engine;

    /** The game's listener: keeps the last Downloading event of its package. */
    private final HaxeObject game = new HaxeObject() {
        @Override
        public Object call(String function, Object[] args) {
            // Each matching event replaces the previous one, so the list always holds the latest.
            if ("Downloading".equals(args[0]) && args[1].equals(code)) {
                lastDownloading.clear();
                lastDownloading.addAll(Arrays.asList(args));
            }
            return null;
        }
    };

    @After
    public void stopTheEngine() {
        // Unbinds FileDownloader and destroys the engine, so the next test starts with no download
        // running. The static dispatcher and service are cleared too.
        FileDownloader.getImpl().unBindService();
        if (engine != null) {
            engine.destroy();
        }
        Download.removeEventDispatcher(game);
        Download.downloadService = null;
    }

    @Test
    public void aFinishedDownloadReachesTheGameWithStatus5AndOpensTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the host's statics, as GameActivity sets them; no game renders, so its view runs the callbacks it is given
        Extension.mainActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Extension.mainContext = app;
        Extension.callbackHandler = new Handler(Looper.getMainLooper());
        Extension.mainView = new GLSurfaceView(app) {
            @Override
            public void queueEvent(Runnable runnable) {
                runnable.run();
            }
        };
        // as the system would, the extension's bind gets the download service's binder; the disk has room
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        Intent bind = new Intent(app, DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, DownloadService.class), service.onBind(bind));
        // 1024 blocks, all free and available, so the download has room on the disk.
        ShadowStatFs.registerStats(app.getExternalFilesDir("download"), 1024, 1024, 1024);
        // Created before the game's dispatcher is added; runFor lets its bind connect.
        new Download().onCreate(null);
        Screens.runFor(100);
        Download.addEventDispatcher(game);

        // the package as the item API names it to the game
        JSONObject item = new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/resource/item/3/").build())
                .execute().body().string()).getJSONArray("apps").getJSONObject(0);
        // These item fields go to download unchanged, so the size expected in the event is the
        // server's filesize.
        code = item.getString("code");
        String size = item.getString("filesize");
        Download.download(item.getString("file_url"), code, item.getInt("version"), size, item.getString("filesign"),
                item.getString("title"), item.getString("rawfilesize"), 1);

        // as the system would, the engine service that FileDownloader starts runs (in the app's process)
        for (int i = 0; i < 100 && engine == null; i++) {
            // FileDownloader starts the engine instead of binding it. Started intents are consumed
            // as they are read, so up to 100 rounds look for it.
            Screens.runFor(50);
            Intent start = shadowOf(app).getNextStartedService();
            if (start != null && start.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())) {
                // startCommand with no flags and start id 1.
                engine = Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, start).create().startCommand(0, 1);
            }
        }
        // FileDownloader hands its callbacks to the main looper in short delayed batches, so the clock must run
        Intent installer = null;
        // Runs until the installer has opened and status 5 has arrived, or 100 rounds of 100 ms
        // have passed.
        for (int i = 0; i < 100 && (installer == null || !lastDownloading.contains("5")); i++) {
            Screens.runFor(100);
            // Keeps the first activity start found; later starts are not examined.
            installer = installer != null ? installer : shadowOf(app).getNextStartedActivity();
        }

        // Both size fields equal filesize, and the status is the string "5".
        assertEquals(Arrays.<Object>asList("Downloading", code, size, size, "5"), lastDownloading);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The stored row holds status 5 as a JSON number: downloaded but not installed.
        assertTrue(Download.getDownloads().contains("\"status\":5"));
    }
}
