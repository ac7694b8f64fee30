/*
 * Fills its whole area with a vertical dark fade, running from fully transparent at the top to
 * translucent black at 30% of its height.
 */
package com.talsavia.ptmobile2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {

    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);
        int color1 = 0;
        int color2 = Color.parseColor("#99000000");
        // The shader sets the colour, replacing the green above, and color1 of 0 is fully
        // transparent. With CLAMP the gradient keeps color2 past its end: at a height of 200 the
        // fade covers y 0 to 60, and y 60 to 200 is solid #99000000.
        paint.setShader(new LinearGradient(
                0,
                0,
                0,
                (float)(getMeasuredHeight()*0.3),
                new int[]{color1, color2},
                null,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }
}
