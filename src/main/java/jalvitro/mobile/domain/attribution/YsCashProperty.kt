/*
 * Carries an optional filter name as one kind of attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class YsCashProperty(
    val filterName: String? = null,
) : AttributionProperty
