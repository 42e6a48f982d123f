/*
 * Builds event query parameters, adding "ref" only when ref is non-null; otherwise it returns an
 * empty map.
 */
package jalvitro.mobile.domain.model

interface EventQueryParamInterface {
    val ref: String?

    fun eventQueryParams(): HashMap<String, String> {
        val map = hashMapOf<String, String>()

        ref?.let { map["ref"] = it }
        return map
    }
}
