package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its own text size on each draw until the text's bounds fit the width
 * inside the horizontal padding.
 */
public class AutoFitTextView extends TextView {
    private Paint mTextPaint;
    private float mTextSize;

    public AutoFitTextView(Context context) {
        super(context);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when text is null or the view has no width yet, so a view not yet laid out
     * keeps its size.
     */
    private void refitText(String text, int viewWidth) {

        if (text != null && viewWidth > 0) {

            mTextPaint = new Paint();
            mTextPaint.set(this.getPaint());

            int availableWidth = getWidth() - this.getPaddingLeft()
                    - this.getPaddingRight();

            Rect rect = new Rect();
            mTextPaint.getTextBounds(text, 0, text.length(), rect);

            // The first comparison uses the pixel width of the text bounds; later passes use the
            // text's advance width from measureText.
            int textWidth = rect.width();
            mTextSize = getTextSize();
            // Shrink the text size while the text is wider than the available space
            while (textWidth > availableWidth && mTextSize > 1) {
                mTextSize -= 1;
                mTextPaint.setTextSize(mTextSize);
                textWidth = (int) Math.ceil(mTextPaint.measureText(text));
            }

            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        String text = getText().toString();

        refitText(text, this.getWidth());

    }
}
