/*
 * Applies one notification toggle and records it as an analytics event. Turning a type on sets
 * only that type. Turning MARKETING_PUSH off also turns off MARKETING_DISTURB_TIME_PUSH, while
 * turning marketing push on leaves the night setting as it was. Each type maps to its own
 * attribution key and a CommonNotiProperty with only the matching flag set.
 */
package app.mypage

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonNotiProperty
import jalvitro.mobile.domain.model.enums.NotiConfigType

class UpdateNotiConfigAction(
    private val enabled: Boolean,
    private val notiRepository: NotificationSettingsViewModel,
    private val type: NotiConfigType,
) {
    suspend operator fun invoke() {
        if (enabled) {
            notiRepository.setNotiConfigOn(type)
        } else {
            notiRepository.setNotiConfigOff(type)
            // Night-time marketing push depends on marketing push, so switching the parent off
            // also switches the night setting off.
            if (type == NotiConfigType.MARKETING_PUSH) {
                notiRepository.setNotiConfigOff(NotiConfigType.MARKETING_DISTURB_TIME_PUSH)
            }
        }

        // The when is used as an expression over the enum, so adding a NotiConfigType stops
        // compilation until a key and property are mapped here.
        val (key, property) = when (type) {
            NotiConfigType.DEVICE_PUSH -> {
                AttributionKeys.MY_DevicePushOptModify to CommonNotiProperty(devicePush = enabled)
            }

            NotiConfigType.SERVICE_PUSH -> {
                AttributionKeys.MY_ServiceAlertPushOptModify to CommonNotiProperty(servicePush = enabled)
            }

            NotiConfigType.MARKETING_PUSH -> {
                AttributionKeys.MY_MarketingAppPushOptModify to CommonNotiProperty(marketingAppPush = enabled)
            }

            NotiConfigType.MARKETING_DISTURB_TIME_PUSH -> {
                AttributionKeys.MY_NightAlertPushOptModify to CommonNotiProperty(
                    nightPush = enabled
                )
            }

            NotiConfigType.MARKETING_SMS -> {
                AttributionKeys.MY_MarketingSmsPushOptModify to CommonNotiProperty(marketingSms = enabled)
            }

            NotiConfigType.MARKETING_EMAIL -> {
                AttributionKeys.MY_MarketingEmailPushOptModify to CommonNotiProperty(marketingEmail = enabled)
            }
        }

        // Only one event is tracked, even when the night setting was switched off as well. For
        // example, turning marketing push off tracks just MY_MarketingAppPushOptModify with
        // marketingAppPush false.
        notiRepository.trackEventWithProperty(key, property)
    }
}
