/*
 * Request and response types for a member summary: RQ has no fields, while RS holds a payload that
 * joins member, skin type and service summary templates.
 */
package jalvitro.mobile.domain.model.network.members

import androidx.annotation.Keep
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.template.MemberSkinTypeTemplate
import jalvitro.mobile.domain.model.template.MemberTemplate

object Summary {
    @Keep
    class RQ()


    @Keep
    class RS(
        val payload: Payload)
        : BaseModel() {

        @Keep
        data class Payload(
            val member: MemberTemplate,
            val memberSkinType: MemberSkinTypeTemplate,
            val serviceSummary: MemberServiceSummaryTemplate,
        ) {
            /**
             * Puts name and phone number together with two spaces between them, so "A" and "123"
             * give "A  123".
             */
            fun memberSummary(): String = "${member.name}  ${member.phoneNum}"

        }
    }
}
