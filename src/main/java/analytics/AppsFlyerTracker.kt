/*
 * Forwards events with their params map to AppsFlyer and sets or clears the AppsFlyer customer
 * user id; user properties are not sent.
 */
package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload

class AppsFlyerTracker(
    appContext: Context,
    appsflyerLogger: AppsFlyerLib
) : EventTracker {

    private val context: Context = appContext
    private val appsFlyer = appsflyerLogger

    override fun logEvent(eventName: String, params: EventPayload?, extraParams: EventPayload?) {

        val paramsMap = params?.let {
            AnalyticsParams.toParamMap(it)
        }

        // paramsMap is null when params is null, and the event is then logged with no values.
        appsFlyer.logEvent(context, eventName, paramsMap);
    }

    override fun logUserProperty(logProperty: UserProperty) {
    }

    override fun setUserId(userId: String?) {
        appsFlyer.setCustomerUserId(userId);
    }

    override fun clearUserId() {
        appsFlyer.setCustomerUserId(null);
    }
}
