/*
 * Tests two ways a download enters the bound DownloadService's queue: Download.downloadByIId,
 * which fetches an item from a local server, and DownloadReceiver handling a phone-assistant
 * download broadcast. Each test sets Download.downloadService to a Robolectric service first, and
 * the @After method clears it. Each then reads the queue back through DownloadCore.getDownloads as
 * JSON.
 */
package com.talsavia.mobile.extension;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talsavia.mobile.PtApplication;
import com.talsavia.mobile.model.ServerConfig;
import com.talsavia.mobile.receiver.DownloadReceiver;
import com.talsavia.mobile.service.DownloadService;

import core.util.DownloadCore;
import core.util.DownloadPreferences;

import java.io.File;

import localserver.LocalServer;
import org.haxe.extension.Extension;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Downloads queued in the bound download service: by the phone assistant's command and by item id from Haxe. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {

    @After
    public void forgetTheDownloadService() {
        // FileDownloader's engine (in the app's process) was only asked to start, which Robolectric records, so no download ran
        Download.downloadService = null;
    }

    @Test
    public void downloadByItemIdQueuesThePackageTheItemApiNames() throws Exception {
        LocalServer server = LocalServer.start(0);
        // ServerConfig.host is static, so its old value is kept and restored in finally; later
        // tests get their host back even when an assert fails.
        String host = ServerConfig.host;
        try {
            ServerConfig.host = server.url() + "/";
            Extension.callbackHandler = new Handler(Looper.getMainLooper());
            Download.downloadService = Robolectric.setupService(DownloadService.class);

            Download.downloadByIId(1, "token");
            // The lookup needs real time and a run of the main looper. The loop sleeps and idles
            // up to 50 times, about 5 seconds, until the package appears in DownloadCore.
            for (int i = 0; i < 50 && DownloadCore.find("com.example.game.starassault") == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The test expects index 0 to hold the package the item API names, with version 101.
            JSONObject queued = new JSONArray(DownloadCore.getDownloads()).getJSONObject(0);
            assertEquals("com.example.game.starassault", queued.getString("code"));
            assertEquals(101, queued.getInt("version"));
            assertEquals("星际突击", queued.getString("title"));
        } finally {
            ServerConfig.host = host;
            server.stop();
        }
    }

    @Test
    public void aDownloadBroadcastQueuesTheDownloadInTheCurrentDownloadPath() throws Exception {
        Download.downloadService = Robolectric.setupService(DownloadService.class);
        Intent intent = new Intent(DownloadReceiver.PHONE_ASSISTANT_CMD_DOWNLOAD);
        intent.putExtra("code", "com.example.kart");
        intent.putExtra("version", 102);
        intent.putExtra("url", "http://service.example/pkg/2.apk");
        intent.putExtra("size", "2048");
        intent.putExtra("title", "Kart");
        intent.putExtra("md5", "");
        intent.putExtra("rawSize", 2048L);
        intent.putExtra("manual", 1);

        // The receiver is called directly with the application, standing in for the system
        // delivering the broadcast.
        new DownloadReceiver().onReceive(PtApplication.getInstance(), intent);

        // The download only waits in the queue, because the engine never runs here.
        assertEquals(DownloadCore.STATUS_WAITING, DownloadCore.find("com.example.kart").getStatus());
        JSONObject queued = new JSONArray(DownloadCore.getDownloads()).getJSONObject(0);
        assertEquals("com.example.kart", queued.getString("code"));
        // The path is the current download path joined with code_version.apk, which here gives
        // com.example.kart_102.apk.
        assertEquals(DownloadPreferences.getCurrentDownloadPath() + File.separator + "com.example.kart_102.apk", queued.getString("path"));
    }
}
