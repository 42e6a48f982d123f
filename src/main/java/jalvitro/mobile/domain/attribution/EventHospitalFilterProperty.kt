/*
 * Holds two optional string lists, hospitalAddtionProperty and trouble, each defaulting to null.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class EventHospitalFilterProperty(
    val hospitalAddtionProperty: List<String>? = null,
    val trouble: List<String>? = null,
) : AttributionProperty
