// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: one entry of the share board,
// a platform or a button the app added (told apart by its keyword).
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;
    public SHARE_MEDIA mPlatform;
}
