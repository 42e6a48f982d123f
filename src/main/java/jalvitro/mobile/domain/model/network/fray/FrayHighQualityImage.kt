/*
 * RS extends BaseModel and wraps a Payload pairing one member account with a list of image
 * templates.
 */
package jalvitro.mobile.domain.model.network.fray

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.FrayTemplates

class FrayHighQualityImage {
    data class RS (
        val payload: Payload
    ) : BaseModel()

    /**
     * As a data class, it compares both fields, including the whole list.
     */
    data class Payload(
        val memberFrayAccount: FrayTemplates.FRayMemberAccount,
        val memberFrayImages: List<FrayTemplates.FRayImageTemplate>
    )
}
