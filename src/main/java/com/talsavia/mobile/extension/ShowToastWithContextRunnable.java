/*
 * Builds and shows a custom toast: a LinearLayout with the same purple background as
 * ShowToastRunnable, holding one line of centered white text sized by screen class, centered
 * vertically, for the long duration. A ContextToastCountDownTimer then shows it again each second
 * for two seconds.
 */
package com.talsavia.mobile.extension;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import core.util.ScreenUtil;

import org.haxe.extension.Extension;

final class ShowToastWithContextRunnable implements Runnable {
    final Context context;
    final String text;

    ShowToastWithContextRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        Context currentContext = this.context;
        Toast toast = new Toast(currentContext);
        if(currentContext != null) {
            LinearLayout layout = new LinearLayout(currentContext);
            layout.setBackgroundColor(Color.rgb(0x6C, 0x11, 0xA6));
            TextView textView = new TextView(currentContext);
            textView.setText(this.text);
            // Screen size is judged from Extension.mainActivity, not from context, so any context
            // passed in still follows the main activity's screen.
            if(!ScreenUtil.isLargeScreen(Extension.mainActivity)) {
                // On small screens the text takes the room it needs.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25f);
                textView.setLines(1);
                textView.setMaxLines(1);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f);
                textView.setLines(1);
                textView.setMaxLines(1);
                textView.setLayoutParams(new ViewGroup.LayoutParams(1100, 150));
            }

            textView.setTextColor(0xFFFFFFFF);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
            // Only vertical centering is given, with zero offsets; horizontal placement stays at
            // the toast's default.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }

        new ContextToastCountDownTimer(this, 2000, 1000, toast).start();
    }
}
