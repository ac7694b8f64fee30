/*
 * Shows a Xiaomi splash ad in the given container and forwards its present, failure and dismissal
 * callbacks as AdProvider states; clicks only go to the Umeng tracker.
 */
package com.talsavia.ptmobile2.model.ad;

import android.view.ViewGroup;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.analytics.UmengEventTracker;
import com.talsavia.ptmobile2.util.DebugLog;
import com.xiaomi.ad.SplashAdListener;
import com.xiaomi.ad.adView.SplashAd;

public class XiaomiAd extends AdProvider implements SplashAdListener {

    private static final String TAG = "XiaomiAD";

    private SplashAd splashAd;

    private ViewGroup container;

    @Override
    public void onAdPresent() {
        notifyListener(STATE_PRESENT);
    }

    @Override
    public void show(ViewGroup container) {
        this.container = container;
        // The ad is built with this object as its listener, so the callbacks below come from it;
        // requestAd then asks for the ad by position id.
        splashAd = new SplashAd(container.getContext(), container, R.drawable.blank, this);
        splashAd.requestAd("YOUR_AD_POSITION_ID");
    }

    @Override
    public void removeAd() {
        // Clears the container only after show has created the ad.
        if (splashAd != null && container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onAdClick() {
        UmengEventTracker.getInstance().trackSplashClick();
    }

    @Override
    public void onAdDismissed() {
        notifyListener(STATE_DISMISSED);
    }

    @Override
    public void onAdFailed(String s) {
        DebugLog.logWarn(TAG, "onAdFailed: " + s);
        notifyListener(STATE_FAILED);
    }
}
