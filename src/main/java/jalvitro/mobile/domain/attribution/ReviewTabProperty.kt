/*
 * Carries a nullable Boolean login status, so null stays distinct from false.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class ReviewTabProperty(
    val loginStatus: Boolean? = null
) : AttributionProperty
