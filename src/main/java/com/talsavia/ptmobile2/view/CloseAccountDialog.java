/*
 * Shows a dialog where the user requests a verification code for the "close" purpose and then
 * submits it to close the account. Every constructor inflates the layout and wires both clicks
 * through initView. Tapping the code label calls getCode, and tapping the button calls
 * closeAccount. Both requests go through the UserManager singleton with the stored token. Failures
 * are reported by casting the context to Activity, so the dialog must be built with an Activity
 * context. setCallback must be called before a close can succeed.
 */
package com.talsavia.ptmobile2.view;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.util.SendCodeTimer;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.model.user.UserManager;

public class CloseAccountDialog extends Dialog{
    private Button mBtnCloseAccount;
    private TextView mTvGetCode;
    private EditText mEtCode;
    /**
     * Set only by setCallback and invoked after a successful close with no null check.
     */
    private DialogCallback mDialogCallback;
    private Context mContext;

    public interface DialogCallback {
        void success();
    }

    public CloseAccountDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CloseAccountDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    protected CloseAccountDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initView();
    }

    /**
     * Reads the code with surrounding whitespace trimmed and sends it with the current token via
     * changePassword. On success it dismisses first and then notifies the callback; on failure it
     * keeps the dialog open and shows the error.
     */
    private void closeAccount() {
        String checkCode = mEtCode.getText().toString().trim();
        UserManager.getInstance().changePassword(UserManager.getInstance().getToken(),checkCode)
                .subscribe(new Consumer<UserBean.CommonResult>() {
            @Override
            public void accept(UserBean.CommonResult commonResult) throws Exception {
                dismiss();
                mDialogCallback.success();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showError((Activity) mContext,throwable);
            }
        });
    }

    /**
     * Requests a code for the "close" purpose, sent to the stored user's phone, so getUser() must
     * be non-null here. Only on success does it start a SendCodeTimer on the label with a 60000 ms
     * span and a 1000 ms interval; a failure shows the error and starts no timer.
     */
    private void getCode() {
        UserManager.getInstance().checkCode(UserManager.getInstance().getToken(),"close",
                UserManager.getInstance().getUser().phone).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {
                Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                SendCodeTimer timer = new SendCodeTimer(mTvGetCode,60000,1000);
                timer.start();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                ToastUtils.showError((Activity) mContext,throwable);
            }
        });
    }

    private void initView() {
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_close_account);
        mEtCode = (EditText) findViewById(R.id.et_code);
        mTvGetCode = (TextView) findViewById(R.id.tv_get_code);
        mBtnCloseAccount = (Button) findViewById(R.id.btn_close);
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCode();
            }
        });

        mBtnCloseAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAccount();
            }
        });
    }

    public void setCallback(DialogCallback dialogCallback) {
        mDialogCallback = dialogCallback;
    }
}
