/*
 * Groups a response type whose payload pairs one member account with a list of image templates.
 */
package jalvitro.mobile.domain.model.fray

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.FrayTemplates

class FrayHighQualityImage {
    data class RS(val payload: Payload) : BaseModel()
    data class Payload(val memberFrayAccount: FrayTemplates.FRayMemberAccount, val memberFrayImages: List<FrayTemplates.FRayImageTemplate>)
}
