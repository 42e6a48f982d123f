/*
 * Response shapes for two terms lookups; each wraps its list in a nested Payload and extends
 * BaseModel.
 */
package jalvitro.mobile.domain.model.network.terms

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TermsAgreementTemplate
import jalvitro.mobile.domain.model.template.TermsTemplate

object Term {
    /**
     * 약관 항목 조회
     */
    data class RS(
        val payload: Payload,
    ) : BaseModel() {
        class Payload(
            val termsAgreements: List<TermsAgreementTemplate>
        )
    }

    /**
     * 약관 정보 조회
     */
    class InfoRS(
        val payload: Payload,
    ) : BaseModel() {
        /**
         * InfoRS is a plain class, unlike the data class RS, so it has no generated equals or
         * copy.
         */
        class Payload(
            val terms: List<TermsTemplate>
        )
    }
}
