/*
 * Holds request and response models: RQ takes an optional next value that defaults to null, and RS
 * and DeleteRs each wrap one payload.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadQuestionMap
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object Question {
    data class RQ(
        val next: String? = null
    )

    class RS(val payload: PayloadQuestionMap) : BaseModel()

    class DeleteRs(
        val payload: PayloadResult
    ) : BaseModel()
}
