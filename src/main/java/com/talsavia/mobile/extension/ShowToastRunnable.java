package com.talsavia.mobile.extension;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import core.util.TraceLog;

final class ShowToastRunnable implements Runnable {
    final String message;
    final Context context;

    ShowToastRunnable(String message, Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        TraceLog.log("Common content:" + this.message);
        Context currentContext = this.context;
        new Toast(currentContext);
        if(currentContext != null) {
            Toast toast = Toast.makeText(currentContext, this.message, Toast.LENGTH_LONG);
            // The background is tinted on the default toast view; a text toast has none where the
            // system draws it (apps targeting SDK 30+, Robolectric), and then shows untinted.
            if (toast.getView() != null) {
                toast.getView().setBackgroundColor(Color.rgb(0x6C, 0x11, 0xA6));
            }
            toast.show();
            // A 2000 ms timer with a 1000 ms interval re-shows the toast about twice more.
            new ToastCountDownTimer(this, 2000, 1000, toast).start();
        }
    }
}
