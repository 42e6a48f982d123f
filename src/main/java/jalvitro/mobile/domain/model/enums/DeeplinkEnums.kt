package jalvitro.mobile.domain.model.enums

import android.net.Uri

/**
 * Deeplink hosts the app handles (yeoshin://HOST?type=...&id=...). Callers look a link up by its
 * upper-cased host. Declaration order follows the case numbers of app.deeplink.DeeplinkSwitchMap.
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
    YEOSHIN_ONELINK_ME("YEOSHIN.ONELINK.ME"),

    // Hosts routed by app.deeplink.DeeplinkHandler (exampleapp://LoadUrl?url=...). Where one
    // upper-cases to a host listed above (HOME, LOGIN, SEARCH, LOADURL, LAUNCHURL, IXVINIX), the
    // lookup finds the constant above first.
    Landing_Home("LANDING_HOME"),
    Explore("EXPLORE"),
    GoToReviewDetail("GOTOREVIEWDETAIL"),
    GoToTicketDetail("GOTOTICKETDETAIL", isLoginRequired = true),
    GoToAcceptedReceiptDetail("GOTOACCEPTEDRECEIPTDETAIL", isLoginRequired = true),
    GoToAcceptedReceiptList("GOTOACCEPTEDRECEIPTLIST", isLoginRequired = true),
    GoToMyReviewHome("GOTOMYREVIEWHOME"),
    ChangeActiveEnv("CHANGEACTIVEENV"),
    ChargeCash("CHARGECASH", isLoginRequired = true),
    AuthMobile_IAMPORT("AUTHMOBILE_IAMPORT", isLoginRequired = true),
    AuthMobile_NICE("AUTHMOBILE_NICE", isLoginRequired = true),
    MyInfo("MYINFO", isLoginRequired = true),
    HomeCountry("HOMECOUNTRY"),
    Login("LOGIN"),
    IxviNix("IXVINIX"),
    IxviNixIntro("IXVINIXINTRO"),
    LoadUrl("LOADURL"),
    LaunchUrl("LAUNCHURL"),
    Search("SEARCH"),
    MyPreferences("MYPREFERENCES", isLoginRequired = true),
    Home("HOME"),
    MoveTab("MOVETAB"),
    Alim("ALIM", isLoginRequired = true),
    My("MY"),
    Contact("CONTACT"),
    GoToCouponListRegister("GOTOCOUPONLISTREGISTER", isLoginRequired = true),
    GoToEventDetail("GOTOEVENTDETAIL"),
    GoToHospitalDetail("GOTOHOSPITALDETAIL"),
    GoToDoctorDetail("GOTODOCTORDETAIL"),
    GoToTvDetail("GOTOTVDETAIL"),
    GoToTicketList("GOTOTICKETLIST", isLoginRequired = true),
    CustomerCenter("CUSTOMERCENTER"),
    CartInApp("CARTINAPP", isLoginRequired = true),
    AuthProfile("AUTHPROFILE", isLoginRequired = true),
    Hotspot("HOTSPOT"),
    InsuranceInApp("INSURANCEINAPP"),
    Logout_Clear_Account_Data("LOGOUT_CLEAR_ACCOUNT_DATA"),
    MissionRewardFlowDetail("MISSIONREWARDFLOWDETAIL"),
    Post("POST"),
    Promotion("PROMOTION");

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
