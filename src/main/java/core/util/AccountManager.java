/*
 * Posts sign-in and registration forms over OkHttp and stores the session when the server accepts
 * them. login and register only build their form, with different user-name field names, and share
 * post, which enqueues the request asynchronously. The callback runs on OkHttp's thread, so
 * callers must switch threads before touching UI. isLoggedIn only checks that a user token is
 * stored.
 */
package core.util;

import com.talsavia.mobile.PtApplication;
import com.talsavia.ptmobile2.util.RetrofitFactory;

import common.util.PreferenceStore;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sign-in and registration against the user API. The signed-in user is kept as "user_name" and
 * "user_token" in the shell's PreferenceStore; answers come on a network thread.
 */
public class AccountManager {
    private static final String USER_API = "http://user.example/api/";

    /**
     * One client serves every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String getValue(String key) {
        return PreferenceStore.getInstance(PtApplication.getAppContext()).getString(key);
    }

    public static void setValue(String key, String value) {
        PreferenceStore.getInstance(PtApplication.getAppContext()).putString(key, value);
    }

    /**
     * The stored token is not checked with the server; any stored value counts as signed in.
     */
    public static boolean isLoggedIn() {
        return getValue("user_token") != null;
    }

    public static void login(String userName, String password, AccountCallback callback) {
        FormBody form = new FormBody.Builder()
                .add("user_unique", userName)
                .add("password", password)
                .build();
        post("login", "v2/user/login/", form, userName, callback);
    }

    public static void register(String userName, String password, AccountCallback callback) {
        FormBody form = new FormBody.Builder()
                .add("username", userName)
                .add("password", password)
                .build();
        post("register", "v2/user/register/", form, userName, callback);
    }

    /** On code 0 the user is stored and reported by name; otherwise the server's message is reported. */
    private static void post(final String type, String path, FormBody form, final String userName,
                             final AccountCallback callback) {
        Request request = new Request.Builder().url(RetrofitFactory.localUrl(USER_API + path)).post(form).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures report the exception's message, which can be null.
                callback.onFailure(type, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    // A missing or non-numeric code counts as -1 and so fails. Only an explicit 0
                    // stores the typed user name and the returned token before onSuccess runs.
                    if (result.optInt("code", -1) == 0) {
                        setValue("user_name", userName);
                        setValue("user_token", result.optString("token"));
                        callback.onSuccess(type, userName);
                    } else {
                        callback.onFailure(type, result.optString("message"));
                    }
                } catch (Exception e) {
                    // Catches a body that is not JSON or cannot be read. An exception thrown by
                    // onSuccess also lands here, so onFailure then runs after it.
                    callback.onFailure(type, e.getMessage());
                }
            }
        });
    }
}
