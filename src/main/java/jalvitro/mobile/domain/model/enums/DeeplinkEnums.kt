package jalvitro.mobile.domain.model.enums

import android.net.Uri

/**
 * Deeplink hosts the app handles (yeoshin://HOST?type=...&id=...). Callers look a link up by its
 * upper-cased host. Declaration order follows the case numbers of app.deeplink.DeeplinkSwitchMap.
 *
 * @param host upper-cased host of the link; the constant name, except for the AppsFlyer OneLink
 * domain whose dots can't be part of a name.
 */
enum class DeeplinkEnums(val host: String) {
    HOME("HOME"),
    EXPLORER("EXPLORER"),
    REVIEW("REVIEW"),
    TICKETS("TICKETS"),
    RESERVATIONS("RESERVATIONS"),
    RESERVATION("RESERVATION"),
    MYPAGE("MYPAGE"),
    APPSFLYER("APPSFLYER"),
    CASH("CASH"),
    IDENTIFICATION("IDENTIFICATION"),
    CONSULTATION("CONSULTATION"),
    WITHDRAW("WITHDRAW"),
    PROMPT("PROMPT"),
    LOGIN("LOGIN"),
    FACEAI("FACEAI"),
    LOADURL("LOADURL"),
    LAUNCHURL("LAUNCHURL"),
    SEARCH("SEARCH"),
    NOTIFICATION("NOTIFICATION"),
    CONCERN("CONCERN"),
    REPORT("REPORT"),
    SCRAPS("SCRAPS"),
    RECENTLY("RECENTLY"),
    POINT("POINT"),
    COUPON("COUPON"),
    EVENT("EVENT"),
    HOSPITAL("HOSPITAL"),
    DOCTOR("DOCTOR"),
    TVS("TVS"),
    PURCHASED("PURCHASED"),
    QUESTIONS("QUESTIONS"),
    COMMENTS("COMMENTS"),
    INSURANCE("INSURANCE"),
    PROMOTIONS("PROMOTIONS"),
    CART("CART"),
    PAYMENT("PAYMENT"),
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
