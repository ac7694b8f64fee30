package localserver;

import com.talsavia.ptmobile2.util.RetrofitFactory;

import org.junit.rules.ExternalResource;

/**
 * Starts the local server on a free port and points the apps' hosts at it (RetrofitFactory's
 * setting) for the tests of a class; stops it and clears the setting afterwards.
 */
public class LocalServerRule extends ExternalResource {

    private LocalServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 picks a free port.
        server = LocalServer.start(0);
        // Set only after the start, since the url with the chosen port is known only then.
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty(RetrofitFactory.SERVER_PROPERTY);
    }

    public String url() {
        return server.url();
    }
}
