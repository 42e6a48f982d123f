/*
 * Carries optional alert and error message strings, both null when omitted.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class ErrorProperty(
    val alertMessage: String? = null,
    val errorMessage: String? = null,
) : AttributionProperty
