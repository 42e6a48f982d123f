package app.ui.layout

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties

/**
 * A list item whose on-screen impressions are reported: the attribution key to log it under and
 * the property sent with it.
 */
interface ImpressionTrackable {
    val attributionKeys: AttributionKeys?
    val impressionProperty: AttributionProperties?
}
