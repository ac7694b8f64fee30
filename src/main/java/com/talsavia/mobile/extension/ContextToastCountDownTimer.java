/*
 * Keeps a ShowToastWithContextRunnable toast on screen longer by calling show() again on every
 * tick and at finish, about once a second across the 2000 ms span used.
 */
package com.talsavia.mobile.extension;

import android.os.CountDownTimer;
import android.widget.Toast;

class ContextToastCountDownTimer extends CountDownTimer {
    final Toast toast;
    final ShowToastWithContextRunnable owner;

    ContextToastCountDownTimer(ShowToastWithContextRunnable owner, long millisInFuture, long countDownInterval, Toast toast) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.toast = toast;
    }

    @Override
    public void onFinish() {
        this.toast.show();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.toast.show();
    }
}
