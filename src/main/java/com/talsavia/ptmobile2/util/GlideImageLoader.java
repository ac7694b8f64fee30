/*
 * Adapts the banner library's image loader to Glide, so each banner image loads from any path
 * object Glide accepts.
 */
package com.talsavia.ptmobile2.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    public void loadImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // A view that is not an ImageView fails this cast.
        loadImage(context, path, (ImageView) imageView);
    }
}
