// Stand-in for Baidu's ad SDK (com.baidu.mobads), not served by any registry: the splash ad's events.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdClick();
}
