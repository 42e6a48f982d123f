/*
 * Fans analytics calls out to several trackers and reports which known other apps are installed.
 * logEvent sends one event to each tracker in loggers, minus any Braze or Facebook tracker its
 * flags exclude. setUserProperty sets the user id on those trackers and on the separately held
 * AppsFlyer tracker, then logs the property.
 */
package analytics2

import analytics.AmplitudeFirebaseTracker
import analytics.AppsFlyerTracker
import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import analytics.BrazeTracker
import analytics.EventTracker
import analytics.FacebookTracker
import analytics.LoggingTracker
import android.content.Context
import app.core.AndroidPackageUtils
import com.appsflyer.AppsFlyerLib
import timber.log.Timber as PoolRegistry
import app.remoteconfig.UserSession
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.enums.TrackingOtherApp
import app.logging.Logger2

class AnalyticsHub(
    val appContext: Context,
    preferenceManager: UserSession,
    val firebaseAnalytics: AmplitudeFirebaseTracker,
    amplitudeLogger: AmplitudeFirebaseTracker,
    timberLogger: LoggingTracker,
    private val brazeLogger: BrazeTracker,
    val appsflyerLogger: AppsFlyerTracker,
    metaAnalyticsLogger: FacebookTracker,
) {

    /**
     * appsflyerLogger is left out of this list, so logEvent never reaches it.
     */
    val loggers: List<EventTracker> = listOf(
        firebaseAnalytics,
        amplitudeLogger,
        timberLogger,
        brazeLogger,
        metaAnalyticsLogger,
    )

    /**
     * Keeps the tracking name of each TrackingOtherApp whose package is installed, and returns an
     * empty set when none are.
     */
    fun getInstalledTrackingNames(): Set<String> = buildSet {
        for (app in TrackingOtherApp.entries) {
            val pkg = app.packageName
            if (AndroidPackageUtils.isPackageInstalled(appContext, pkg)) {
                add(app.trackingName)
            }
        }
    }


    /**
     * With the defaults, Braze stays and metaAnalyticsLogger is dropped, so four trackers get the
     * event; includeFacebook = true makes it five.
     */
    fun logEvent(
        eventKey: String,
        properties: AttributionProperty? = null,
        conversionProperty: AttributionProperty? = null,
        includeBraze: Boolean = true,
        includeFacebook: Boolean = false,
    ) {

        // Braze and Facebook only receive the event when explicitly included
        val filtered: List<EventTracker> = loggers.filterNot { logger ->
            (!includeBraze && logger is BrazeTracker) || (!includeFacebook && logger is FacebookTracker)
        }

        for (logger in filtered) {
            // Timber.tag applies only to the next Timber log call on this thread.
            PoolRegistry.tag("::logEvent")
            Logger2.d()
            logger.logEvent(
                eventKey = eventKey,
                eventDetail = properties,
                conversionProperty = conversionProperty,
            )
        }
    }


    /** The AppsFlyer id of this install, or null before the SDK has one. */
    fun attributionData(): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext)

    /**
     * The id goes to all six trackers before any property is logged, but the AppsFlyer tracker
     * never gets the property.
     */
    fun setUserProperty(userProperty: UserProperty) {
        val userId = userProperty.userId

        loggers.forEach { it.setUserId(userId) }
        appsflyerLogger.setUserId(userId)

        loggers.forEach { it.logUserProperty(userProperty) }
    }
}
