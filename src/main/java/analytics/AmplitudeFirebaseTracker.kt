/*
 * Sends analytics events, user properties and user ids to one backend, either an Amplitude client
 * or Firebase Analytics, picked by which public constructor builds the instance. Every method
 * switches on the backend's runtime type, turns payloads into maps or bundles through
 * AnalyticsParams, and calls the matching SDK method. Setting a non-empty user id on Firebase also
 * tags Crashlytics with it.
 */
package analytics

import com.amplitude.core.Amplitude as AmplitudeClient
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import com.amplitude.core.events.BaseEvent as AmplitudeEvent
import com.amplitude.core.events.Identify as AmplitudeIdentify
import com.amplitude.core.events.IdentifyEvent as AmplitudeIdentifyEvent
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload

/**
 * The backend is typed as Any, but this constructor is private, so only the two constructors below
 * can set it, and the when blocks cover both cases they create.
 */
class AmplitudeFirebaseTracker private constructor(
    private val backend: Any,
) : EventTracker {

    constructor(
        appContext: Context,
        amplitudeTracker: AmplitudeClient
    ) : this(backend = amplitudeTracker)

    constructor(
        appContext: Context,
        firebaseAnalytics: FirebaseAnalytics
    ) : this(backend = firebaseAnalytics)

    override fun logEvent(eventName: String, params: EventPayload?, extraParams: EventPayload?) {
        when (backend) {
            is AmplitudeClient -> {
                // The payloads go through AnalyticsParams.toParamMap, so booleans arrive as "Y" or
                // "N" and numbers as Long.
                val paramsMap = params?.let { AnalyticsParams.toParamMap(it) }
                val extraParamsMap = extraParams?.let { AnalyticsParams.toParamMap(it) }
                // With both maps present, a copy of params gets the extra entries put over it, so
                // a key in extraParams wins over the same key in params.
                val merged = if (extraParamsMap != null && paramsMap != null) {
                    paramsMap.toMutableMap().apply { putAll(extraParamsMap) }
                } else if (extraParamsMap == null) {
                    paramsMap
                } else {
                    null
                }
                val event = AmplitudeEvent()
                event.eventType = eventName
                event.eventProperties = merged?.toMutableMap()
                backend.track(event)
            }

            is FirebaseAnalytics -> {
                val bundle = params?.let { AnalyticsParams.toBundle(it) }
                val extraBundle = extraParams?.let { AnalyticsParams.toBundle(it) }
                val mergedBundle = if (extraBundle != null && bundle != null) {
                    // mergeBundles copies bundle first, so the extra keys override without
                    // changing either input bundle.
                    AnalyticsParams.mergeBundles(bundle, extraBundle)
                } else {
                    bundle
                }
                backend.logEvent(eventName, mergedBundle)
            }
        }
    }

    override fun logUserProperty(logProperty: UserProperty) {
        when (backend) {
            is AmplitudeClient -> {
                val paramsMap = AnalyticsParams.toParamMap(logProperty)
                val userId: String? = logProperty.userId
                backend.setUserId(userId)

                val identify = AmplitudeIdentify()
                // Null values are skipped, so only non-null properties become set operations on
                // the Identify.
                paramsMap?.forEach { (key, value) ->
                    if (value == null) {
                        return@forEach
                    }
                    identify.set(key, value)
                }

                val identifyEvent = AmplitudeIdentifyEvent()
                identifyEvent.userProperties = identify.properties
                backend.track(identifyEvent)
            }

            is FirebaseAnalytics -> {
                val paramsMap = AnalyticsParams.toParamMap(logProperty)
                // Firebase user properties take text only, so other values are turned into
                // strings; numbers were normalized to Long, so 3 is sent as "3" rather than "3.0".
                paramsMap?.forEach { (key, value) ->
                    when (value) {
                        is String -> backend.setUserProperty(key, value)
                        else -> backend.setUserProperty(key, value.toString())
                    }
                }
            }
        }
    }

    override fun setUserId(userId: String?) {
        when (backend) {
            is AmplitudeClient -> backend.setUserId(userId)

            is FirebaseAnalytics -> {
                backend.setUserId(userId)

                // Crashlytics is only tagged for a non-empty id; a null or empty id leaves its
                // earlier id in place.
                if (!userId.isNullOrEmpty()) {
                    // An IllegalStateException from Crashlytics is caught so it can't break the
                    // call; the Firebase user id was already set above.
                    try {
                        CrashlyticsLogger.getInstance().setUserId(userId)
                        try {
                            CrashlyticsLogger.getInstance().setCustomKey("login_user_id", userId)
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    } catch (e: IllegalStateException) {
                    }
                }
            }
        }
    }

    override fun clearUserId() {
        when (backend) {
            is AmplitudeClient -> {
                backend.setUserId(null)
                // The client's reset clears the id once more and gives the client a new device id.
                backend.reset()
            }
            is FirebaseAnalytics -> {
                // resetAnalyticsData clears all analytics data Firebase holds for this app
                // instance, not just the user id.
                backend.resetAnalyticsData()
            }
        }
    }
}
