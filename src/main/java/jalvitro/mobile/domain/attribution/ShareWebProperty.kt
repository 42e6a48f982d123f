/*
 * Describes shared web content by required id and name, with optional subjects.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class ShareWebProperty(
    val id: Long,
    val name: String,
    val subjects: String? = null
) : AttributionProperty
