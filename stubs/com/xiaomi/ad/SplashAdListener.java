// Stand-in for Xiaomi's ad SDK (com.xiaomi.ad), not served by any registry: the splash ad's events.
package com.xiaomi.ad;

public interface SplashAdListener {
    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);
}
