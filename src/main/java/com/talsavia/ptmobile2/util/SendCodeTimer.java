package com.talsavia.ptmobile2.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" label after a code was sent; the label can't be pressed again
 * until the time is up.
 */
public class SendCodeTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public SendCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
