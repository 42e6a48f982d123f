/*
 * One typed, integer-valued issuing condition attached to a coupon by id.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.CouponConditionType

data class CouponIssueConditionTemplate(
  val id: Long,
  val couponId: Long,
  val type: CouponConditionType,
  val value: Int,
)
