// Stand-in for Countly's old Android SDK (package ly.count.android.api; Maven Central serves only the later
// ly.count.android.sdk package). Nothing in the app initialises Countly or starts a session, so onStop has no
// session to end.
package ly.count.android.api;

public class Countly {
    private static final Countly sInstance = new Countly();

    private Countly() {
    }

    public static Countly sharedInstance() {
        return sInstance;
    }

    public void onStop() {
    }
}
