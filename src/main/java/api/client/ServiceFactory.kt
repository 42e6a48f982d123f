/*
 * Lists the factory functions behind the lazy properties in ApiServices. Each entry is a
 * no-argument function returning Any, so callers must cast its result. Both client entries build
 * Retrofit instances for ApiServices.serverUrl with the context and app-key interceptors, and only
 * fullClientProvider also adds logging. Evaluating a client entry reads the lazy interceptors,
 * which creates them if needed.
 */
package api.client

import adapters.LoggerAdapter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal enum class ServiceFactory : () -> Any {
    appKeyInterceptorProvider {
        override fun invoke(): Any = AppKeyInterceptor()
    },
    contextInterceptorProvider {
        override fun invoke(): Any = ContextInterceptor()
    },
    fullClientProvider {
        override fun invoke(): Any = ApiServices.createRetrofit(
            ApiServices.serverUrl,
            OkHttpClient.Builder().apply {
                // Interceptors run in the order they are added, so logging runs after both headers
                // are set and includes them in its output.
                addInterceptor(ApiServices.contextInterceptor as ContextInterceptor)
                addInterceptor(ApiServices.appKeyInterceptor as AppKeyInterceptor)
                addInterceptor(ApiServices.loggingInterceptor as HttpLoggingInterceptor)
            }
        )
    },
    basicClientProvider {
        override fun invoke(): Any = ApiServices.createRetrofit(
            ApiServices.serverUrl,
            OkHttpClient.Builder().apply {
                addInterceptor(ApiServices.contextInterceptor as ContextInterceptor)
                addInterceptor(ApiServices.appKeyInterceptor as AppKeyInterceptor)
            }
        )
    },
    loggingInterceptorProvider {
        override fun invoke(): Any = HttpLoggingInterceptor(LoggerAdapter(17)).apply {
            // HEADERS level logs request and response lines with their headers, but not bodies.
            level = HttpLoggingInterceptor.Level.HEADERS
        }
    }
}
