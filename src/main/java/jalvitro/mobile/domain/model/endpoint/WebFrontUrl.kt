/*
 * Builds absolute web-front page URLs by joining fixed paths to the domain given at construction,
 * with ids and query values spliced in.
 */
package jalvitro.mobile.domain.model.endpoint

class WebFrontUrl constructor(val domain: String) {
    private fun build(path: String): String {
        return "$domain$path"
    }

    fun tvDetail(id: Long) = build("/tvs/$id")

    /**
     * Unlike purchaseDetail, this path keeps a trailing slash.
     */
    fun purchaseList() = build("/myPage/purchases/")

    fun purchaseDetail(id: Long) = build("/myPage/purchases/$id")

    fun appleLogin() = build("/appleLogin")

    fun doctorDetail(id: Long) = build("/doctors/$id")

    fun cartList() = build("/cart")

    fun ticketDetail(id: Long) = build("/tickets/$id")

    fun hospitalDetail(id: Long) = build("/hospitals/$id")

    /**
     * Same path as hospitalDetail; only the from query differs, reviews here and events below.
     */
    fun hospitalDetailTabbedReview(id: Long) = build("/hospitals/$id?from=reviews")

    fun hospitalDetailTabbedEvent(id: Long) = build("/hospitals/$id?from=events")

    /**
     * errorMsg is appended verbatim: payResult(false, "x") gives the domain plus
     * "/payment/mobileRedirect?imp_success=false&error_msg=x", and a null errorMsg leaves out
     * error_msg.
     */
    fun payResult(result: Boolean, errorMsg: String? = null): String {
        var url = build("/payment/mobileRedirect?imp_success=$result")
        if (errorMsg != null) {
            url += "&error_msg=$errorMsg"
        }
        return url
    }

    fun promotionList() = build("/promotion/list")

    fun promotionDetail(id: Long) = build("/promotion/$id")

    fun pointInfoGuide() = build("/promotion/29")

    fun eventDetailMobile(id: Long) = build("/event/mobile/$id")

    fun eventDetailQna(id: Long) = build("/event/mobile/$id/qna")

    fun writeEventQna(id: Long) = build("/event/mobile/$id/qna/writing")

    /**
     * The image value is spliced into the query as passed, after the fixed step=2 parameter.
     */
    fun reviewImageUpload(image: String) = build("/myPage/reviews/writeLanleVex?step=2&image=$image")

    fun policyPrivacy() = build("/policy/privacyTermsPolicy/")

    /**
     * Same path as joinPolicyTerms except for the trailing slash.
     */
    fun policyTerms() = build("/policy/termsOfService/")

    fun joinPolicyPrivacy() = build("/policy/privacyPolicy")

    fun joinPolicyTerms() = build("/policy/termsOfService")

    fun joinPolicyMarketing() = build("/policy/marketingAgreement")

    fun joinLocation() = build("/policy/locationBasedPolicy")

    fun cardCollectAgreement() = build("/policy/creditCollectAgreement")

    fun cardCreditOffer() = build("/policy/creditOfferAgreement")

    fun cashAndCardCreditAgreement() = build("/policy/cardsCreditAgreement")

    fun cashRefundOffer() = build("/policy/refundAccountTerms")

    fun sideEffects() = build("/notice/sideEffects")

    fun insurance() = build("/myPage/insurance/")

    fun applyInsurance() = build("/myPage/insurance/apply/")

    fun inviteFriends() = build("/myPage/inviteFriends")

    fun ixviNixLabIntro() = build("/ixviNix/lab/intro")

    /**
     * With null id the let yields null and orEmpty gives "", so the result is "D/ixviNix/app".
     * With "ab" it is "D/ixviNix/app?verifyCode=ab".
     */
    fun frayIxviNix(id: String? = null): String {
        return build("/ixviNix/app" + id?.let { "?verifyCode=$id" }.orEmpty())
    }
}
