package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * Every field defaults to null, so it can be built with no arguments.
 */
data class YsCashProperty(
    val filterName: String? = null,
) : AttributionProperty
