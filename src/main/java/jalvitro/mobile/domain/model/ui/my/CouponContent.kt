/*
 * Wraps a CouponTemplate with its available and isHospital flags.
 */
package jalvitro.mobile.domain.model.ui.my

import jalvitro.mobile.domain.model.template.CouponTemplate

data class CouponContent(
    val available: Boolean,
    val isHospital: Boolean,
    val coupon: CouponTemplate
)
