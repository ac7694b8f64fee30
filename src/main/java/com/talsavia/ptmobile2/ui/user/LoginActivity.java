/*
 * Login screen that checks the typed name and password, then subscribes to UserManager.login, or
 * to thirdPartyLogin once the share library returns a platform's user info; a successful login
 * finishes the screen. Every request goes into one CompositeDisposable that onDestroy disposes, so
 * a reply that arrives after the screen is gone reaches no view. UserManager opens this screen
 * from addLoginListener and runs the waiting actions itself in setUser. This screen only decides
 * when to drop those actions: in onDestroy, when it finishes with no user logged in.
 */
package com.talsavia.ptmobile2.ui.user;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.BaseActivity;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.databinding.LoginBinding;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ShareUtils;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.view.SimpleSwitcher;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Logs in with a user name or a phone (the switcher picks which) and a password, or through
 * WeChat, QQ or Weibo. On success the actions waiting for the login run and the screen closes;
 * it also closes when a login happened elsewhere (registering) meanwhile.
 */
public class LoginActivity extends BaseActivity {

    private LoginBinding binding;
    /**
     * Holds every login request made from this screen; disposing it in onDestroy stops their
     * consumers from touching the binding afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        binding.buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // One listener shared by the register button and the register text link.
        View.OnClickListener openRegister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openRegister();
            }
        };
        binding.buttonRegister.setOnClickListener(openRegister);
        binding.textViewRegister.setOnClickListener(openRegister);
        binding.textViewForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openResetPwd();
            }
        });
        // Each icon asks ShareUtils for that platform's user info, and the answer comes back to
        // authListener.
        setupThirdParty(binding.imageViewWechat, SHARE_MEDIA.WEIXIN);
        setupThirdParty(binding.imageViewQq, SHARE_MEDIA.QQ);
        setupThirdParty(binding.imageViewWeibo, SHARE_MEDIA.SINA);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering goes through UserManager.register, whose setUser logs the user in and runs
        // the waiting actions. Returning here after that finds a user, so the login screen closes
        // as well.
        if (UserManager.getInstance().isLoggedIn()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Only a real exit without a login drops the waiting actions. A destroy for a
        // configuration change (isFinishing false) keeps them, and after a successful login
        // setUser has already run and cleared them.
        if (isFinishing() && !UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().clearLoginListeners();
        }
    }

    /**
     * uniqueUserType: 0 the user name (left), 1 the phone (right).
     */
    private void login() {
        binding.textViewHintUsername.setText("");
        binding.textViewHintPassword.setText("");
        // The right side of the switcher means a phone, sent as uniqueUserType 1; otherwise the
        // name is a user name, sent as 0.
        boolean byPhone = binding.switcher.getCurrentIndex() == SimpleSwitcher.INDEX_RIGHT;
        // The name is trimmed but the password is not, so spaces typed in a password are sent as
        // they are.
        String name = binding.editTextUsername.getText().toString().trim();
        String password = binding.editTextPassword.getText().toString();
        // The hint wording follows the switcher, and returning here sends no request until both
        // fields hold text.
        if (TextUtils.isEmpty(name)) {
            binding.textViewHintUsername.setText(byPhone ? "请输入手机号" : "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            binding.textViewHintPassword.setText("请输入密码");
            return;
        }
        // Disabled while the request runs so repeated taps do not send several logins. It is
        // enabled again only on error, because success finishes the screen.
        binding.buttonLogin.setEnabled(false);
        disposables.add(UserManager.getInstance().login(name, password, byPhone ? 1 : 0)
                .subscribe(new Consumer<UserBean.User>() {
                    @Override
                    public void accept(UserBean.User user) throws Exception {
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        binding.buttonLogin.setEnabled(true);
                        showError(binding.textViewHintPassword, e);
                    }
                }));
    }

    /**
     * A refusal of the server shows its message in the hint; other failures as a toast.
     */
    private void showError(TextView hint, Throwable e) {
        // A NetworkException comes from checkResult when the reply's code is not 0, and carries
        // the server's message. Other failures, such as a non-success HTTP status or an unreadable
        // reply, go to a toast.
        if (e instanceof NetworkException) {
            hint.setText(((NetworkException) e).message);
        } else {
            ToastUtils.showError(this, e);
        }
    }

    private void setupThirdParty(View icon, final SHARE_MEDIA media) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.fetchPlatformInfo(LoginActivity.this, media, authListener);
            }
        });
    }

    /**
     * The platform's user info logs in to the account bound to it.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> info) {
            // The platform's info map gives "uid", "accessToken" and "name", and
            // ShareUtils.getMediaType turns the media into the integer the account api takes. A
            // failure here shows only a toast, not a hint.
            disposables.add(UserManager.getInstance().thirdPartyLogin(info.get("uid"), info.get("accessToken"),
                    info.get("name"), ShareUtils.getMediaType(media))
                    .subscribe(new Consumer<UserBean.User>() {
                        @Override
                        public void accept(UserBean.User user) throws Exception {
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            ToastUtils.showError(LoginActivity.this, e);
                        }
                    }));
        }

        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable error) {
            // onStart and onCancel do nothing, so cancelling the platform's authorization leaves
            // the screen as it was.
            ToastUtils.showToast(LoginActivity.this, error.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int action) {
        }
    };
}
