// Stand-in for Xiaomi's ad SDK (com.xiaomi.ad), not served by any registry. A plain stand-in: there is no ad to
// show, so each request reports onAdFailed to the listener (on the main thread, as the SDK answers after its
// request) and the app moves on.
package com.xiaomi.ad.adView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.SplashAdListener;

public class SplashAd {
    private final SplashAdListener listener;

    public SplashAd(Context context, ViewGroup adContainer, int defaultSplashResId, SplashAdListener listener) {
        this.listener = listener;
    }

    public void requestAd(String positionId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }
}
