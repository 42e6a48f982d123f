/*
 * Sends events to the Facebook App Events logger as Bundles, laying extra params over params; user
 * properties and user ids are not forwarded.
 */
package analytics

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload

class FacebookTracker(
    appContext: Context,
    appEventsLogger: AppEventsLogger
) : EventTracker {

    private val eventsLogger = appEventsLogger

    override fun logEvent(eventName: String, params: EventPayload?, extraParams: EventPayload?) {
        val bundle = params?.let {
            AnalyticsParams.toBundle(it)
        }

        val extraBundle = extraParams?.let {
            AnalyticsParams.toBundle(it)
        }

        // When both bundles exist, mergeBundles copies params and puts the extra keys over it, so
        // an extraParams value wins on a clash.
        val mergedBundle = if (extraBundle != null && bundle != null) {
            AnalyticsParams.mergeBundles(bundle, extraBundle)
        } else {
            bundle
        }

        eventsLogger.logEvent(eventName, mergedBundle)
    }

    override fun logUserProperty(logProperty: UserProperty) {

    }

    override fun setUserId(userId: String?) {
    }

    override fun clearUserId() {
    }
}
