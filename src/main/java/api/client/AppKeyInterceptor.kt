/*
 * Adds an Authorization header using the KakaoAK scheme and the app key to every request that
 * passes through the OkHttp chain.
 */
package api.client

import app.common2.CommonUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class AppKeyInterceptor : Interceptor {

    /**
     * Read once at construction, and the !! throws if the application context info has not been
     * set yet.
     */
    val appKey: String = CommonUtils.applicationContextInfo!!.b()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = (chain as RealInterceptorChain).request().newBuilder().also {
            it.addHeader("Authorization", "KakaoAK " + appKey)
        }.build()

        return chain.proceed(request)
    }
}
