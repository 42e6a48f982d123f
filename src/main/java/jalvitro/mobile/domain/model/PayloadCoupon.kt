/*
 * Wraps exactly one non-null coupon template as a payload.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.CouponTemplate

data class PayloadCoupon(
    val coupon: CouponTemplate
)
