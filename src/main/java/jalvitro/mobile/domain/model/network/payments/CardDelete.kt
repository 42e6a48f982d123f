/*
 * Holds only a response shape, RS, whose PayloadResult payload sits beside whatever BaseModel
 * adds.
 */
package jalvitro.mobile.domain.model.network.payments

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object CardDelete {
    class RS(
        val payload: PayloadResult,
    ) : BaseModel()
}
