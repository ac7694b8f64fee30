package com.talsavia.ptmobile2.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.talsavia.ptmobile2.model.user.UserManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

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
        // The label text is captured here and put back by onFinish, so build the timer before
        // anything changes the label.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The first tick comes at start(), so the label is disabled at once.
        textView.setEnabled(false);
        // Integer division drops the fraction: 59999 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }

    /**
     * Asks the server to send a code for the purpose to the phone in phoneInput; once it is sent,
     * says so and starts this countdown, else shows the error. With no phone, the hint asks for one
     * and nothing is sent.
     */
    public Disposable request(final Activity activity, String token, String purpose, TextView phoneInput, TextView hint) {
        hint.setText("");
        String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            hint.setText("请输入手机号");
            // An already-disposed placeholder lets callers always dispose the result without a
            // null check.
            return Disposables.disposed();
        }
        return UserManager.getInstance().checkCode(token, purpose, phone).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer code) throws Exception {
                ToastUtils.showToast(activity, "验证码已发送");
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the label pressable.
                start();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtils.showError(activity, e);
            }
        });
    }
}
