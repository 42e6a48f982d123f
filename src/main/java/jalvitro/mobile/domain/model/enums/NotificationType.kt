/*
 * Two notification cases, LIST and SETTING, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class NotificationType {
    LIST,
    SETTING
}
