package com.talsavia.ptmobile2.model.ad;

import android.view.ViewGroup;

import com.baidu.mobads.n;
import com.baidu.mobads.o;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.util.DebugLog;

/**
 * Adapter for the Baidu splash SDK; the SDK calls back into the one- and two-letter methods below.
 */
public class BaiduAd extends AdProvider implements o {

    private static final String TAG = "BaiduAD";

    private ViewGroup container;

    @Override
    public void a() {
        notifyListener(STATE_PRESENT);
    }

    @Override
    public void show(ViewGroup container) {
        this.container = container;
        // The SDK view is built straight into the container, so removeAd clears it with
        // removeAllViews.
        n.a(30);
        new n(container.getContext(), container, this, "", true);
    }

    @Override
    public void a(String message) {
        DebugLog.logWarn(TAG, "onAdFailed: " + message);
        notifyListener(STATE_FAILED);
    }

    @Override
    public void b() {
        notifyListener(STATE_DISMISSED);
    }

    @Override
    public void c() {
        UmengEventTracker.getInstance().trackSplashClick();
    }

    /**
     * Does nothing if show was never called.
     */
    @Override
    public void removeAd() {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
