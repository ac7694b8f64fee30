/*
 * Declares the Retrofit interface for account actions: login, registration, phone and third-party
 * binding, verification codes, profile edits, account closure and the wallet. Each method returns
 * an Observable of the raw Response<String>, leaving status checks and parsing to the caller.
 * Where a session token is needed, it travels in the URL query as token, and the other values go
 * in the form body.
 */
package com.talsavia.ptmobile2.model.user;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * Paths that start with a slash resolve from the host root and replace any path in the base
     * URL. The wallet paths below have no leading slash, so they resolve beneath the base URL's
     * path.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/bind/")
    Observable<Response<String>> bindPhone(
            @Query("token") String tokenId,
            @Field("phone") String phoneNumber,
            @Field("password") String password,
            @Field("vcode") String mobileCode);

    /**
     * third_type and third_action are sent as whatever ints the caller passes. The nickname
     * argument goes out as third_name.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/thirdbind/")
    Observable<Response<String>> bindThirdParty(
            @Query("token") String tokenId,
            @Field("third_id") String tencentId,
            @Field("third_token") String tencentToken,
            @Field("third_name") String nickname,
            @Field("third_type") int type,
            @Field("third_action") int action);

    @FormUrlEncoded
    @POST("/api/v2/vcode/query/")
    Observable<Response<String>> queryVcode(
            @Query("token") String token,
            @Field("action") String action,
            @Field("phone") String phoneNumber);

    @FormUrlEncoded
    @POST("/api/v2/user/close/")
    Observable<Response<String>> closeAccount(
            @Query("token") String tokenId,
            @Field("vcode") String mobileCode);

    @FormUrlEncoded
    @POST("/api/v2/user/nickname/")
    Observable<Response<String>> updateNickname(
            @Query("token") String tokenId,
            @Field("nickname") String nickName);

    /**
     * Takes no arguments, so this POST carries neither a body nor a token.
     */
    @POST("/api/v2/user/get_avatars/")
    Observable<Response<String>> getAvatars();

    @FormUrlEncoded
    @POST("/api/v2/user/avatar/")
    Observable<Response<String>> updateAvatar(
            @Query("token") String tokenId,
            @Field("avatar_url") String icon);

    /**
     * Registration sends no token. The serial travels in the form together with the account
     * details.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/register/")
    Observable<Response<String>> register(
            @Field("username") String username,
            @Field("phone") String phoneNumber,
            @Field("vcode") String mobileCode,
            @Field("password") String password,
            @Field("avatar_url") String iconUrl,
            @Field("nickname") String nickname,
            @Field("serial") String serial);

    /**
     * Uses the same third_* field names as bindThirdParty but needs no token; it adds device and
     * game fields instead.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/thirdlogin/")
    Observable<Response<String>> thirdPartyLogin(
            @Field("third_id") String tencentId,
            @Field("third_token") String tencentToken,
            @Field("third_name") String nickname,
            @Field("third_type") int type,
            @Field("device") String device,
            @Field("game") String game);

    @FormUrlEncoded
    @POST("/api/v1/user/password/reset/")
    Observable<Response<String>> resetPassword(
            @Field("phone") String phoneNumber,
            @Field("password") String newPassword,
            @Field("vcode") String mobileCode);

    @FormUrlEncoded
    @POST("/api/v1/user/unbind/")
    Observable<Response<String>> unbindPhone(
            @Query("token") String tokenId,
            @Field("phone") String phoneNumber,
            @Field("password") String password,
            @Field("vcode") String mobileCode);

    /**
     * user_unique_type is an int sent beside user_unique. The device field is filled from the
     * phoneModel argument.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/login/")
    Observable<Response<String>> login(
            @Field("user_unique") String userUnique,
            @Field("password") String password,
            @Field("device") String phoneModel,
            @Field("game") String gameId,
            @Field("user_unique_type") int uniqueUserType);

    /**
     * This is a GET, so the token is its only value and goes in the query string.
     */
    @GET("api/v1/wallet/info/")
    Observable<Response<String>> getWallet(
            @Query("token") String token);

    /**
     * Every charge value except the query token is a form field. count is an int; the rest,
     * including timestamp, sign and sign_type, are strings sent exactly as given.
     */
    @FormUrlEncoded
    @POST("api/v1.3/wallet/charge/")
    Observable<Response<String>> recharge(
            @Query("token") String token,
            @Field("app") String app,
            @Field("channel") String channel,
            @Field("hall_channel") String hall_channel,
            @Field("imei") String imei,
            @Field("coin") String coin,
            @Field("count") int count,
            @Field("timestamp") String timestamp,
            @Field("source") String source,
            @Field("sign") String sign,
            @Field("sign_type") String sign_type);

}
