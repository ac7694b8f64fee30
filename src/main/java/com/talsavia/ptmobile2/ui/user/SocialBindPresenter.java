/*
 * Backs the user-info screen. It binds and unbinds Weibo, WeChat and QQ accounts, shows the
 * avatar, logs out and opens related pages. Each bind method checks the stored platform id on the
 * user snapshot: an empty id means bind, so it sets bindType to 0 and starts the platform auth
 * flow; otherwise it sets bindType to 1 and removes the auth. All three share one authListener. On
 * completion, that listener sends bindThirdParty with the user's token and, for a bind, the
 * identity from the platform's result map. On success it updates the matching text view and shows
 * a toast. bindType is a shared field read when the callback fires, so the most recently set value
 * decides the request.
 */
package com.talsavia.ptmobile2.ui.user;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.base.LoadingViewModel;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.databinding.UserInfoBinding;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.ResUtils;
import com.talsavia.ptmobile2.util.ShareUtils;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SocialBindPresenter extends LoadingViewModel {

    private Context context;
    private UserInfoBinding binding;
    private UMAuthListener authListener;
    private UserBean.User user;
    /**
     * Kept across callbacks. An unbind does not refresh it, so it holds the last bind's token or
     * the empty string.
     */
    private String accessToken = "";
    // 0 = bind, 1 = unbind
    private int bindType;

    public SocialBindPresenter(Context context) {
        this.context = context;
        // A snapshot taken at construction. The bind-or-unbind choice and the request token both
        // come from this object, not from a fresh getUser().
        user = UserManager.getInstance().getUser();
        authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(final SHARE_MEDIA media, int i, final Map<String, String> map) {

                String token = user.token;
                String openId = "";
                String name = "";
                String iconUrl = "";
                // On an unbind, openId and name stay empty strings and only the token, type and
                // bindType identify the account.
                if (bindType == 0) {
                    openId = map.get("uid");
                    name = map.get("name");
                    iconUrl = map.get("iconurl");
                    accessToken = map.get("accessToken");
                }

                // ShareUtils.getMediaType turns the platform into the integer type the server
                // receives.
                UserManager.getInstance().bindThirdParty(token, openId, accessToken, name, ShareUtils.getMediaType(media), bindType, false).subscribe(new Consumer<UserBean.CommonResult>() {
                    @Override
                    public void accept(UserBean.CommonResult result) throws Exception {

                        String message = "";

                        if (bindType == 0) {
                            message = "绑定成功";
                        } else if (bindType == 1) {
                            message = "解绑成功";
                        }

                        // Media type 0 writes wx into the birthday view, type 1 writes qq into
                        // gender, and type 2 writes wb into location. These values are read fresh
                        // from UserManager. After an unbind, the view is overwritten with "未设置";
                        // unbinding QQ (type 1), for example, leaves gender showing "未设置".
                        if (ShareUtils.getMediaType(media) == 0) {
                            binding.birthday.setText(UserManager.getInstance().getUser().wx);
                            if (bindType == 1) {
                                binding.birthday.setText("未设置");
                            }
                        }

                        if (ShareUtils.getMediaType(media) == 1) {
                            binding.gender.setText(UserManager.getInstance().getUser().qq);
                            if (bindType == 1) {
                                binding.gender.setText("未设置");
                            }
                        }

                        if (ShareUtils.getMediaType(media) == 2) {
                            binding.location.setText(UserManager.getInstance().getUser().wb);
                            if (bindType == 1) {
                                binding.location.setText("未设置");
                            }
                        }

                        // If bindType were neither 0 nor 1, the toast would be empty.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showError((Activity) context, e);
                    }
                });
            }

            // Platform errors and cancellations send no request and show nothing.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        };

    }

    @Override
    public void load() {
        super.load();
        // Nothing is fetched, so the loading state is finished at once.
        onComplete();
    }

    public void loadAvatar(ImageView imageView) {
        // With no avatar URL, the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(user.avatar_url))
            Glide.with(imageView)
                    .load(user.avatar_url)
                    .apply(new RequestOptions().placeholder(R.drawable.default_avatar).circleCrop())
                    .into(imageView);
    }

    public void setBinding(UserInfoBinding binding) {
        this.binding = binding;
    }

    public void logout() {
        UserManager.getInstance().logout();
        PageNavigator.openMain();
        // Registered after logout, so the next successful login opens the login-success page. Each
        // call registers another listener.
        UserManager.getInstance().addLoginListener(new UserManager.LoginListener() {
            @Override
            public void onLoggedIn() {
                PageNavigator.openLoginSuccess();
            }
        });
    }

    public void openSettings() {
        PageNavigator.openBindPhone();
    }

    public void bindPhone() {
        // Reads the phone from a fresh getUser(). With no phone it toasts the error and opens the
        // bind-phone page; otherwise it opens the reset-password page.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().phone)) {
            ToastUtils.showToast((Activity) context, ResUtils.getString(R.string.error_bind_phone));
            openSettings();
        } else {
            PageNavigator.openResetPwd();
        }
    }

    /**
     * Uses the construction-time snapshot, so a bind made on this screen is not reflected here
     * until a new presenter is created.
     */
    public void bindWeibo() {
        if (TextUtils.isEmpty(user.wb)) {
            bindType = 0;
            ShareUtils.fetchPlatformInfo((Activity) context, SHARE_MEDIA.SINA, authListener);
        } else {
            ShareUtils.removeAuth((Activity) context, SHARE_MEDIA.SINA, authListener);
            bindType = 1;
        }
    }

    public void bindWechat() {
        if (TextUtils.isEmpty(user.wx)) {
            bindType = 0;
            ShareUtils.fetchPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
        } else {
            bindType = 1;
            ShareUtils.removeAuth((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
        }
    }

    public void openAccountSafety() {
        PageNavigator.openCloseAccount();
    }

    public void bindQq() {
        if (TextUtils.isEmpty(user.qq)) {
            bindType = 0;
            ShareUtils.fetchPlatformInfo((Activity) context, SHARE_MEDIA.QQ, authListener);
        } else {
            bindType = 1;
            ShareUtils.removeAuth((Activity) context, SHARE_MEDIA.QQ, authListener);
        }
    }

    public void openAddress() {
        PageNavigator.openChangeNickName();
    }

    public void openPassword() {
        PageNavigator.openChangeAvatar();
    }

    /**
     * These overrides only delegate to LoadingViewModel.
     */
    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        super.onSubscribe(disposable);
    }

    @Override
    public void onNext(@NonNull Object o) {
        super.onNext(o);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }
}
