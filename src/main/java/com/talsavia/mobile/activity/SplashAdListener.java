package com.talsavia.mobile.activity;

import common.util.LogUtil;

/** The splash ad's events: the splash leaves once the ad is dismissed or has failed. */
public class SplashAdListener implements com.baidu.mobads.SplashAdListener {
    private final SplashMainActivity activity;

    public SplashAdListener(SplashMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdPresent() {
        LogUtil.log("splash ad present");
    }

    @Override
    public void onAdDismissed() {
        // Dismissal and failure both leave the splash; presence and clicks only log.
        activity.jumpToMain();
    }

    @Override
    public void onAdFailed(String message) {
        LogUtil.log("splash ad failed: " + message);
        // A failed ad must not hold the splash, so it leaves at once.
        activity.jumpToMain();
    }

    @Override
    public void onAdClick() {
        LogUtil.log("splash ad click");
    }
}
