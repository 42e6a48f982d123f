/*
 * Attribution property carrying an optional failure reason, null when omitted.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class IdentifyProperty(
    val failReason: String? = null
) : AttributionProperty
