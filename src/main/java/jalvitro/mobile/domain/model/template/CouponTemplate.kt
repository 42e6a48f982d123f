/*
 * Holds one coupon's definition as immutable data: its benefit value and type, currency,
 * duplicate-apply flag, status, usable window and issue conditions, with useAt allowed to be null.
 */
package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.enums.CouponBenefitType
import jalvitro.mobile.domain.model.enums.CouponStatus
import jalvitro.mobile.domain.model.enums.CurrencyType

/**
 * All timestamps stay raw strings, and nothing here parses or compares them.
 */
data class CouponTemplate(
    val id: Long,
    val name: String,
    val currency: CurrencyType,
    val benefitValue: Int,
    val benefitType: CouponBenefitType,
    val duplicateApplyable: Boolean,
    val status: CouponStatus,
    val usableStartAt: String,
    val usableEndAt: String,
    val createdAt: String,
    val useAt: String?,
    val conditions: List<CouponIssueConditionTemplate>
)
