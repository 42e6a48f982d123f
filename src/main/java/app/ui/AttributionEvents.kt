package app.ui

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty

/**
 * Logs an attribution event with its optional property and the Braze-excluded property: the form
 * that files importing `app.ui.logAttributionEvent` name; the work is AppViewModel's member.
 */
fun AppViewModel.logAttributionEvent(
    attributionKey: AttributionKeys,
    commonEventProperty: AttributionProperties? = null,
    exceptBrazeEventProperty: ExceptBrazeEventProperty? = null,
    trackingTagTyped: Boolean = true,
    isUnique: Boolean = false,
) {
    logAttributionEvent(attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped, isUnique)
}
