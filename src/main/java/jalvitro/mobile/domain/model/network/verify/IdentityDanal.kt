/*
 * Pairs a request carrying an optional code and a Constants.VerifyType with a response payload of
 * optional timings and a key.
 */
package jalvitro.mobile.domain.model.network.verify

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.common.BaseModel

object IdentityDanal {
    data class RQ(
        val code : String? = null,
        val type : Constants.VerifyType
    )

    class RS(
        val payload: Payload = Payload()
    ) : BaseModel() {
        class Payload(
            val expiresInSeconds : Int? = null,
            val retryAfterSeconds: Int? = null,
            var key : String? = null
        )
    }
}
