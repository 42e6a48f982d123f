/*
 * Relative web paths, each starting with a slash and grouped by site area, plus one host list.
 */
package jalvitro.mobile.domain.constants

object WebUrl {
    //tab
    const val SKIN_LOG = "/ixviNix/app"
    const val TICKET_LIST = "/tickets"
    const val CART_LIST = "/cart"
    const val TV_LIST = "/tvs"

    //my
    const val INVITE_FRIENDS = "/myPage/inviteFriends"
    const val PURCHASE_LIST = "/myPage/purchases"
    const val INSURANCE = "/myPage/insurance"

    //purchase
    const val PAY_RESULT = "/payment/mobileRedirect?imp_success="
    const val EVENT_DETAIL_MOBILE = "/event/mobile"

    //hospitals
    const val DOCTORS = "/doctors"
    const val HOSPITALS = "/hospitals"

    //promotion
    const val PROMOTION_DETAIL = "/promotion"
    const val PROMOTION_LIST = "/promotion/list"

    //insurance
    const val INSURANCE_APPLY = "/myPage/insurance/apply"

    //policy
    const val POLICY_TERMS = "/policy/termsOfService" //이용약관, 서비스 이용약관
    /**
     * Same path as POLICY_TERMS; the two differ only by name.
     */
    const val POLICY_JOIN_TERMS = "/policy/termsOfService"
    const val POLICY_JOIN_MARKETING = "/policy/marketingAgreement"
    const val POLICY_JOIN_PRIVACY = "/policy/privacyPolicy"
    const val POLICY_JOIN_LOCATION = "/policy/locationBasedPolicy"
    const val POLICY_PRIVACY_TERMS = "/policy/privacyTermsPolicy"
    const val POLICY_CASH_REFUND_OFFER = "/policy/refundAccountTerms"
    const val POLICY_CARD_CREDIT_OFFER = "/policy/creditOfferAgreement" // 신용정보수집 및 이용약관 동의/ 3자 제공 동의
    const val POLICY_CARD_COLLECT_AGREEMENT = "/policy/creditCollectAgreement" // 카드 수집 동의
    const val POLICY_CARD_CREDIT_AGREEMENT = "/policy/cardsCreditAgreement" // 카드 수집 동의 (전체 보기)

    // notice
    const val SIDE_EFFECTS = "/notice/sideEffects"

    //skin lab
    const val SKIN_LOG_LAB_INTRO = "/ixviNix/lab/intro"

    //review
    const val REVIEW_IMAGE_UPLOAD = "/myPage/reviews/writeLanleVex?step=2&image="

    /**
     * A runtime list rather than a const, since const allows only primitives and strings; matching
     * against it is left to callers.
     */
    val IGNORE_ERROR_HOSTS = listOf("ingest.us.sentry.io")

    //applelogin
    const val APPLE_LOGIN = "/appleLogin"
}
