// Stand-in for the Kakao SDK (not served here): the user API the app builds with Retrofit.
// The methods carry no HTTP annotations: no Kakao endpoint is served here, so Retrofit rejects
// each call with IllegalArgumentException instead of reaching the network.
package com.kakao.sdk.user

import retrofit2.Call

interface UserApi {
    fun me(secureResource: Boolean, propertyKeys: String?): Call<Any?>
    fun accessTokenInfo(): Call<Any?>
    fun logout(): Call<Any?>
    fun unlink(): Call<Any?>
}
