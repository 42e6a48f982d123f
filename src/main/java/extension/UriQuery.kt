package extension

import android.net.Uri

/**
 * The query parameter [key], or null when it is absent or the uri has no readable query (an
 * opaque uri such as "mailto:" makes getQueryParameter throw).
 */
fun Uri.getQueryParameterSafely(key: String): String? =
    try {
        getQueryParameter(key)
    } catch (e: Exception) {
        null
    }
