package app.compat

/**
 * Makes text safe as an HTTP header value. No evidence beyond app.network.NetworkInterceptor,
 * which passes every User-Agent part through it: OkHttp refuses header values with characters
 * outside printable ASCII, so those are dropped.
 */
object HeaderValues {
    @JvmStatic
    fun sanitize(value: String?): String =
        value.orEmpty().filter { it == '\t' || it in '\u0020'..'\u007e' }
}
