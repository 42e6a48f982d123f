/*
 * Carries optional sort, radius, skin-type and filter-list values as an attribution payload, each
 * null unless passed by name.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload
import androidx.annotation.Keep

@Keep
data class CommonFilterProperty(
    val sortFilter: Int? = null,
    val radiusFilter: String? = null,
    val userSkintypeFilter: List<String>? = null,
    val filterByList: List<String>? = null,
): EventPayload
