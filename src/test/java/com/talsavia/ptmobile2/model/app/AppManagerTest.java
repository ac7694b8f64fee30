/*
 * Checks that AppManager's private download listener forwards download events to each registered
 * DownloadStateListener, renaming each event to that interface's own method. The private
 * downloadListener field is read by reflection, and a dynamic proxy records every call it gets.
 */
package com.talsavia.ptmobile2.model.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talsavia.ptmobile2.model.download.DownloadListener;
import com.talsavia.ptmobile2.model.download.DownloadTask;
import com.talsavia.ptmobile2.navigation.ContextHolder;
import com.talsavia.ptmobile2.util.AppContext;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {

    @Test
    public void downloadEventsReachTheListenersUnderTheirOwnNames() throws Exception {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        AppManager manager = AppManager.getInstance();
        final List<String> calls = new ArrayList<>();
        // The proxy implements every DownloadStateListener method at once and records only the
        // method name; returning null is fine for void methods but would fail for a primitive
        // return type.
        manager.addListener((DownloadStateListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DownloadStateListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        Field field = AppManager.class.getDeclaredField("downloadListener");
        field.setAccessible(true);
        // Events are fed straight into the manager's internal listener, so no real download runs.
        DownloadListener events = (DownloadListener) field.get(manager);
        DownloadTask task = new DownloadTask("http://host/7.apk", "/sdcard/7.apk", "");
        task.setTag("7");

        events.onVerifying(task);
        events.onFailed(task);
        events.onRemoved(task);

        // onVerifying must arrive as onVerify, onFailed as onFailed and onRemoved as onCancel,
        // each once and in this order.
        assertEquals(Arrays.asList("onVerify", "onFailed", "onCancel"), calls);
    }
}
