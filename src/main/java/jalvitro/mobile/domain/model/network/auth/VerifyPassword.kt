/*
 * RQ sends a password, and RS returns a PayloadResult on top of BaseModel.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object VerifyPassword {

    class RQ(
        val password: String
    )

    class RS(
        val payload: PayloadResult
    ) : BaseModel()
}
