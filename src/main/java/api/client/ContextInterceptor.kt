/*
 * Adds a KA header to each request, taking its value from the stored ContextInfo each time a
 * request is intercepted.
 */
package api.client

import app.common2.CommonUtils
import com.kakao.sdk.common.model.ContextInfo
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class ContextInterceptor : Interceptor {

    /**
     * Captured once at construction, and the !! throws if the application context info is still
     * null, so it must be set before first use.
     */
    val contextInfo: ContextInfo = CommonUtils.applicationContextInfo!!

    override fun intercept(chain: Interceptor.Chain): Response {
        val context = contextInfo.a()
        val request = (chain as RealInterceptorChain).request().newBuilder().also {
            it.addHeader("KA", context)
        }.build()

        return chain.proceed(request)
    }
}
