/*
 * Lazily created singleton that wraps GiftApi calls in RxJava and builds the gift-result popup.
 * Each request subscribes on the io scheduler and observes on the Android main thread. Each
 * request reads token and userToken at call time, so setToken and setUserToken must run before the
 * requests that need them. Every mapper throws on a failed HTTP status; getGiftOfGame, pickGift,
 * getGiftList and getOwnedGifts also throw NetworkException on a nonzero error code. pickedGiftIds
 * is shared: setUserToken clears and refills it through getOwnedGifts, and pickGift appends to it.
 */
package com.talsavia.ptmobile2.model.gift;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talsavia.ptmobile2.R;
import com.talsavia.ptmobile2.bean.FrontBean;
import com.talsavia.ptmobile2.bean.GiftBean;
import com.talsavia.ptmobile2.error.NetworkException;
import com.talsavia.ptmobile2.util.FileUtil;
import com.talsavia.ptmobile2.util.ResUtils;
import com.talsavia.ptmobile2.util.RetrofitFactory;
import com.talsavia.ptmobile2.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GiftManager {

    private static final String TAG = "GiftManager";

    private String token;
    /**
     * Starts as an empty string, not null, so requests made before setUserToken still send a
     * user_token value.
     */
    private String userToken = "";
    private GiftApi api;

    private static GiftManager instance;

    /**
     * Ids of gifts held by the current user, changed from the main thread by the mappers. pickGift
     * adds without checking, so an id can appear twice.
     */
    public List<Integer> pickedGiftIds;

    private GiftManager() {
        pickedGiftIds = new ArrayList<>();
        api = RetrofitFactory.createService("http://front.example", 15000L, 15000L, GiftApi.class);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static GiftManager getInstance() {
        if (instance == null) {
            instance = new GiftManager();
        }
        return instance;
    }

    public Observable<GiftBean.GiftsWrapWithGame> getGiftOfGame(int gameId) {
        return api.designateGift(gameId, userToken, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, GiftBean.GiftsWrapWithGame>() {
                    // map sits after observeOn, so this parsing runs on the main thread; any
                    // exception thrown here ends the stream with onError.
                    @Override
                    public GiftBean.GiftsWrapWithGame apply(@NonNull Response<String> response) throws Exception {
                        if (!response.isSuccessful()) {
                            throw new Exception("Failed to access [getGiftOfGame] api: " + response.code());
                        }
                        GiftBean.GiftsWrapWithGame giftsWrap = GiftBean.GiftsWrapWithGame.objectFromData(response.body());
                        // A nonzero error code becomes a NetworkException that carries the
                        // server's code and message.
                        if (giftsWrap.error != 0) {
                            throw new NetworkException(giftsWrap.error, giftsWrap.message);
                        }

                        return giftsWrap;
                    }
                });
    }

    public Observable<GiftBean.GiftPick> pickGift(int giftId, int installed) {
        return api.pickGift(giftId, userToken, installed, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, GiftBean.GiftPick>() {
                    @Override
                    public GiftBean.GiftPick apply(@NonNull Response<String> response) throws Exception {
                        if (!response.isSuccessful()) {
                            throw new Exception("Failed to access [pick gift] api: " + response.code());
                        }
                        GiftBean.GiftPick giftPick = GiftBean.GiftPick.objectFromData(response.body());
                        if (giftPick.error != 0) {
                            throw new NetworkException(giftPick.error, giftPick.message);
                        }
                        // Runs only after both checks pass, so a failed pick never adds an id.
                        pickedGiftIds.add(giftPick.gift.id);
                        return giftPick;
                    }
                });
    }

    /**
     * Shows a full-screen, focusable popup over view's window. On success it shows the gift code
     * and a copy button; on failure it changes the texts and makes the button call
     * listener.onDownload and then dismiss. The close button dismisses in both cases. The copy
     * handler casts the view's context to Activity, so that context must be an Activity.
     */
    public void showReceiveResult(final View view, final GiftBean.Gift gift, final FrontBean.App app, final OnDownloadListener listener, boolean success) {
        final Context context = view.getContext();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_receive_result, null);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // On older Android versions, setOutsideTouchable takes effect only when a background is
        // set.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.showAtLocation(view, Gravity.CENTER, 0, 0);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        TextView tvResult = (TextView) contentView.findViewById(R.id.tv_result);
        TextView tvFirstHint = (TextView) contentView.findViewById(R.id.tv_first_hint);
        TextView tvHint = (TextView) contentView.findViewById(R.id.tv_hint);
        TextView tvDialogCode = (TextView) contentView.findViewById(R.id.tv_dialog_code);
        Button btnCopy = (Button) contentView.findViewById(R.id.btn_copy);
        ImageView ivLogo = (ImageView) contentView.findViewById(R.id.iv_logo);

        if (success) {
            String text = tvHint.getText().toString();
            SpannableString spannableString = new SpannableString(text);
            // Colors characters 4 to 8 of the hint text from the layout; that text needs at least
            // 9 characters, or setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(colorSpan, 4, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvHint.setText(spannableString);

            // The prefix is 4 characters long, so the span starting at 4 colors only the code.
            spannableString = new SpannableString("礼包码：" + gift.code);
            spannableString.setSpan(colorSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDialogCode.setText(spannableString);

            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without an app, empty strings are sent in place of the app's title and
                    // package name.
                    if (app == null) {
                        FileUtil.copyWithReport(view.getContext(), gift.code, gift.title, "", "");
                    } else {
                        FileUtil.copyWithReport(view.getContext(), gift.code, gift.title, app.title, app.packageName);
                    }
                    ToastUtils.showToast((Activity) context, "复制成功");
                }
            });
        } else {
            ivLogo.setImageResource(R.drawable.gift_no_logo);
            tvResult.setText("领取失败");
            tvFirstHint.setText("检测到您并未安装此游戏");

            SpannableString spannableString = new SpannableString("请先下载安装游戏后，方可领取礼包");
            // Colors characters 1 to 7 of this fixed hint.
            spannableString.setSpan(colorSpan, 1, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvHint.setText(spannableString);

            // INVISIBLE, unlike GONE, still reserves the view's space in the layout.
            tvDialogCode.setVisibility(View.INVISIBLE);
            btnCopy.setText("下载游戏");
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDownload();
                    }
                    window.dismiss();
                }
            });
        }

        contentView.findViewById(R.id.btn_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Only requests built after this call use the new token; pickedGiftIds is not refetched.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public Observable<List<GiftBean.GiftApp>> getGiftList() {
        return api.getGameGifts(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, List<GiftBean.GiftApp>>() {
                    @Override
                    public List<GiftBean.GiftApp> apply(@NonNull Response<String> response) throws Exception {
                        if (!response.isSuccessful()) {
                            throw new Exception("Failed to access [getGiftList] api: " + response.code());
                        }
                        GiftBean.GiftAppRepo giftAppRepo = GiftBean.GiftAppRepo.objectFromData(response.body());
                        if (giftAppRepo.error != 0) {
                            throw new NetworkException(giftAppRepo.error, giftAppRepo.message);
                        }

                        return giftAppRepo.gifts;
                    }
                });
    }

    public Observable<GiftBean.GiftDetail> getGiftDetail(int giftId) {
        return api.getGift(giftId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, GiftBean.GiftDetail>() {
                    @Override
                    public GiftBean.GiftDetail apply(@NonNull Response<String> response) throws Exception {
                        if (!response.isSuccessful()) {
                            throw new Exception("Failed to access [gift detail] api: " + response.code());
                        }
                        // Only the HTTP status is checked; the parsed detail is returned whatever
                        // error code it carries.
                        return GiftBean.GiftDetail.objectFromData(response.body());
                    }
                });
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
        // Cleared at once so callers never see the previous user's ids while the refetch is in
        // flight.
        pickedGiftIds.clear();
        // Fills pickedGiftIds; a user without gifts comes back as an error, which is dropped here.
        getOwnedGifts().onErrorResumeNext(Observable.<GiftBean.OwnedGiftInfo>empty()).subscribe();
    }

    public Observable<GiftBean.OwnedGiftInfo> getOwnedGifts() {
        return api.getOwnedGifts(userToken, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, GiftBean.OwnedGiftInfo>() {
                    @Override
                    public GiftBean.OwnedGiftInfo apply(@NonNull Response<String> response) throws Exception {
                        if (!response.isSuccessful()) {
                            throw new Exception("Failed to access [getOwnedGifts] api: " + response.code());
                        }

                        GiftBean.OwnedGiftInfo giftInfo = GiftBean.OwnedGiftInfo.objectFromData(response.body());
                        if (giftInfo.error != 0) {
                            throw new NetworkException(giftInfo.error, giftInfo.message);
                        }
                        // Cleared again before refilling, so the list matches this response and
                        // not picks added while the request was pending.
                        pickedGiftIds.clear();
                        // An empty list leaves pickedGiftIds empty and ends in onError, so a user
                        // with no gifts looks like a failure to every subscriber except
                        // setUserToken.
                        if (giftInfo.gifts.size() == 0) {
                            throw new NetworkException(ResUtils.getString(R.string.error_no_gift));
                        }

                        for (GiftBean.Gift gift : giftInfo.gifts) {
                            pickedGiftIds.add(gift.id);
                        }

                        return giftInfo;
                    }
                });
    }

    public Observable<GiftBean.GiftDelete> deleteGift(int giftId) {
        // Sends only userToken, with no _token; the result is returned without an error-code
        // check, and pickedGiftIds is not changed.
        return api.deleteGift(giftId, userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<String>, GiftBean.GiftDelete>() {
                    @Override
                    public GiftBean.GiftDelete apply(@NonNull Response<String> response) throws Exception {
                        if (!response.isSuccessful()) {
                            throw new Exception("Failed to access [delete gift] api: " + response.code());
                        }
                        return GiftBean.GiftDelete.objectFromData(response.body());
                    }
                });
    }

    /**
     * Called by the failure popup's button before the popup dismisses.
     */
    public interface OnDownloadListener {
        void onDownload();
    }

    public interface OnConfirmListener {
        void onAction();
    }
}
