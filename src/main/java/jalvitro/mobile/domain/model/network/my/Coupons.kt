/*
 * Response model wrapping the member's coupon-list payload on the shared base model.
 */
package jalvitro.mobile.domain.model.network.my

import jalvitro.mobile.domain.model.PayloadCouponMap
import jalvitro.mobile.domain.model.network.common.BaseModel

/**
 * 쿠폰 목록 (나의 쿠폰 목록)
 */
object Coupons {
    class RS(
        val payload: PayloadCouponMap
    ) : BaseModel()
}
