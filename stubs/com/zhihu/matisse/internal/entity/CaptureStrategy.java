// Stand-in for Matisse (com.zhihu.matisse), not served by any registry: where a camera capture would be stored
// (public or private, and the FileProvider authority). The stand-in's system picker offers no capture.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
