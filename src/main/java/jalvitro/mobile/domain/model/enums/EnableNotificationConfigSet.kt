package jalvitro.mobile.domain.model.enums

/**
 * Notification settings a web page may ask to switch on, by the name of the config it needs.
 * The entry name is the config code the page sends; [list] is every config that must be on for
 * it to take effect (a push below DEVICE_PUSH also needs DEVICE_PUSH itself).
 */
enum class EnableNotificationConfigSet(val list: List<NotiConfigType>) {
    DEVICE_PUSH(listOf(NotiConfigType.DEVICE_PUSH)),
    SERVICE_PUSH(listOf(NotiConfigType.DEVICE_PUSH, NotiConfigType.SERVICE_PUSH)),
    MARKETING_PUSH(listOf(NotiConfigType.DEVICE_PUSH, NotiConfigType.MARKETING_PUSH)),
    MARKETING_DISTURB_TIME_PUSH(listOf(NotiConfigType.DEVICE_PUSH, NotiConfigType.MARKETING_DISTURB_TIME_PUSH)),
    MARKETING_SMS(listOf(NotiConfigType.MARKETING_SMS)),
    MARKETING_EMAIL(listOf(NotiConfigType.MARKETING_EMAIL)),
}
