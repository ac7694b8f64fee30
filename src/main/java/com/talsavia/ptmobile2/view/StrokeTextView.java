/*
 * Draws text with a black outline by keeping a second, hidden AppCompatTextView built from the
 * same constructor arguments. That view's paint gets a 2-pixel stroke style, and it is drawn onto
 * this view's canvas just before the normal text. Every layout step is mirrored onto it, so both
 * texts line up: the text is copied in onMeasure, then it is measured with the same specs, laid
 * out with the same bounds and given the same layout params.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class StrokeTextView extends AppCompatTextView {

    private AppCompatTextView outlineTextView = null;

    public StrokeTextView(Context context) {
        super(context);
        outlineTextView = new AppCompatTextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlineTextView = new AppCompatTextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlineTextView = new AppCompatTextView(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        TextPaint outlinePaint = outlineTextView.getPaint();
        outlinePaint.setStrokeWidth(2);//对文字轮廓进行绘制
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlineTextView.setTextColor(Color.parseColor("#000000"));
        // Gravity is copied only once, here; later gravity changes on this view are not passed on.
        outlineTextView.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the filled text from super covers the inner part of the
        // stroke.
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence curText = outlineTextView.getText();
        // The text is copied only when it differs, and postInvalidate requests a redraw so the new
        // outline appears.
        if (curText == null || !curText.equals(this.getText())) {
            outlineTextView.setText(getText());
            postInvalidate();
        }
        // Measured after the text copy so its size reflects the current text.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineTextView.setLayoutParams(params);
    }
}
