/*
 * Turns event payload objects into flat maps or Android Bundles by serializing them to JSON with
 * Gson, reading that JSON back as a Map and normalizing the values. toParamMap and toBundle share
 * normalizeParams, so every tracker sees the same value forms.
 */
package analytics

import android.os.Bundle
import com.google.gson.GsonBuilder
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload

object AnalyticsParams {

    private val gson = GsonBuilder().create()

    /**
     * Gson reads JSON numbers as Double, so numbers, also inside lists, become Long: 3 read as 3.0
     * turns into 3L, and 2.5 becomes 2. Booleans become "Y" or "N"; anything else is kept.
     */
    private fun normalizeParams(map: Map<String, Any?>?): Map<String, Any?>? {

        return map?.mapValues {
            when {
                it.value is Boolean -> {
                    if (it.value == true) "Y" else "N"
                }
                it.value is List<*> -> {

                    (it.value as List<*>).map { item ->
                        if (item is Number) {
                            item.toLong()
                        } else {
                            item
                        }
                    }

                }
                it.value is Number -> {
                    (it.value as Number).toLong()
                }
                else -> {
                    it.value
                }
            }
        }
    }

    fun toBundle(payload: EventPayload?): Bundle? {
        val map = payload?.let {
            // Gson leaves out null fields by default, so absent properties produce no key at all.
            gson.fromJson<Map<String, Any?>>(gson.toJson(it), BundleMapTypeToken().type)
        }

        val params = normalizeParams(map)

        return params?.let {
            Bundle().apply {
                // Values of other types, such as lists and nested maps, are stored as their
                // toString text.
                it.forEach { (key, value) ->
                    when (value) {
                        is String -> putString(key as String, value)
                        is Int -> putInt(key as String, value)
                        is Long -> putLong(key as String, value)
                        is Boolean -> putBoolean(key as String, value)
                        is Float -> putFloat(key as String, value)
                        is Double -> putDouble(key as String, value)
                        else -> putString(key as String, value.toString())
                    }
                }
            }
        }
    }

    fun mergeBundles(bundle: Bundle, other: Bundle): Bundle {
        // Copies bundle so both inputs stay unchanged; keys in other replace the same keys from
        // bundle.
        return Bundle(bundle).apply {
            putAll(other)
        }
    }

    fun toParamMap(value: Any?): Map<String, Any?>? {
        val map = value?.let {
            gson.fromJson<Map<String, Any?>>(gson.toJson(it), MapTypeToken().type)
        }
        return normalizeParams(map)
    }
}
