/*
 * Backs the logged-in profile screen: nickname, avatar, wallet balance and coin purchase. loadUser
 * must run before loadAvatar, which reads the user it sets. createOrder signs an order request,
 * creates the order on the server, verifies the server's signature on the returned order, runs the
 * Alipay payment and toasts its result. The balance subscription is held in disposables, which
 * disposeSubscriptions cancels.
 */
package com.talsavia.ptmobile2.ui.user;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.UserBean;
import com.talsavia.ptmobile2.databinding.LoginSuccessBinding;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.model.user.UserManager;
import com.talsavia.ptmobile2.navigation.PageNavigator;
import com.talsavia.ptmobile2.util.AppUtils;
import com.talsavia.ptmobile2.util.DeviceUtils;
import com.talsavia.ptmobile2.util.RsaUtils;
import com.talsavia.ptmobile2.util.ToastUtils;
import com.talsavia.ptmobile2.util.UiUtils;

import java.util.List;
import java.util.Map;

public class UserProfilePresenter {

    public UserBean.User user;
    public ObservableField<String> nickname = new ObservableField<>();
    private LoginSuccessBinding binding;
    /**
     * After dispose, CompositeDisposable disposes anything added later immediately, so loadBalance
     * then has no effect.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Written and read on the map worker thread. It keeps its previous value if an order carries
     * no alipay entry.
     */
    private String payInfo = "";

    public void loadUser() {
        user = UserManager.getInstance().getUser();
        // Throws if no user is logged in, since getUser()'s result is dereferenced.
        nickname.set(user.nickname);
    }

    public void loadAvatar(ImageView imageView) {
        if (!TextUtils.isEmpty(user.avatar_url))
            Glide.with(imageView)
                    .load(user.avatar_url)
                    .apply(new RequestOptions().placeholder(R.drawable.default_avatar).circleCrop())
                    .into(imageView);
    }

    public void setBinding(LoginSuccessBinding binding){
        this.binding = binding;
    }

    public void loadBalance(){
        Disposable disposable = UserManager.getInstance().getWalletAmount(UserManager.getInstance().getUser().token).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long balance) throws Exception {
                // The balance is in hundredths. For example, 1250 / 100.00 gives 12.5, which
                // displays as "余额:12.5个葡萄币".
                binding.textViewWallet.setText(String.valueOf("余额:" + balance / 100.00 + "个葡萄币"));
            }
        });
        disposables.add(disposable);
    }

    public void createOrder(){
        UiUtils.showAppLoading("正在生成订单...");
        AppUtils.getPackageName();
        String appName = "demo.talsavia.account";
        String channel = AppUtils.getChannel();
        String imei = DeviceUtils.getImei();
        // Falls back to another device id when the IMEI is empty.
        if(TextUtils.isEmpty(imei))
            imei = DeviceUtils.getFallbackImei();
        String item = "putao_coins_10";
        String count = "1";
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sourceType = "mobile";

        // Keys are in alphabetical order (app, channel, coin, count, hall_channel, imei, source,
        // timestamp), with channel used for both channel and hall_channel. The server must rebuild
        // exactly this string for the signature to match.
        String nonCipher = "app="+appName+"&channel="+channel+"&coin="+item+"&count="+count+
                "&hall_channel="+channel+"&imei="+imei+"&source="+sourceType+"&timestamp="+
                timestamp;

        // If signing fails, the order is not created
        String xPtCipher;
        try {
            xPtCipher = RsaUtils.sign(nonCipher.getBytes(), "YOUR_RSA_PRIVATE_KEY");
        } catch (Exception e) {
            e.printStackTrace();
            // No stream starts on this path, so the loading indicator is dismissed here before
            // returning.
            ToastUtils.showError(PageNavigator.getCurrentActivity(), e);
            UiUtils.dismissLoading();
            return;
        }

        // The count goes as the int 1 while the signed text holds "1". The request runs on the io
        // scheduler and the map runs on a new thread, because payV2 blocks. The observer is called
        // on the main thread.
        UserManager.getInstance().createCoinOrder(UserManager.getInstance().getUser().token,
                appName, channel, channel, imei, item, 1, timestamp,
                sourceType, xPtCipher, "rsa").subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).map(new Function<UserBean.CoinOrder, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(UserBean.CoinOrder order) throws Exception {


                        Gson gson = new Gson();
                        // order.extra is a JSON array of payment entries. When several are
                        // "alipay", the last one's payinfo wins.
                        List<UserBean.OrderExtra> extras = gson.fromJson(order.extra, new TypeToken<List<UserBean.OrderExtra>>(){}.getType());
                        for (UserBean.OrderExtra extra: extras){
                            if(extra.kind.equals("alipay")){
                                payInfo = extra.payinfo;
                            }
                        }

                        // The order must carry a valid server signature before payment starts
                        byte[] signToPlain = UserBean.CoinOrder.getCoinOrderSign(order).getBytes();
                        boolean verifyResult = RsaUtils.verify(signToPlain, "MIIBIDANBgkqhkiG9w0BAQEFAAOCAQ0AMIIBCAKCAQEAyeIlZK5gx+gBMuh+ZHOkv+Xoz4LJGzfavl3PSCZpffDAmnV0GlNmzi8t0ziDdNKwLTaR4czCZLM4LzutltD7ZMxE/Qszxz0rxU90kNWzUnHumC/VdOJqSuR+BPS400ZrMjGBRNFqANDFbuy0m8Qio02wWYNdpcUc4bkZ6SLFHOj2p1LnxX2HS03BXSEyH3/X0W8T2/Uxq7yDlHh1UfiM5wvQTBs1WfawM4uD4gT57uaJt2FjFJUI7UL3HxyO3KszHNLIeqi0I6gDB1wcN/rHhGpJMvHL9Y2nRCwl8I64nxszXMa9O2vGbmeYlohHbLkUBjbo78GYapEf2JrAvAgrmwIBEQ==", order.sign);

                        // The throw routes to onError, which shows the error and dismisses
                        // loading, so payment never starts.
                        if (!verifyResult)
                            throw new NetworkException("签名检验失败");

                        PayTask alipay = new PayTask(PageNavigator.getCurrentActivity());
                        // payV2 blocks until the payment flow ends and returns its result fields
                        // as a map.
                        Map<String, String> result = alipay.payV2(payInfo, false);

                        return result;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> value) {
                        // Shows the raw result map as text, whatever its status.
                        ToastUtils.showToast(PageNavigator.getCurrentActivity(),value.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showError(PageNavigator.getCurrentActivity(),e);
                        UiUtils.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        UiUtils.dismissLoading();
                    }
                });


    }

    /**
     * Each of these handlers makes a single PageNavigator call; the two coin pages pass 1 and 2.
     */
    public void openWallet(){
        PageNavigator.openUserInfo();
    }

    public void openOrders(){
        PageNavigator.openMyGames();
    }

    public void openCoinPageOne(){
        PageNavigator.openMyPosts(1);
    }

    public void openCoinPageTwo(){
        PageNavigator.openMyPosts(2);
    }

    public void openTransactions(){
        PageNavigator.openSetting();
    }

    public void openCoinDetail(){
        PageNavigator.openGift(1);
    }

    public void disposeSubscriptions() {
        // Stops the balance callback from writing to the binding after the screen is gone.
        if (disposables != null)
            disposables.dispose();
    }
}
