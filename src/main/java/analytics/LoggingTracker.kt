/*
 * Writes event payloads, user properties and user id clearing to the Timber log at info level
 * instead of sending them anywhere, using the same map conversion as the other trackers.
 */
package analytics

import timber.log.Timber as PoolRegistry
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload

class LoggingTracker : EventTracker {
    override fun logEvent(eventName: String, params: EventPayload?, extraParams: EventPayload?) {

        val paramsMap = params?.let {
            AnalyticsParams.toParamMap(it)
        }

        val extraParamsMap = extraParams?.let {
            AnalyticsParams.toParamMap(it)
        }

        // A null payload prints as the word null.
        PoolRegistry.i("$paramsMap $extraParamsMap")
    }

    override fun logUserProperty(logProperty: UserProperty) {

        val paramsMap = AnalyticsParams.toParamMap(logProperty)
        PoolRegistry.i(paramsMap.toString())
    }

    override fun setUserId(userId: String?) {
    }

    override fun clearUserId() {
        PoolRegistry.i("clearUserId")
    }
}
