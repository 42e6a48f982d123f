/*
 * Bundles an invite type and code with an optional campaign id.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.InviteType

data class InviteParams(
    val type: InviteType,
    val code: String,
    val campaign_id: String?
)
