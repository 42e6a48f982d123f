/*
 * Retrofit interface that posts quota properties as form fields to the SDK validation endpoint and
 * returns a Call with a Unit body.
 */
package com.kakao.sdk.talk

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface AppKeyTalkApi {

    @FormUrlEncoded
    @POST("v1/app/validate/sdk")
    fun validate(@Field("quota_properties") properties: Map<String, String>): Call<Unit>
}
