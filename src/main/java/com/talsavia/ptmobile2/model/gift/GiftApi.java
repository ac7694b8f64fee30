/*
 * Retrofit declarations for the gift endpoints; each returns the raw response with a String body,
 * which GiftManager checks and parses. Most calls send the app token as "_token" and the user's
 * token as "user_token". deleteGift sends only user_token, and pickGift sends installed and _token
 * as form fields.
 */
package com.talsavia.ptmobile2.model.gift;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GiftApi {
    @GET("/v1.0/gift/{giftId}/")
    Observable<Response<String>> getGift(@Path("giftId") int giftId, @Query("_token") String token);

    @FormUrlEncoded
    @POST("/v1.0/gift/{giftId}/pick/")
    Observable<Response<String>> pickGift(@Path("giftId") int giftId, @Query("user_token") String userToken, @Field("installed") int installed, @Field("_token") String token);

    /**
     * Served under /v0.1, unlike the others; GiftManager.getGiftOfGame passes a game id as id.
     */
    @GET("/v0.1/gift/{id}/Designate/")
    Observable<Response<String>> designateGift(@Path("id") int id, @Query("user_token") String useToken, @Query("_token") String token);

    @GET("/v1.0/gift/game/")
    Observable<Response<String>> getGameGifts(@Query("_token") String token);

    @GET("/v1.0/gift/owned/")
    Observable<Response<String>> getOwnedGifts(@Query("user_token") String userToken, @Query("_token") String token);

    @POST("/v1.0/gift/{giftId}/delete/")
    Observable<Response<String>> deleteGift(@Path("giftId") int giftId, @Query("user_token") String userToken);
}
