/*
 * RS extends BaseModel and wraps a Payload holding a list of member templates.
 */
package jalvitro.mobile.domain.model.network.fray

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.FrayTemplates

class FrayAuth {
    data class RS(
        val payload: Payload
    ) : BaseModel()

    data class Payload(
        val frayMembers: List<FrayTemplates.FrayMemberTemplate>
    )
}
