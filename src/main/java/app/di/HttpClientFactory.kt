/*
 * Builds an OkHttpClient with 90-second timeouts, no automatic retry on connection failure and an
 * in-memory cookie store that accepts every cookie. The supplied network interceptor is always
 * added. Request logging is enabled only in developer mode.
 */
package app.di

import app.auth.refresh.NetworkInterceptor
import app.remoteconfig.UserSession
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpClientFactory {

    fun createHttpClient(
        preferenceManager: UserSession,
        networkInterceptor: NetworkInterceptor
    ): OkHttpClient {
        val httpLogging = HttpLoggingInterceptor(HttpLogger(preferenceManager))
        // Outside developer mode the level is NONE and the logging interceptor is never added, so
        // the level chosen here only matters in developer mode.
        val loggingLevel = if (preferenceManager.isDeveloperMode()) {
            HttpLoggingInterceptor.Level.BASIC
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        httpLogging.level = loggingLevel
        val okBuilder = OkHttpClient.Builder().apply {
            connectTimeout(90, TimeUnit.SECONDS)
            readTimeout(90, TimeUnit.SECONDS)
            writeTimeout(90, TimeUnit.SECONDS)
            // With this false, a failed connection is not silently retried; the error reaches the
            // caller.
            retryOnConnectionFailure(false)

            // A CookieManager with a null store keeps cookies in memory, so they last only as long
            // as this client.
            cookieJar(JavaNetCookieJar(CookieManager(null, CookiePolicy.ACCEPT_ALL)))

            // Application interceptors run in the order they are added, so in developer mode the
            // logger sees requests after networkInterceptor has changed them.
            addInterceptor(networkInterceptor)

            if (preferenceManager.isDeveloperMode()) {
                addInterceptor(httpLogging)
            }
        }
        return okBuilder.build()
    }
}
