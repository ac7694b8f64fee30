/*
 * Checks how DataRepository handles failure when no server can be reached: setUp points
 * RetrofitFactory at a local port that has just been released, so connections are refused. One
 * test shows that the sync behind emptyResult starts only when subscribed and hands its error to
 * the subscriber. The other calls the private processMapped by reflection with a Result holding an
 * IOException.
 */
package com.talsavia.ptmobile2.model.remote;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talsavia.ptmobile2.error.FormattedException;
import com.talsavia.ptmobile2.model.DataSource;
import com.talsavia.ptmobile2.navigation.ContextHolder;
import com.talsavia.ptmobile2.util.AppContext;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.adapter.rxjava2.Result;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoryTest {

    @Before
    public void setUp() throws IOException {
        AppContext.appContext = RuntimeEnvironment.getApplication();
        ContextHolder.appContext = RuntimeEnvironment.getApplication();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A port nobody listens on: every request fails at once.
        try (ServerSocket socket = new ServerSocket(0)) {
            // The socket binds port 0 only long enough to read the number it got;
            // try-with-resources closes it before any request is made.
            System.setProperty(RetrofitFactory.SERVER_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitFactory.SERVER_PROPERTY);
        RxAndroidPlugins.reset();
    }

    @Test
    public void theSyncStartsWhenSubscribedAndReportsItsFailure() throws InterruptedException {
        Observable<DataSource.Triple> sync = new DataRepository().emptyResult();
        // A sync started before anyone listens would fail unheard in this time.
        Thread.sleep(2000);

        // Subscribing starts the sync; the observer then waits up to 10 seconds for the terminal
        // event.
        TestObserver<DataSource.Triple> observer = sync.test();

        observer.awaitDone(10, TimeUnit.SECONDS);
        // The refused connection must arrive as a FormattedException, not as the raw network
        // exception.
        observer.assertError(FormattedException.class);
    }

    @Test
    public void aMappedRequestLostOnTheNetworkCountsAsFailed() throws Exception {
        // processMapped is private and takes a retrofit Result, so it is looked up by that exact
        // parameter type.
        Method processMapped = DataRepository.class.getDeclaredMethod("processMapped", Result.class);
        processMapped.setAccessible(true);

        // Result.error wraps a network failure with no response at all, the case of a request that
        // never got an answer.
        Object status = processMapped.invoke(new DataRepository(), Result.<ResponseBody>error(new IOException("offline")));

        // invoke returns the result boxed, so 1 is compared as an Integer; 1 is the status
        // expected for a failed request.
        assertEquals(1, status);
    }
}
