package binding

import app.logging.Logger2

/**
 * Log output of the API client copy in api.client: failures as errors, response bodies as info.
 * Nothing is written unless a log tree is planted.
 */
object TextBindingAdapter {
    fun logError(error: Throwable) = Logger2.e(error)

    fun logBody(body: Any) = Logger2.info(body)
}
