/*
 * Pairs a request carrying a required code string with a response wrapping a PayloadCoupon.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadCoupon
import jalvitro.mobile.domain.model.network.common.BaseModel

object RegisteredCoupon {
    class RQ(
        val code: String
    )

    class RS(val payload: PayloadCoupon) : BaseModel()
}
