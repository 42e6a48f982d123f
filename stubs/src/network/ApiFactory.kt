// Stand-in for the Kakao SDK (not served here): the factory of its Retrofit clients for the Kakao
// API host. No Kakao API server is served here: every client's HTTP client fails each request with an
// IOException before it reaches the network (nobody is signed in, nothing is read).
package network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

object ApiFactory {
    /** The Kakao API host. */
    const val KAPI = "https://kapi.kakao.com"

    /** A Retrofit client for [url] over [clientBuilder]'s HTTP client, which answers no request. */
    fun withClient(url: String, clientBuilder: OkHttpClient.Builder): Retrofit =
        Retrofit.Builder()
            .baseUrl(url)
            .client(clientBuilder.addInterceptor(Unserved).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /** The Kakao API client without authorization. */
    val kapi: Retrofit by lazy { withClient(KAPI, OkHttpClient.Builder()) }

    /** Fails every request: the Kakao API is not available here. */
    private object Unserved : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response =
            throw IOException("Kakao API is not available: ${chain.request().url}")
    }
}
