package com.talsavia.ptmobile2.util;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party account authorisation for binding WeChat, QQ and Weibo.
 */
public class ShareUtils {

    /**
     * Authorises the platform and hands its user info (uid, name, iconurl, accessToken) to the
     * listener.
     */
    public static void fetchPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, listener);
    }

    public static void removeAuth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        UMShareAPI.get(activity).deleteOauth(activity, media, listener);
    }

    /**
     * The account server's type for the platform: 0 WeChat, 1 QQ, 2 Weibo, -1 any other.
     */
    public static int getMediaType(SHARE_MEDIA media) {
        // These numbers are what the account server receives, so changing one binds a different
        // account type.
        if (media == SHARE_MEDIA.WEIXIN) {
            return 0;
        } else if (media == SHARE_MEDIA.QQ) {
            return 1;
        } else if (media == SHARE_MEDIA.SINA) {
            return 2;
        }
        // -1 is for a platform the account server has no type for.
        return -1;
    }
}
