package com.talsavia.ptmobile2.ui.user;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.databinding.ActivityBindPhoneBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.SendCodeTimer;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.util.UiUtils;

/**
 * Binds a phone to the signed-in account, or unbinds the one it has, confirmed by the code sent
 * to the phone and the password (for a bind, the password to log in with the phone). The binding's
 * names don't follow the layout: labelHint is the phone's hint, labelTitle the code's, labelTip
 * the password's, labelStatus the "get code" label, and the button goes into buttonContainer.
 */
public class BindPhoneActivity extends BaseActivity {

    private ActivityBindPhoneBinding binding;
    private SendCodeTimer timer;
    private boolean bind;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        timer = new SendCodeTimer(binding.labelStatus, 60000, 1000);
        String phone = UserManager.getInstance().getUser().phone;
        bind = TextUtils.isEmpty(phone);
        if (!bind) {
            binding.inputPhone.setText(phone);
            binding.inputPhone.setEnabled(false);
        }
        binding.labelStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        Button button = new Button(this);
        button.setText(bind ? R.string.bind : R.string.unbind);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = UiUtils.dpToPxRounded(16);
        binding.buttonContainer.addView(button, params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        timer.cancel();
    }

    private void sendCode() {
        disposables.add(timer.request(this, UserManager.getInstance().getToken(), bind ? "bind" : "unbind", binding.inputPhone, binding.labelHint));
    }

    private void submit(final View button) {
        binding.labelHint.setText("");
        binding.labelTitle.setText("");
        binding.labelTip.setText("");
        String phone = binding.inputPhone.getText().toString().trim();
        String code = binding.inputCode.getText().toString().trim();
        String password = binding.inputPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.labelHint.setText("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            binding.labelTitle.setText(R.string.code_hint);
        } else if (TextUtils.isEmpty(password)) {
            binding.labelTip.setText("请输入密码");
        } else {
            button.setEnabled(false);
            disposables.add(UserManager.getInstance().bindPhone(phone, password, code, bind).subscribe(new Consumer<UserBean.CommonResult>() {
                @Override
                public void accept(UserBean.CommonResult result) throws Exception {
                    ToastUtils.showToast(BindPhoneActivity.this, bind ? "绑定成功" : "解绑成功");
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    button.setEnabled(true);
                    ToastUtils.showError(BindPhoneActivity.this, e);
                }
            }));
        }
    }
}
