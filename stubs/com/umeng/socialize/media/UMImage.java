// Stand-in for Umeng share (com.umeng.socialize), not served by any registry: an image (here a drawable
// resource) attached to a share as its thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
