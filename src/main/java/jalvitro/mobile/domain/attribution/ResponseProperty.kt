package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * responseStatus defaults to null, so ResponseProperty() carries no status.
 */
data class ResponseProperty(
    val responseStatus: String? = null
) : AttributionProperty
