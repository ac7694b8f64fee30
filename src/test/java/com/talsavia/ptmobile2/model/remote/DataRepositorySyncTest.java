/*
 * Runs DataRepository's sync against a LocalServer and checks what it stored: the support flag, an
 * app built by id, a page's app list, and install detection. The server property points
 * RetrofitFactory at the local server before each test and is cleared after, so later tests do not
 * inherit it.
 */
package com.talsavia.ptmobile2.model.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import io.reactivex.observers.TestObserver;
import localserver.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DataRepositorySyncTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and server.url() then reports the real address.
        server = LocalServer.start(0);
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(RetrofitFactory.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void syncFillsTheDatabaseFromTheServer() throws Exception {
        Robolectric.buildActivity(Activity.class).setup(); // the upgrade check runs on the current activity
        DataRepository repository = DataRepository.getInstance();
        TestObserver<DataSource.Triple> sync = repository.emptyResult().test();
        long deadline = System.currentTimeMillis() + 30000;
        // Polls for up to 30 seconds, idling the main looper each round so results posted to the
        // main thread get delivered. It leaves early once the sync completes or fails, and
        // assertComplete then reports a failure or a timeout.
        while (!sync.isTerminated() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        sync.assertComplete();
        assertTrue(repository.isSupported());
        FrontBean.App app = repository.makeAppWithTitle(9);
        assertEquals("龙之谷传说", app.title);
        // The download address is built on the server's own url, so it carries whichever port was
        // picked.
        assertEquals(server.url() + "/pkg/9.apk", app.downloadUrl);
        assertEquals(6, repository.getAppsOfPage(70).size());

        // A catalog app counts as installed once it is on the device.
        assertFalse(repository.isInstalled(app.packageName));
        // A PackageInfo with only the app's package name, added to the shadow package manager, is
        // enough for isInstalled to turn true.
        PackageInfo installed = new PackageInfo();
        installed.packageName = app.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        assertTrue(repository.isInstalled(app.packageName));
    }
}
