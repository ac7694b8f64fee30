package com.talsavia.ptmobile2.ui.user;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.databinding.ResetPwdBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.SendCodeTimer;
import com.talsavia.ptmobile2.util.ToastUtils;

/**
 * Sets a new password for the account of a phone: the phone, the code sent to it and the new
 * password twice. Success closes the screen.
 */
public class ResetPwdActivity extends BaseActivity {

    private ResetPwdBinding binding;
    private SendCodeTimer timer;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd);
        timer = new SendCodeTimer(binding.tvSendCode, 60000, 1000);
        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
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
        disposables.add(timer.request(this, "", "reset", binding.etBindPhone, binding.tvHintEtBindPhone));
    }

    private void resetPassword() {
        binding.tvHintEtBindPhone.setText("");
        binding.tvHintCode.setText("");
        binding.tvHintPwd.setText("");
        binding.tvHintPwdAgain.setText("");
        String phone = binding.etBindPhone.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        String password = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            binding.tvHintEtBindPhone.setText("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            binding.tvHintCode.setText(R.string.code_hint);
        } else if (TextUtils.isEmpty(password)) {
            binding.tvHintPwd.setText("请输入新密码");
        } else if (!password.equals(binding.etPwdAgain.getText().toString())) {
            binding.tvHintPwdAgain.setText("两次输入的密码不一致");
        } else {
            binding.btnOk.setEnabled(false);
            disposables.add(UserManager.getInstance().resetPassword(phone, password, code).subscribe(new Consumer<UserBean.CommonResult>() {
                @Override
                public void accept(UserBean.CommonResult result) throws Exception {
                    ToastUtils.showToast(ResetPwdActivity.this, "密码已重置");
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    binding.btnOk.setEnabled(true);
                    ToastUtils.showError(ResetPwdActivity.this, e);
                }
            }));
        }
    }
}
