/*
 * Pairs a code-check request with a response; the request's type defaults to AUTH_RECOVER_ID
 * unless the caller passes another.
 */
package jalvitro.mobile.domain.model.network.verify

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object EmailCheck {
    data class RQ(
        val type : String = "AUTH_RECOVER_ID",
        val email: String,
        val code : String
    )

    data class RS(
        val payload: PayloadResult
    ):BaseModel()
}
