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
import com.talsavia.ptmobile2.databinding.RegisterBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.util.SendCodeTimer;
import com.talsavia.ptmobile2.util.ToastUtils;

/**
 * Registers an account: user name, phone, the code sent to it, password twice. Success logs in
 * (the actions waiting for a login run) and closes the screen.
 */
public class RegisterActivity extends BaseActivity {

    private RegisterBinding binding;
    private SendCodeTimer timer;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        timer = new SendCodeTimer(binding.tvSendCode, 60000, 1000);
        binding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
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
        disposables.add(timer.request(this, "", "register", binding.etBindPhone, binding.tvHintBindPhone));
    }

    private void register() {
        binding.tvHintUsername.setText("");
        binding.tvHintBindPhone.setText("");
        binding.tvHintCode.setText("");
        binding.tvHintPwd.setText("");
        binding.tvHintPwdAgain.setText("");
        String username = binding.etUsername.getText().toString().trim();
        String phone = binding.etBindPhone.getText().toString().trim();
        String code = binding.etBindCode.getText().toString().trim();
        String password = binding.etBindPwd.getText().toString();
        if (TextUtils.isEmpty(username)) {
            binding.tvHintUsername.setText("请输入用户名");
        } else if (TextUtils.isEmpty(phone)) {
            binding.tvHintBindPhone.setText("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            binding.tvHintCode.setText(R.string.code_hint);
        } else if (TextUtils.isEmpty(password)) {
            binding.tvHintPwd.setText("请输入密码");
        } else if (!password.equals(binding.etBindPwdAgain.getText().toString())) {
            binding.tvHintPwdAgain.setText("两次输入的密码不一致");
        } else {
            binding.btnRegister.setEnabled(false);
            disposables.add(UserManager.getInstance().register(username, phone, code, password).subscribe(new Consumer<UserBean.User>() {
                @Override
                public void accept(UserBean.User user) throws Exception {
                    ToastUtils.showToast(RegisterActivity.this, "注册成功");
                    finish();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    binding.btnRegister.setEnabled(true);
                    ToastUtils.showError(RegisterActivity.this, e);
                }
            }));
        }
    }
}
