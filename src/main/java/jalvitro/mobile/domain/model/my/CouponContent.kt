/*
 * Pairs a coupon template with an availability flag and a hospital flag.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.template.CouponTemplate
data class CouponContent(
    val available: Boolean,
    val isHospital: Boolean,
    val coupon: CouponTemplate
)
