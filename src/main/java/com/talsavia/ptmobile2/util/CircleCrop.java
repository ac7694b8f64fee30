/*
 * Glide bitmap transformation that scales the source to the requested output size and draws it
 * into a rounded rectangle whose corners use the given radius, leaving the area outside the
 * corners transparent. Glide calls transform, which hands off to circleCrop, and key() keeps the
 * cached results for different radii apart.
 */
package com.talsavia.ptmobile2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import jp.wasabeef.glide.transformations.BitmapTransformation;

public class CircleCrop extends BitmapTransformation {

    /**
     * Corner radius of this instance; the key from key() follows this value.
     */
    private float radius = 0.0f;

    @Override
    public String key() {
        return this.getClass().getName() + Math.round(radius);
    }

    public CircleCrop(int radius) {
        this.radius = radius;
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) return null;

        // Reuses a pooled bitmap when one of this size exists; it is cleared to transparent, so
        // the area outside the rounded corners stays transparent.
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }

        // Each axis is scaled on its own, so the aspect ratio is not kept: a 200x100 source drawn
        // into 100x100 gives scaleX 0.5 and scaleY 1.0.
        float scaleX = (float) outWidth / source.getWidth();
        float scaleY = (float) outHeight / source.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        // The scaled copy matches the output size, so the shader lines up pixel for pixel with the
        // rectangle drawn below, starting at the origin.
        Bitmap bitCopy = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitCopy, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, outWidth, outHeight);
        // Only pixels inside the rounded rectangle get shader colour; with radius 0 the whole
        // output is filled.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        return circleCrop(pool, source, outWidth, outHeight);
    }
}
