/*
 * Request body carrying one optional home country code, null by default.
 */
package jalvitro.mobile.domain.model.network.members

object HomeCountryCode {
    data class RQ(
        val homeCountryCode: String? = null,
    )
}
