package app.core

import android.content.Context

/**
 * Holds the application context for code that has no context of its own (the login network
 * interceptors). No evidence beyond app.network.NetworkInterceptor, which reads it and fails with
 * KoinException(3) while it is unset; whoever starts the login SDK stores it here.
 */
object ContextProvider {
    @JvmStatic
    var appContext: Context? = null
        set(value) {
            field = value?.applicationContext ?: value
        }
}
