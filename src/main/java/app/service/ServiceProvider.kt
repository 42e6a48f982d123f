package app.service

import app.auth.refresh.NetworkInterceptor
import app.di.HttpClientFactory
import app.remoteconfig.UserSession
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit services. A base starting with '/' is a path under the session's API
 * base URL (the developer-mode override when set); any other base is a full URL used as given.
 */
interface ServiceProvider {

    fun <T> createService(
        manager: UserSession,
        networkInterceptor: NetworkInterceptor,
        clazz: Class<T>,
        baseUrl: String
    ): T {
        val url = if (baseUrl.startsWith("/")) {
            manager.apiConfiguration.baseApiUrl.trimEnd('/') + baseUrl
        } else {
            baseUrl
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(HttpClientFactory.createHttpClient(manager, networkInterceptor))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(clazz)
    }
}
