/*
 * Push display modes, each matched by its exact type string.
 */
package jalvitro.mobile.domain.model.enums

enum class PushNotificationDisplayMode(val type: String) {
    INAPP("INAPP"),
    NOTIFICATION("NOTIFICATION")
    ;

    companion object {
        fun find(type: String?): PushNotificationDisplayMode {
            // Null or unknown strings fall back to NOTIFICATION, so find never returns null.
            return entries.find { type == it.type } ?: NOTIFICATION
        }
    }
}
