/*
 * Wraps a raw JSON string and decodes it on demand into whatever type the caller names.
 */
package jalvitro.mobile.domain.model.network.remoteconfig

import com.google.gson.Gson

data class RemoteConfigResponse(
    val json: String?,
) {
    /**
     * Any exception while decoding, such as malformed JSON or a type mismatch, yields null instead
     * of propagating.
     */
    inline fun <reified T> parsing(): T? = try {
        Gson().fromJson(json, T::class.java)
    } catch (e: Exception) {
        null
    }
}
