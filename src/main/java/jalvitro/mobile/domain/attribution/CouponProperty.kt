/*
 * Describes a coupon as an AttributionProperty; all nine fields are nullable with null defaults,
 * so a partially known coupon can still be built.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class CouponProperty(
    val couponId: Long? = null,
    val couponName: String? = null,
    val couponMinimumPaymentPrice: Int? = null,
    val couponMaximumDiscountPrice: Int? = null,
    val couponUsableStartAt: String? = null,
    val couponUsableEndAt: String? = null,
    val couponType: String? = null,
    val couponBenefit: String? = null,
    val couponValue: Int? = null,
) : AttributionProperty
