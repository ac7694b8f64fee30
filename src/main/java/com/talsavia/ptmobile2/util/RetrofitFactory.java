package com.talsavia.ptmobile2.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {

    /**
     * System property naming a local server (e.g. {@code http://127.0.0.1:8080}). When set, every
     * request goes to that server, keeping the path and query of the host named in code.
     */
    public static final String SERVER_PROPERTY = "ptstore.server";

    /**
     * Both timeouts are in milliseconds.
     */
    public static <T> T createService(String baseUrl, long connectTimeoutMs, long readTimeoutMs, Class<T> api) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMs, TimeUnit.MILLISECONDS);
        // The property is read at each request, so a client built before it was set (a singleton)
        // follows it too.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Every request passes through localUrl. With the property unset the url is
                // unchanged.
                return chain.proceed(request.newBuilder().url(localUrl(request.url().toString())).build());
            }
        });
        // Scalars comes first, so String bodies stay raw text. Gson accepts any type, so every
        // converter added after it would never be reached.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(api);
    }

    /** The url with its scheme, host and port replaced by the local server's, when one is set. */
    public static String localUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return url;
        }
        // The property must be a full http or https url, because HttpUrl.parse gives null for
        // anything else.
        HttpUrl local = HttpUrl.parse(server);
        // Only the scheme, host and port change, and the path and query are kept. A server named
        // without a port gets 80 for http or 443 for https.
        return HttpUrl.parse(url).newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build().toString();
    }
}
