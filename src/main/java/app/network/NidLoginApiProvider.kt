/*
 * Builds one shared OkHttp client when the object is first used, with 10-second connect and read
 * timeouts and both interceptor modes. It also creates Retrofit login services on top of that
 * client.
 */
package app.network

import com.navercorp.nid.oauth.api.NidOAuthLoginService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NidLoginApiProvider {
    @JvmField
    val httpClient: OkHttpClient

    init {
        val builder = OkHttpClient().newBuilder()
        val unit = TimeUnit.MILLISECONDS
        builder.connectTimeout(10000L, unit)
        builder.readTimeout(10000L, unit)
        // Added in this order, the connectivity check runs before the User-Agent is built, so an
        // offline call fails without any package lookup.
        builder.addInterceptor(NetworkInterceptor(0))
        builder.addInterceptor(NetworkInterceptor(1))
        httpClient = builder.build()
    }

    @JvmStatic
    fun createLoginService(): NidOAuthLoginService {
        // Each call builds a new Retrofit and service, but all of them share the one httpClient.
        val service = Retrofit.Builder().baseUrl("https://nid.naver.com/oauth2.0/").client(httpClient)
            .addConverterFactory(GsonConverterFactory.create()).build().create(NidOAuthLoginService::class.java)
        return service
    }
}
