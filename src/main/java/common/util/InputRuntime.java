package common.util;

import android.app.Activity;

/** The activity the input devices are read for; set before InputLoader.load. */
public class InputRuntime {
    /**
     * Null until set; scanDevices needs it and InputLoader.load waits for it.
     */
    public static Activity activity;
}
