package jalvitro.mobile.domain.model.enums

import android.net.Uri

/**
 * Deeplink hosts the app handles (yeoshin://HOST?type=...&id=...), the hosts its links use
 * (domain.constants.TestUrls, Constants.Deeplink, the invite link). Callers look a link up by its
 * upper-cased host. Declaration order follows the case numbers of app.deeplink.DeeplinkSwitchMap,
 * and app.deeplink.DeeplinkHandler branches on them in that order.
 *
 * @param host upper-cased host of the link; the constant name, except for the AppsFlyer OneLink
 * domain whose dots can't be part of a name.
 * @param isLoginRequired the link opens a member-only screen (tickets, receipts, cash, my info,
 * notifications, cart, coupons, identity checks), so a logged-out user is sent to login first.
 */
enum class DeeplinkEnums(val host: String, val isLoginRequired: Boolean = false) {
    HOME("HOME"),
    EXPLORER("EXPLORER"),
    REVIEW("REVIEW"),
    TICKETS("TICKETS", isLoginRequired = true),
    RESERVATIONS("RESERVATIONS", isLoginRequired = true),
    RESERVATION("RESERVATION", isLoginRequired = true),
    MYPAGE("MYPAGE"),
    APPSFLYER("APPSFLYER"),
    CASH("CASH", isLoginRequired = true),
    IDENTIFICATION("IDENTIFICATION", isLoginRequired = true),
    CONSULTATION("CONSULTATION", isLoginRequired = true),
    WITHDRAW("WITHDRAW", isLoginRequired = true),
    PROMPT("PROMPT"),
    LOGIN("LOGIN"),
    FACEAI("FACEAI"),
    LOADURL("LOADURL"),
    LAUNCHURL("LAUNCHURL"),
    SEARCH("SEARCH"),
    NOTIFICATION("NOTIFICATION", isLoginRequired = true),
    CONCERN("CONCERN"),
    REPORT("REPORT"),
    SCRAPS("SCRAPS", isLoginRequired = true),
    RECENTLY("RECENTLY"),
    POINT("POINT"),
    COUPON("COUPON", isLoginRequired = true),
    EVENT("EVENT"),
    HOSPITAL("HOSPITAL"),
    DOCTOR("DOCTOR"),
    TVS("TVS"),
    PURCHASED("PURCHASED", isLoginRequired = true),
    QUESTIONS("QUESTIONS"),
    COMMENTS("COMMENTS"),
    INSURANCE("INSURANCE"),
    PROMOTIONS("PROMOTIONS"),
    CART("CART", isLoginRequired = true),
    PAYMENT("PAYMENT", isLoginRequired = true),
    IXVINIX("IXVINIX"),
    FRAY("FRAY"),
    ZENDESK("ZENDESK"),
    YEOSHIN_ONELINK_ME("YEOSHIN.ONELINK.ME");

    companion object {
        /** Invite links: yeoshin://APPSFLYER?code={code}&type=INVITE and the OneLink domain. */
        private val inviteHosts = listOf(APPSFLYER, YEOSHIN_ONELINK_ME)

        /**
         * Case-insensitive host match; null for a host the app doesn't handle.
         */
        fun findDeepLinkEnums(host: String?): DeeplinkEnums? {
            return entries.firstOrNull { it.host.equals(host, ignoreCase = true) }
        }

        /**
         * True when the link's host names a member-only target; false for an unknown host.
         */
        fun isRequiredLoginScheme(deeplink: String): Boolean {
            return findDeepLinkEnums(Uri.parse(deeplink).host)?.isLoginRequired == true
        }

        fun isMatchInviteHost(host: String?): Boolean {
            return findDeepLinkEnums(host) in inviteHosts
        }

        /**
         * True for an invite link: an invite host with type=INVITE. The caller reads "code" itself.
         */
        fun checkInviteCode(deeplink: String): Boolean {
            val uri = Uri.parse(deeplink)
            return isMatchInviteHost(uri.host) &&
                uri.getQueryParameter("type").equals("INVITE", ignoreCase = true)
        }

        /**
         * True for a FACEAI link of type CAPTURE; false for null or any other link.
         */
        fun isFaceAiCapture(deeplink: String?): Boolean {
            if (deeplink.isNullOrEmpty()) return false
            val uri = Uri.parse(deeplink)
            return findDeepLinkEnums(uri.host) == FACEAI &&
                uri.getQueryParameter("type").equals(FaceAiType.CAPTURE.name, ignoreCase = true)
        }
    }
}
