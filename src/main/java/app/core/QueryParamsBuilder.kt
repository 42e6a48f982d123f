package app.core

import android.os.Bundle

/**
 * Packs query parameters into the "extra_query_params" bundle a web screen appends to the url it
 * loads: one string entry per parameter, in the map's order.
 */
object QueryParamsBuilder {

    @JvmStatic
    fun toBundle(params: Map<String, String?>): Bundle =
        Bundle().apply { params.forEach { (key, value) -> putString(key, value) } }

    @JvmStatic
    fun build(params: Map<String, String?>): Bundle = toBundle(params)
}
