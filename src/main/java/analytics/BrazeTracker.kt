/*
 * Sends events and user profile data to Braze. Events become custom events, with params copied
 * into BrazeProperties when present. User properties are flattened through AnalyticsParams; keys
 * that name a BrazeInfo constant go to the matching standard profile setter, two resign keys are
 * skipped, lists become string arrays and the rest become custom attributes. User ids switch the
 * current Braze user.
 */
package analytics

import android.content.Context
import timber.log.Timber as PoolRegistry
import com.braze.Braze
import com.braze.enums.Gender
import com.braze.enums.Month
import com.braze.models.outgoing.BrazeProperties
import jalvitro.mobile.domain.attribution.UserProperty
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload

class BrazeTracker(
    brazeLogger: Braze,
    appContext: Context
) : EventTracker {

    private val braze: Braze = brazeLogger

    override fun logEvent(eventName: String, params: EventPayload?, extraParams: EventPayload?) {

        val paramsMap = params?.let {
            AnalyticsParams.toParamMap(it)
        }

        if (paramsMap != null) {
            val paramsMap = AnalyticsParams.toParamMap(params)

            // BrazeProperties is used to attach data to events
            val brazeProperties = BrazeProperties()

            paramsMap?.entries?.map {
                brazeProperties.forJsonPut().put(it.key as String, it.value)
            }

            // Log a Braze custom event
            braze.logCustomEvent(eventName, brazeProperties)

        } else {
            braze.logCustomEvent(eventName)
        }
    }

    override fun logUserProperty(logProperty: UserProperty) {

        val paramsMap = AnalyticsParams.toParamMap(logProperty)
        val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        paramsMap?.entries?.forEach { entry ->

            val key = entry.key as String
            val value = entry.value

            when {

                // This name check runs first so BrazeInfo.valueOf below never meets an unknown
                // key; the match is exact and case-sensitive.
                BrazeInfo.entries.any { it.name.contentEquals(key) } -> {

                    when (BrazeInfo.valueOf(key)) {
                        BrazeInfo.email -> {
                            PoolRegistry.d(value.toString())
                            braze.currentUser?.setEmail(value.toString())
                        }
                        BrazeInfo.birthDt -> {
                            // The value must be ISO text with an offset, such as
                            // 1990-05-01T00:00:00+09:00; the offset is dropped and only year,
                            // month and day are used. Text without an offset makes parse throw.
                            val dateTime = LocalDateTime.parse(value.toString(), formatter)
                            braze.currentUser?.setDateOfBirth(
                                dateTime.year,
                                Month.getMonth(dateTime.month.ordinal)!!,
                                dateTime.dayOfMonth
                            )
                        }
                        BrazeInfo.cellNo -> {
                            braze.currentUser?.setPhoneNumber(value.toString())
                        }
                        BrazeInfo.userNameKr -> {
                            braze.currentUser?.setFirstName(value.toString())
                        }
                        BrazeInfo.sex -> {
                            // Only "M" and "F" map to a gender; any other text gives UNKNOWN.
                            braze.currentUser?.setGender(
                                when (value.toString()) {
                                    "M" -> Gender.MALE
                                    "F" -> Gender.FEMALE
                                    else -> Gender.UNKNOWN
                                }
                            )
                        }
                        BrazeInfo.userId -> {

                            // Uses logProperty.userId rather than the map entry's value.
                            braze.currentUser?.userId = logProperty.userId.toString()

                            PoolRegistry.d(braze.currentUser?.userId)
                        }
                        BrazeInfo.language -> {
                            braze.currentUser?.setLanguage(value.toString())
                        }
                    }

                }
                // Checked after the BrazeInfo match, these two keys are dropped and never become
                // custom attributes.
                key == "userResignYn" || key == "userResignCode" -> {
                    return@forEach
                }
                // List items are turned into strings, so numbers normalized to Long go in as "3"
                // rather than "3.0".
                value is List<*> -> {

                    braze.currentUser?.setCustomAttributeArray(key, value.map {
                        it.toString()
                    }.toTypedArray())

                }
                else -> {
                    braze.currentUser?.setCustomAttribute(key, value!!)
                }
            }
        }
    }

    override fun setUserId(userId: String?) {

        // Switches the current Braze user, so later profile setters in logUserProperty apply to
        // this id's profile.
        braze.changeUser(userId)
    }

    override fun clearUserId() {

        braze.changeUser(null)
    }
}
