/*
 * Follows the same shape as the Question models: RQ takes an optional next value that defaults to
 * null, and RS and DeleteRs each wrap one payload.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadReplyMap
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object Reply {
    data class RQ(
        val next: String? = null
    )

    class RS(val payload: PayloadReplyMap) : BaseModel()

    class DeleteRs(
        val payload: PayloadResult
    ) : BaseModel()
}
