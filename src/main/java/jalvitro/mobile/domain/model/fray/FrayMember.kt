/*
 * Groups a request carrying a verification code with a response whose payload holds one member
 * template.
 */
package jalvitro.mobile.domain.model.fray

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.FrayTemplates

class FrayMember {

    data class RQ(val verificationCode: String)

    data class RS(val payload: Payload) : BaseModel()

    data class Payload(val frayMember: FrayTemplates.FrayMemberTemplate)

}
