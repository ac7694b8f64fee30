/*
 * Declares a Retrofit endpoint that posts a device's serial, model and channel as a form to the
 * activation path and returns the raw response as an RxJava Observable.
 */
package com.talsavia.ptmobile2.model.remote;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ActiveApi {
    @FormUrlEncoded
    @POST("/active/")
    Observable<Response<String>> activate(
            @Field("serial") String serial,
            @Field("model") String model,
            @Field("channel") String channel
    );
}
