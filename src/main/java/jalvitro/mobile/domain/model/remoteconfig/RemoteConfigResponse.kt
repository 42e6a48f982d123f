/*
 * Wraps a raw JSON string and converts it with Gson to any requested type, yielding null on
 * failure.
 */
package jalvitro.mobile.domain.model.remoteconfig

import com.google.gson.Gson

data class RemoteConfigResponse(

    /**
     * Json 스트링 수신
     */
    val json: String?,
) {

    inline fun <reified T> parsing(): T? {
        // Malformed JSON or a type mismatch throws inside Gson; runCatching turns that into null
        // for callers.
        return kotlin.runCatching {
            Gson().fromJson<T>(json, T::class.java)
        }.getOrNull()
    }
}
