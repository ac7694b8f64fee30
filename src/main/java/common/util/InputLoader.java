package common.util;

import java.io.File;

public class InputLoader {

    /** Points InputResources at the "input" directory of the app's files, once InputRuntime has its activity. */
    public static void load() {
        // Runs once: later calls keep the first base. Without an activity it does nothing and may
        // be called again.
        if (InputResources.base == null && InputRuntime.activity != null) {
            InputResources.base = new File(InputRuntime.activity.getFilesDir(), "input");
            LogUtil.log("InputLoader", "layouts in " + InputResources.base);
        }
    }
}
