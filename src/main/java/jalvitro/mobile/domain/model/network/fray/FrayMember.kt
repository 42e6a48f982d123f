/*
 * Nests three data classes: one holding a verification code, and one wrapping a Payload alongside
 * the fields it inherits from BaseModel.
 */
package jalvitro.mobile.domain.model.network.fray

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.CouponTemplate
import jalvitro.mobile.domain.model.template.FrayTemplates

class FrayMember {

    data class RQ(
        val verificationCode: String
    )

    data class RS(
        val payload: Payload
    ) : BaseModel()

    data class Payload(
        val frayMember: FrayTemplates.FrayMemberTemplate,
        val coupons: List<CouponTemplate>?
    )
}
