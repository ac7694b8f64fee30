/*
 * Dialog with a transparent window background that shows the loading layout and lets callers set
 * its message text. The content view is set in the constructor, so setMessage works at once.
 * setMessage returns the dialog for chaining, as in new
 * LoadingDialog(ctx).setMessage(text).show().
 */
package com.talsavia.ptmobile2.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;

public class LoadingDialog extends Dialog {

    private TextView mTvMessage;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // Colour 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_loading);
        mTvMessage = findViewById(R.id.tv_message);
    }


    public LoadingDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }
}
