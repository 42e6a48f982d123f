package app.ui

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty

/**
 * Logs an attribution event with its optional property and the Braze-excluded property through
 * the view model's analytics hub (the same path as trackEvent).
 */
fun AppViewModel.logAttributionEvent(
    attributionKey: AttributionKeys,
    commonEventProperty: AttributionProperties? = null,
    exceptBrazeEventProperty: ExceptBrazeEventProperty? = null,
    trackingTagTyped: Boolean = true,
    isUnique: Boolean = false,
) {
    trackEvent(attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped, isUnique)
}
