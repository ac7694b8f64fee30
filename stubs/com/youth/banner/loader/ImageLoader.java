// Stand-in for banner 1.x (com.youth.banner), not served by any registry: makes each banner page's view and
// loads an image (whatever the banner was given: url, resource, …) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
