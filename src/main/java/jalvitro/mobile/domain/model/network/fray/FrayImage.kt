/*
 * RS extends BaseModel and wraps image groups, images and member accounts as separate lists, with
 * paging data.
 */
package jalvitro.mobile.domain.model.network.fray

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.FrayTemplates
import jalvitro.mobile.domain.model.template.PageableTemplate

class FrayImage {
    data class RS (
        val payload: Payload
    ) : BaseModel()

    /**
     * The three lists are independent fields, and nothing here links an image to a group or
     * account.
     */
    data class Payload(
        val imageGroups: List<FrayTemplates.FRayImageGroupTemplate>,
        val images: List<FrayTemplates.FRayImageTemplate>,
        val memberFrayAccounts: List<FrayTemplates.FRayMemberAccount>,
        val pageable: PageableTemplate
    )
}
