/*
 * Groups a response type whose payload carries image groups, images, member accounts and a
 * PageableTemplate.
 */
package jalvitro.mobile.domain.model.fray

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.FrayTemplates

class FrayImage {
    data class RS(val payload: Payload) : BaseModel()
    data class Payload(
        val imageGroups: List<FrayTemplates.FRayImageGroupTemplate>,
        val images: List<FrayTemplates.FRayImageTemplate>,
        val memberFrayAccounts: List<FrayTemplates.FRayMemberAccount>,
        val pageable: PageableTemplate
    )
}
