/*
 * A text view that fills a rectangle from its left edge in proportion to a stored 0..100 progress,
 * then draws its text on top. setProgress clamps the value and triggers a redraw, and onDraw turns
 * it into a width.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.talsavia.ptmobile2.R;

/**
 * Download button that shows a state text over a bar filled from the left by the download
 * progress, in percent.
 */
public class AnimDownloadProgressButton extends AppCompatTextView {
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimDownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar colour is read once here, so later changes to the paint colour must go through
        // progressPaint.
        progressPaint.setColor(getResources().getColor(R.color.colorPrimary));
        setGravity(Gravity.CENTER);
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        // For example, 130 is stored as 100 and -5 as 0, so the bar never leaves the view's
        // bounds.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by 100f keeps the width fractional. Width 300 at progress 40 fills 0..120.
        // Drawing before super.onDraw puts the text over the bar.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        super.onDraw(canvas);
    }
}
