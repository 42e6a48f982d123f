/*
 * Groups a response type whose nested payload holds a list of member templates.
 */
package jalvitro.mobile.domain.model.fray

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.FrayTemplates

class FrayAuth {
    data class RS(val payload: Payload) : BaseModel()
    data class Payload(val frayMembers: List<FrayTemplates.FrayMemberTemplate>)
}
