package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * Both messages are optional; ErrorProperty() with no arguments is valid.
 */
data class ErrorProperty(
    val alertMessage: String? = null,
    val errorMessage: String? = null,
) : AttributionProperty
