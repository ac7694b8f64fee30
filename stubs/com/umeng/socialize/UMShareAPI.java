// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: third-party sign-in. No platform
// SDK is here, so every sign-in action answers through onError that it is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        notAvailable(media, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        notAvailable(media, UMAuthListener.ACTION_DELETE, listener);
    }

    private static void notAvailable(SHARE_MEDIA media, int action, UMAuthListener listener) {
        listener.onStart(media);
        listener.onError(media, action, new UnsupportedOperationException(
                "sign-in with " + media.getShowWord() + " is not available"));
    }
}
