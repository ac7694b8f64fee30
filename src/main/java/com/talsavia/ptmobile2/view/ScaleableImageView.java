/*
 * An image view driven by three matrices. baseMatrix fits the image centred in the view.
 * zoomMatrix holds the user's pinch, pan and reset. drawMatrix is base followed by zoom and is
 * what gets drawn. Every touch feeds the scale and gesture detectors, which change zoomMatrix and
 * call applyMatrix. A new image or a new view size recomputes the base fit.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image shown whole, that two fingers zoom (up to four times) and one finger then moves; a
 * double tap brings it back to its whole size.
 */
public class ScaleableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4.0F;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ScaleableImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the factor so the result lands exactly on a limit. At zoom 3.5 with
                // factor 1.5 (5.25), the factor becomes 4/3.5 and the zoom ends at 4. Going below
                // 1 uses 1/zoom and ends at exactly 1.
                float factor = detector.getScaleFactor();
                float scale = getZoom() * factor;
                if (scale < 1.0F) {
                    factor = 1.0F / getZoom();
                } else if (scale > MAX_SCALE) {
                    factor = MAX_SCALE / getZoom();
                }
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning only happens while zoomed in. The distances are negated because the
                // gesture reports how far the content scrolled, opposite to finger motion.
                if (getZoom() > 1.0F) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomMatrix.reset();
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Drops any zoom left from the previous image, so each new image starts whole.
        zoomMatrix.reset();
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits because the base fit depends on the view's width and height.
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed in the image keeps the touch, so a pager around it does not page.
        getParent().requestDisallowInterceptTouchEvent(getZoom() > 1.0F);
        super.onTouchEvent(event);
        // Always true, so the view keeps receiving the rest of every gesture.
        return true;
    }

    /**
     * Only the X scale is read. Every postScale uses equal factors, and translations do not touch
     * MSCALE_X.
     */
    private float getZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Centres the image scaled to fit the view.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // Before layout the size is 0. onSizeChanged calls this again once the size is known.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio. A 1000x500 image in a 500x500 view is scaled by 0.5 to
        // 500x250 and shifted down 125.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
