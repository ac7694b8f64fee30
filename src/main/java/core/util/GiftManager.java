/*
 * Sends the game's gift requests over one shared OkHttp client. Each public method picks an event
 * type and a path under the gift base, get and post add the user token as a query parameter, and
 * send enqueues the call and dispatches the raw reply body through Common's dispatcher. List and
 * detail calls pass the credential as a _token query parameter; pick and exchange put it in the
 * form instead.
 */
package core.util;

import com.talsavia.mobile.extension.BaseExtension;
import com.talsavia.mobile.extension.Common;
import com.talsavia.mobile.extension.IEventDispatcher;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The gift API for the game. Each call answers on a network thread by dispatching the server's
 * JSON reply to the game through Common's dispatcher, under the call's event type; a failed
 * request dispatches nothing.
 */
public class GiftManager {
    /**
     * Paths are appended to this base, and the result passes through RetrofitFactory.localUrl
     * before parsing.
     */
    private static final String GIFT_API = "http://front.example/v1.0/gift/";

    private static GiftManager instance;

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Created lazily under the class lock, so every caller shares one client and its connection
     * pool.
     */
    public static synchronized GiftManager getInstance() {
        if (instance == null) {
            instance = new GiftManager();
        }
        return instance;
    }

    public void getServerGiftList(String token, String credential) {
        get(BaseExtension.EventType.GiftServerList, "game/", token, credential);
    }

    public void getUserGiftList(String token, String credential) {
        get(BaseExtension.EventType.GiftUserList, "owned/", token, credential);
    }

    /**
     * Example: gift 42 requests the path "42/" under the base.
     */
    public void getUserGiftDetail(int giftId, String token, String credential) {
        get(BaseExtension.EventType.RequestGiftContent, giftId + "/", token, credential);
    }

    public void pickupGift(int giftId, int giftType, String token, String credential) {
        FormBody form = new FormBody.Builder()
                .add("type", String.valueOf(giftType))
                .add("_token", credential)
                .build();
        post(BaseExtension.EventType.PickUpGift, giftId + "/pick/", token, form);
    }

    public void exchangeGift(int giftId, int giftType, String content, String token, String credential) {
        FormBody form = new FormBody.Builder()
                .add("type", String.valueOf(giftType))
                .add("content", content)
                .add("_token", credential)
                .build();
        post(BaseExtension.EventType.ExchangeGift, giftId + "/exchange/", token, form);
    }

    public void deleteGift(int giftId, String token) {
        // An empty form still makes this a POST rather than a GET.
        post(BaseExtension.EventType.DeleteGift, giftId + "/delete/", token, new FormBody.Builder().build());
    }

    /** Tells the server that the gift's game is installed, which some gifts require before a pick. */
    public void reportAppStatus(int giftId, String token) {
        FormBody form = new FormBody.Builder().add("installed", "1").build();
        // Posts installed=1 to the gift's own path, the same path getUserGiftDetail reads with a
        // GET.
        post(BaseExtension.EventType.GiftAppInstalled, giftId + "/", token, form);
    }

    private void get(BaseExtension.EventType event, String path, String token, String credential) {
        HttpUrl.Builder url = url(path, token);
        // A null credential is left out of the query rather than sent empty.
        if (credential != null) {
            url.addQueryParameter("_token", credential);
        }
        send(event, new Request.Builder().url(url.build()).build());
    }

    private void post(BaseExtension.EventType event, String path, String token, FormBody form) {
        send(event, new Request.Builder().url(url(path, token).build()).post(form).build());
    }

    private static HttpUrl.Builder url(String path, String token) {
        HttpUrl.Builder url = HttpUrl.parse(RetrofitFactory.localUrl(GIFT_API + path)).newBuilder();
        // A null token leaves user_token out.
        if (token != null) {
            url.addQueryParameter("user_token", token);
        }
        return url;
    }

    private void send(final BaseExtension.EventType event, Request request) {
        // enqueue returns at once; the callbacks run later on OkHttp's worker threads, not the
        // caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures only reach the log, so the game gets no event for this call.
                LogUtil.log("GiftManager " + event.getName() + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is dispatched whatever the HTTP status, so an error reply reaches the
                // game under the same event as a success.
                String body = response.body().string();
                IEventDispatcher dispatcher = Common.getCommonDispatcher();
                // With no dispatcher registered the reply is dropped.
                if (dispatcher != null) {
                    dispatcher.dispatchEvent(event.getName(), new Object[]{body});
                }
            }
        });
    }
}
