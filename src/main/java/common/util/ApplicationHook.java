package common.util;

import android.app.Application;

/**
 * An optional hook that runs when the application starts, before its modules. None is installed
 * in this build, so getInstance returns null and PtApplication skips it.
 */
public abstract class ApplicationHook {
    private static ApplicationHook instance;

    /**
     * May return null, so callers check before calling init.
     */
    public static ApplicationHook getInstance() {
        return instance;
    }

    public abstract void init(Application application);
}
