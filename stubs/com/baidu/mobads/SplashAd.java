// Stand-in for Baidu's ad SDK (com.baidu.mobads), not served by any registry. A plain stand-in: there is no ad
// to show, so each splash ad reports onAdFailed to its listener (on the main thread, as the SDK answers after
// its request) and the app moves on.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {

    public SplashAd(Context context, ViewGroup adContainer, final SplashAdListener listener, String adPlaceId,
                    boolean canClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }

    public static void setMaxVideoCacheCapacityMb(int capacityMb) {
    }
}
