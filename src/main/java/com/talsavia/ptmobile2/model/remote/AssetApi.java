/*
 * Declares the Retrofit interface for asset, comment, search, upgrade and upload endpoints. Each
 * call returns an RxJava Observable that sends the request when subscribed. Most methods yield
 * Response<String>, so the HTTP status and body text reach the caller unparsed. No path here
 * starts with a slash, so every path resolves beneath the base URL's path.
 */
package com.talsavia.ptmobile2.model.remote;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AssetApi {

    /**
     * itemId fills the {itemId} path segment. The token is sent as _token, the spelling most
     * endpoints here use; the comment endpoints use token instead.
     */
    @GET("resource/item/{itemId}/")
    Observable<Response<String>> getResourceItem(@Path("itemId") int itemId, @Query("_token") String token);

    /**
     * A thumb vote is a GET with every argument in the query string; action is sent as whatever
     * int the caller passes.
     */
    @GET("asset/commentthumb/")
    Observable<Response<String>> voteComment(@Query("comment_id") int commentId, @Query("token") String token, @Query("action") int action);

    @GET("asset/commentreplythumb/")
    Observable<Response<String>> voteReplyThumb(@Query("comment_id") int commentId, @Query("reply_id") int replyId, @Query("token") String token, @Query("action") int action);

    @FormUrlEncoded
    @POST("asset/commentpost/")
    Observable<Response<String>> postComment(@Field("app_id") int appId, @Field("token") String token, @Field("star") int star, @Field("content") String content);

    @FormUrlEncoded
    @POST("asset/commentreply/")
    Observable<Response<String>> postReply(@Field("comment_id") int commentId, @Field("token") String token, @Field("content") String content, @Field("reply_id") int replyId);

    /**
     * type is forwarded unchanged as a query value.
     */
    @GET("asset/comment/")
    Observable<Response<String>> getComments(@Query("app_id") int appId, @Query("page") int page, @Query("count") int count, @Query("type") int type, @Query("token") String token);

    @POST("asset/getreply/")
    Observable<Response<String>> getReplies(@Query("comment_id") int commentId, @Query("page") int page, @Query("count") int count, @Query("token") String token);

    @GET("asset/v2.0/recommend/")
    Observable<Response<String>> getRecommend(@Query("_token") String token);

    /**
     * The fixed Cookie2 header goes alongside the caller's Cookie. If-None-Match carries a cache
     * tag from an earlier reply, so the server may answer 304 with no body. Result wraps both HTTP
     * replies and I/O errors, so a network failure arrives through Result.isError() rather than
     * onError.
     */
    @GET("asset/mapped/")
    @Headers({"Cookie2: $Version=1"})
    Observable<Result<ResponseBody>> getMappedAssets(@Header("If-None-Match") String cacheTag, @Header("Cookie") String cookie, @Query("_token") String token);

    /**
     * encoded = true puts model into the URL exactly as given, without percent-encoding. version
     * is a long.
     */
    @GET("v0.1/upgrade/check/")
    @Headers({"Cookie2: $Version=1"})
    Observable<retrofit2.Response<String>> checkUpgrade(
            @Header("Cookie") String cookie,
            @Query(value = "model", encoded = true) String model,
            @Query("serial") String serial,
            @Query("version") long version,
            @Query("channel") String channel,
            @Query("code") String code);

    /**
     * Uses the same conditional request as getMappedAssets, but returns a Response<String>, so
     * transport errors go to onError.
     */
    @GET("v2.0/mobile/asset/indexed/")
    @Headers({"Cookie2: $Version=1"})
    Observable<retrofit2.Response<String>> getIndexedAssets(
            @Header("Cookie") String cookie,
            @Header("if-none-match") String cacheTag,
            @Query("_token") String token,
            @Query("channel") String channel);

    /**
     * The caller builds the MultipartBody.Part, including its form name and body. The sessionId
     * argument is sent as the Cookie header.
     */
    @Multipart
    @Headers({"Cookie2: $Version=1"})
    @POST("asset/thumbx/")
    Observable<retrofit2.Response<String>> uploadThumb(
            @Header("Cookie") String sessionId,
            @Query("_token") String token,
            @Part MultipartBody.Part part);

    /**
     * Unlike the other uploads, this sends no Cookie headers and reports its outcome as a Result.
     */
    @Multipart
    @POST("asset/metadataV2/")
    Observable<Result<ResponseBody>> uploadMetadata(
            @Query("_token") String token,
            @Part MultipartBody.Part part);

    @GET("asset/gamepadgames/")
    Observable<retrofit2.Response<String>> getGamepadGames(@Query("_token") String token);

    @GET("searchv2/")
    Observable<Response<String>> search(@Query("_token") String token, @Query("channel") String channel, @Query("query") String query);

    @Multipart
    @Headers({"Cookie2: $Version=1"})
    @POST("asset/titlex/")
    Observable<retrofit2.Response<String>> uploadTitle(
            @Header("Cookie") String sessionId,
            @Query("_token") String token,
            @Part MultipartBody.Part part);

    @GET("hotword/")
    Observable<Response<String>> getHotwords(@Query("_token") String token);

    @GET("recommended")
    Observable<Response<String>> getRecommended(@Query("_token") String token);

    @GET("asset/tools/")
    Observable<Response<String>> getTools(@Query("_token") String token);
}
