/*
 * Derives four Y/N marketing flags from a config list once, at construction: a flag is Y if any
 * entry has its code, N otherwise, and null if the list is null.
 */
package jalvitro.mobile.domain.model.network.notification

import jalvitro.mobile.domain.model.enums.NotiConfigType

class NotificationProperty(val configs: List<Configs.RS.Payload.Config>?) {
    /**
     * For example, a list holding a single MARKETING_SMS entry makes marketingSms Y and the other
     * three flags N.
     */
    val marketingAppPush: String? = configs?.let { config ->
        yesOrNoString(config.any { it.code == NotiConfigType.MARKETING_PUSH })
    }

    val marketingNightAppPush: String? = configs?.let { config ->
        yesOrNoString(config.any { it.code == NotiConfigType.MARKETING_DISTURB_TIME_PUSH })
    }

    val marketingSms: String? = configs?.let { config ->
        yesOrNoString(config.any { it.code == NotiConfigType.MARKETING_SMS })
    }

    val marketingEmail: String? = configs?.let { config ->
        yesOrNoString(config.any { it.code == NotiConfigType.MARKETING_EMAIL })
    }

    private fun yesOrNoString(flag: Boolean): String {
        return if (flag) "Y" else "N"
    }
}
