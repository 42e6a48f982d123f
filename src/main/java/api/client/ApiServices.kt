/*
 * Holds the shared Retrofit setup: the server URL, lazily created interceptors and clients, and a
 * builder that attaches the converters. Each lazy property delegates to a ServiceFactory entry.
 * Those entries read the interceptors back from here and call createRetrofit, so the first access
 * to a client also creates its interceptors.
 */
package api.client

import app.common2.CommonUtils
import app.json.JsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiServices {

    /**
     * Recomputed on every read, and the !! throws while CommonUtils.serverHosts is still null.
     */
    val serverUrl: String
        get() = "https://" + CommonUtils.serverHosts!!.a()

    val contextInterceptor by lazy(ServiceFactory.contextInterceptorProvider)
    val appKeyInterceptor by lazy(ServiceFactory.appKeyInterceptorProvider)
    val loggingInterceptor by lazy(ServiceFactory.loggingInterceptorProvider)

    val fullClient by lazy(ServiceFactory.fullClientProvider)
    private val basicClient by lazy(ServiceFactory.basicClientProvider)

    /**
     * ApiConverterFactory is registered before Gson, so Retrofit consults it first when looking
     * for converters.
     */
    fun createRetrofit(url: String, clientBuilder: OkHttpClient.Builder): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(ApiConverterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    JsonUtils.gson
                )
            )
            .client(clientBuilder.build())
            .build()
    }
}
