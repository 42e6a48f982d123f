/*
 * Shapes a response body: RS extends BaseModel and nests a payload listing account templates.
 */
package jalvitro.mobile.domain.model.ui.auth

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.MemberAccountTemplate

object Accounts {
    class RS(
        val payload: Payload
    ) : BaseModel() {
        data class Payload(
            val accounts: List<MemberAccountTemplate>
        )
    }
}
