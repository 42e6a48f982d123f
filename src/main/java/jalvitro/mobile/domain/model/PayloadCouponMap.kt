/*
 * Pairs coupon templates with coupon issue-condition templates in two separate lists, neither of
 * which can be null.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.CouponIssueConditionTemplate
import jalvitro.mobile.domain.model.template.CouponTemplate

data class PayloadCouponMap(
    val coupons: List<CouponTemplate>,
    val couponIssueConditions: List<CouponIssueConditionTemplate>,
)
