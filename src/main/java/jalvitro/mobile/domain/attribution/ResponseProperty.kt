/*
 * Carries an optional response status string, null by default, as attribution.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class ResponseProperty(
    val responseStatus: String? = null
) : AttributionProperty
