// Stand-in for the Kakao SDK (not served here): its authorized Kakao API clients, with and without
// request logging. Nobody is signed in here, so no access token is attached; like every client of
// network.ApiFactory, they fail each request with an IOException before it reaches the network.
package authnetwork

import network.ApiFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

private val withOAuth: Retrofit by lazy {
    ApiFactory.withClient(
        ApiFactory.KAPI,
        OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)),
    )
}

private val withOAuthNoLog: Retrofit by lazy { ApiFactory.withClient(ApiFactory.KAPI, OkHttpClient.Builder()) }

/** The authorized Kakao API client, which logs its requests. */
val ApiFactory.kapiWithOAuth: Retrofit get() = withOAuth

/** The authorized Kakao API client, which logs nothing (for calls carrying personal data). */
val ApiFactory.kapiWithOAuthNoLog: Retrofit get() = withOAuthNoLog
