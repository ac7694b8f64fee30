/*
 * Shows a Baidu splash ad in the given container and forwards its present, failure and dismissal
 * callbacks as AdProvider states, while clicks are only counted through the Umeng tracker.
 */
package com.talsavia.ptmobile2.model.ad;

import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.util.DebugLog;

/**
 * Adapter for the Baidu splash SDK; the SDK calls back into the listener methods below.
 */
public class BaiduAd extends AdProvider implements SplashAdListener {

    private static final String TAG = "BaiduAD";

    private ViewGroup container;

    @Override
    public void onAdPresent() {
        notifyListener(STATE_PRESENT);
    }

    @Override
    public void show(ViewGroup container) {
        this.container = container;
        // Caps the SDK's video cache at 30 MB before the ad is created.
        SplashAd.setMaxVideoCacheCapacityMb(30);
        // The SplashAd object is not kept; removeAd clears the container instead.
        new SplashAd(container.getContext(), container, this, "", true);
    }

    @Override
    public void onAdFailed(String message) {
        DebugLog.logWarn(TAG, "onAdFailed: " + message);
        notifyListener(STATE_FAILED);
    }

    @Override
    public void onAdDismissed() {
        notifyListener(STATE_DISMISSED);
    }

    @Override
    public void onAdClick() {
        UmengEventTracker.getInstance().trackSplashClick();
    }

    @Override
    public void removeAd() {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
