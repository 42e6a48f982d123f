package analytics

import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload

/**
 * One analytics backend as AnalyticsHub drives it: events with an optional payload and an extra
 * payload, user properties, and the user id.
 */
interface EventTracker {
    fun logEvent(eventKey: String, eventDetail: EventPayload?, conversionProperty: EventPayload?)

    fun logUserProperty(logProperty: UserProperty)

    fun setUserId(userId: String?)

    fun clearUserId()
}
