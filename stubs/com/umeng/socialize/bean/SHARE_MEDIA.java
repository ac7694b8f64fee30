// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: the platforms the app shares to
// and binds accounts with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA("新浪微博", "com.sina.weibo"),
    QQ("QQ", "com.tencent.mobileqq"),
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm");

    private final String showWord;
    private final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    public String getShowWord() {
        return showWord;
    }

    /** The package of the platform's app, which the share is handed to when it is installed. */
    public String getPackageName() {
        return packageName;
    }
}
