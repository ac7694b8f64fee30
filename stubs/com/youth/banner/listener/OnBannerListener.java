// Stand-in for banner 1.x (com.youth.banner), not served by any registry: told which page of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
