package com.talsavia.ptmobile2.model.user;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.model.community.CommunityModel;
import com.talsavia.ptmobile2.model.gift.GiftManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.DeviceUtils;
import com.talsavia.ptmobile2.util.PrefsUtils;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The signed-in user's session: who is logged in, the login token the other services send, and
 * the actions waiting for a login. The session is kept in the "user" preferences, so it outlives
 * the process. Every account call answers JSON with "code" (0 on success) and "message".
 */
public class UserManager {

    private static final String BASE_URL = "http://user.example";
    private static final String PREFS_NAME = "user";
    private static final String KEY_USER = "user";

    private static UserManager instance;

    private UserApi api;
    private UserBean.User user;
    private final List<LoginListener> loginListeners = new ArrayList<>();

    private UserManager() {
        api = RetrofitFactory.createService(BASE_URL, 15000L, 15000L, UserApi.class);
        String saved = (String) PrefsUtils.getValue(PREFS_NAME, KEY_USER, String.class, "");
        if (!TextUtils.isEmpty(saved)) {
            user = new Gson().fromJson(saved, UserBean.User.class);
            // The gift service gets the token from fetchOwnedGifts, once the store is activated.
            CommunityModel.getInstance().setToken(user.token);
        }
    }

    public synchronized static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public interface LoginListener {
        void onLoggedIn();
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    /**
     * The signed-in user, or null when logged out.
     */
    public UserBean.User getUser() {
        return user;
    }

    /**
     * The login token, "" when logged out.
     */
    public String getToken() {
        return user == null ? "" : user.token;
    }

    public long getUserId() {
        return user == null ? 0 : user.userid;
    }

    /**
     * Runs the action once the user is logged in: at once when already so, otherwise after a
     * login on the login screen that this opens; leaving that screen without one drops it.
     */
    public void addLoginListener(LoginListener listener) {
        if (isLoggedIn()) {
            listener.onLoggedIn();
            return;
        }
        loginListeners.add(listener);
        PageNavigator.openLogin();
    }

    /**
     * The login screen was left without a login: the actions that waited for it are dropped.
     */
    public void clearLoginListeners() {
        loginListeners.clear();
    }

    /**
     * Logs in from this device, for no game; uniqueUserType tells what kind of name userUnique
     * is. On success the session is kept and the waiting actions run.
     */
    public Observable<UserBean.User> login(String userUnique, String password, int uniqueUserType) {
        return loginResult(api.login(userUnique, password, DeviceUtils.getDeviceModel(), "", uniqueUserType), "login");
    }

    /**
     * Registers an account (nickname = user name; the code is the one sent to the phone) and logs
     * in with it as login does.
     */
    public Observable<UserBean.User> register(String username, String phone, String vcode, String password) {
        return loginResult(api.register(username, phone, vcode, password, "", username, DeviceUtils.getDeviceId()), "register");
    }

    /**
     * Logs in with a WeChat (mediaType 0), QQ (1) or Weibo (2) account, for no game, as login
     * does; the server makes an account for a new one.
     */
    public Observable<UserBean.User> thirdPartyLogin(String openId, String accessToken, String name, int mediaType) {
        return loginResult(api.thirdPartyLogin(openId, accessToken, name, mediaType, DeviceUtils.getDeviceModel(), ""),
                "third party login");
    }

    /**
     * A login answer: on success the session is kept and the waiting actions run.
     */
    private Observable<UserBean.User> loginResult(Observable<Response<String>> call, final String name) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, UserBean.User>() {
                    @Override
                    public UserBean.User apply(@NonNull Response<String> response) throws Exception {
                        UserBean.LoginResult result = UserBean.LoginResult.objectFromData(check(response, name));
                        checkResult(result);
                        setUser(new UserBean.User(result));
                        return user;
                    }
                });
    }

    /**
     * Sets a new password for the account of the phone, confirmed by the code sent to it.
     */
    public Observable<UserBean.CommonResult> resetPassword(String phone, String password, String vcode) {
        return commonResult(api.resetPassword(phone, password, vcode), "reset password");
    }

    /**
     * Binds the phone to the signed-in account (bind) or unbinds it, confirmed by the code sent
     * to it and the password; on success the user's phone is kept.
     */
    public Observable<UserBean.CommonResult> bindPhone(final String phone, String password, String vcode, final boolean bind) {
        String token = getToken();
        return commonResult(bind ? api.bindPhone(token, phone, password, vcode) : api.unbindPhone(token, phone, password, vcode),
                bind ? "bind phone" : "unbind phone")
                .map(new Function<UserBean.CommonResult, UserBean.CommonResult>() {
                    @Override
                    public UserBean.CommonResult apply(@NonNull UserBean.CommonResult result) throws Exception {
                        user.phone = bind ? phone : "";
                        saveUser();
                        return result;
                    }
                });
    }

    /**
     * Keeps the user as the session, hands the login token to the gift and community services,
     * and runs the actions that waited for the login.
     */
    private void setUser(UserBean.User user) {
        this.user = user;
        saveUser();
        GiftManager.getInstance().setUserToken(user.token);
        CommunityModel.getInstance().setToken(user.token);
        List<LoginListener> waiting = new ArrayList<>(loginListeners);
        loginListeners.clear();
        for (LoginListener listener : waiting) {
            listener.onLoggedIn();
        }
    }

    public void logout() {
        user = null;
        loginListeners.clear();
        PrefsUtils.removeValue(PREFS_NAME, KEY_USER);
        GiftManager.getInstance().pickedGiftIds.clear();
        GiftManager.getInstance().setUserToken("");
        CommunityModel.getInstance().setToken("");
    }

    /**
     * Called once the store is activated: the gift service then learns the login token and
     * fetches the gifts this user owns.
     */
    public void fetchOwnedGifts() {
        if (isLoggedIn()) {
            GiftManager.getInstance().setUserToken(user.token);
        }
    }

    public void setAvatarUrl(String url) {
        user.avatar_url = url;
        saveUser();
    }

    public Observable<UserBean.AvatarsResult> getAvatars() {
        return api.getAvatars()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, UserBean.AvatarsResult>() {
                    @Override
                    public UserBean.AvatarsResult apply(@NonNull Response<String> response) throws Exception {
                        UserBean.AvatarsResult result = UserBean.AvatarsResult.objectFromData(check(response, "get avatars"));
                        checkResult(result);
                        return result;
                    }
                });
    }

    /**
     * Sets the avatar to one of the offered urls; the file is not sent, the api takes the url.
     */
    public Observable<UserBean.CommonResult> uploadAvatar(String token, String url, File file) {
        return commonResult(api.updateAvatar(token, url), "update avatar");
    }

    /**
     * Renames the user; on success the new nickname is kept.
     */
    public Observable<UserBean.CommonResult> changeNickname(String token, final String nickname) {
        return commonResult(api.updateNickname(token, nickname), "update nickname")
                .map(new Function<UserBean.CommonResult, UserBean.CommonResult>() {
                    @Override
                    public UserBean.CommonResult apply(@NonNull UserBean.CommonResult result) throws Exception {
                        user.nickname = nickname;
                        saveUser();
                        return result;
                    }
                });
    }

    /**
     * Binds (bindType 0) or unbinds (1) a WeChat (mediaType 0), QQ (1) or Weibo (2) account; on
     * success the user's name for that account is kept. fromLogin has no field in the api.
     */
    public Observable<UserBean.CommonResult> bindThirdParty(String token, String openId, String accessToken,
            final String name, final int mediaType, final int bindType, boolean fromLogin) {
        return commonResult(api.bindThirdParty(token, openId, accessToken, name, mediaType, bindType), "bind third party")
                .map(new Function<UserBean.CommonResult, UserBean.CommonResult>() {
                    @Override
                    public UserBean.CommonResult apply(@NonNull UserBean.CommonResult result) throws Exception {
                        String boundName = bindType == 0 ? name : "";
                        if (mediaType == 0) {
                            user.wx = boundName;
                        } else if (mediaType == 1) {
                            user.qq = boundName;
                        } else if (mediaType == 2) {
                            user.wb = boundName;
                        }
                        saveUser();
                        return result;
                    }
                });
    }

    /**
     * The wallet balance, in cents.
     */
    public Observable<Long> getWalletAmount(String token) {
        return api.getWallet(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, Long>() {
                    @Override
                    public Long apply(@NonNull Response<String> response) throws Exception {
                        UserBean.WalletInfoResult result = UserBean.WalletInfoResult.objectFromData(check(response, "wallet"));
                        checkResult(result);
                        return result.amount;
                    }
                });
    }

    public Observable<UserBean.CoinOrder> createCoinOrder(String token, String app, String channel, String hallChannel,
            String imei, String coin, int count, String timestamp, String source, String sign, String signType) {
        return api.recharge(token, app, channel, hallChannel, imei, coin, count, timestamp, source, sign, signType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, UserBean.CoinOrder>() {
                    @Override
                    public UserBean.CoinOrder apply(@NonNull Response<String> response) throws Exception {
                        return UserBean.CoinOrder.objectFromData(check(response, "recharge"));
                    }
                });
    }

    /**
     * Closes the account, confirmed by the code sent to the user's phone.
     */
    public Observable<UserBean.CommonResult> changePassword(String token, String vcode) {
        return commonResult(api.closeAccount(token, vcode), "close account");
    }

    /**
     * Sends a verification code for the action ("close", …) to the phone; gives the reply code.
     */
    public Observable<Integer> checkCode(String token, String action, String phone) {
        return commonResult(api.queryVcode(token, action, phone), "query vcode")
                .map(new Function<UserBean.CommonResult, Integer>() {
                    @Override
                    public Integer apply(@NonNull UserBean.CommonResult result) throws Exception {
                        return result.code;
                    }
                });
    }

    private Observable<UserBean.CommonResult> commonResult(Observable<Response<String>> call, final String name) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, UserBean.CommonResult>() {
                    @Override
                    public UserBean.CommonResult apply(@NonNull Response<String> response) throws Exception {
                        UserBean.CommonResult result = UserBean.CommonResult.objectFromData(check(response, name));
                        checkResult(result);
                        return result;
                    }
                });
    }

    private static String check(Response<String> response, String name) throws Exception {
        if (!response.isSuccessful()) {
            throw new Exception("Failed to access [" + name + "] api: " + response.code());
        }
        return response.body();
    }

    private static void checkResult(UserBean.CommonResult result) throws Exception {
        if (result == null) {
            throw new Exception("Invalid reply from the account api");
        }
        if (result.code != 0) {
            throw new NetworkException(result.code, result.message);
        }
    }

    private void saveUser() {
        PrefsUtils.putValue(PREFS_NAME, KEY_USER, new Gson().toJson(user), String.class);
    }
}
