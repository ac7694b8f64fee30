// Stand-in for Umeng push (com.umeng.message), which the served com.umeng.analytics:analytics:6.1.4 jar does
// not hold. A plain stand-in: no push service is here, so registration reports failure and gives no device
// token; the app-start mark records nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent sInstance;
    private boolean debugMode;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * Calls back at once, before register returns; Umeng's reports later, once its push service
     * answers.
     */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "push service not available");
    }

    public void onAppStart() {
    }
}
