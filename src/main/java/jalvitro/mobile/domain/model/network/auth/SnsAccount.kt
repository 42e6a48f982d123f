/*
 * Request and response shapes for account lookup: RQ names a provider with its keys, and RS
 * returns the accounts list inside a payload.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.MemberAccountTemplate

import java.util.ArrayList

object SnsAccount {
    class RS(
        val payload: Payload
    ) : BaseModel() {

        data class Payload(
            val accounts: ArrayList<MemberAccountTemplate>
        )
    }

    /**
     * Only secretKey may be null.
     */
    class RQ(
        val provider: MemberProviderType,
        val accessKey: String,
        val secretKey: String?
    )
}
