package adapters

import app.logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends HTTP log lines to the app's debug log. [kind] tells apart the places that build one;
 * every kind logs the same way.
 */
class LoggerAdapter(private val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger2.d(message)
    }
}
