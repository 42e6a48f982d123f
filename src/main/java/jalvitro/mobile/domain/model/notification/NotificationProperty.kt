/*
 * Turns a config list into four marketing flags, each "Y" when any entry carries the matching type
 * code and "N" otherwise.
 */
package jalvitro.mobile.domain.model.notification

import jalvitro.mobile.domain.model.enums.NotiConfigType

class NotificationProperty(val configs: List<Configs.RS.Payload.Config>?) {
    val marketingAppPush: String?
    val marketingNightAppPush: String?
    val marketingSms: String?
    val marketingEmail: String?

    init {
        // Only the presence of a code counts and the entry's value is ignored. A null list leaves
        // all four flags null, and an empty list makes them "N". For example, a list holding only
        // MARKETING_SMS gives marketingSms "Y" and the other three "N".
        marketingAppPush = configs?.any { it.code == NotiConfigType.MARKETING_PUSH }?.yesOrNoString()
        marketingNightAppPush = configs?.any { it.code == NotiConfigType.MARKETING_DISTURB_TIME_PUSH }?.yesOrNoString()
        marketingSms = configs?.any { it.code == NotiConfigType.MARKETING_SMS }?.yesOrNoString()
        marketingEmail = configs?.any { it.code == NotiConfigType.MARKETING_EMAIL }?.yesOrNoString()
    }

    private fun Boolean.yesOrNoString(): String = if (this) "Y" else "N"
}
