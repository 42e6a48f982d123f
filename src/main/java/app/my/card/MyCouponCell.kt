package app.my.card

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CouponBenefitType
import jalvitro.mobile.domain.model.ui.my.CouponContent
import java.text.NumberFormat

/**
 * One coupon row of the coupon list (cell_my_coupon, bound by ListItemDataBinding). The binding
 * formats [benefitFormatRes] with [benefitText] and reads name, period and flags from [item].
 */
data class MyCouponCell(val item: CouponContent) : binding.BindableItem {
    override fun getModelId(): Long? = item.coupon.id
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.cell_my_coupon
    override fun requireExecutePendingBindings(): Boolean = false

    // The benefit value with digit grouping, e.g. 3,000.
    val benefitText: String
        get() = NumberFormat.getNumberInstance().format(item.coupon.benefitValue)

    // Point, fixed discount or percent discount (the cases of CouponBenefitTypeMappings).
    val benefitFormatRes: Int
        get() = when (item.coupon.benefitType) {
            CouponBenefitType.DISCOUNT -> R.string.coupon_benefit_discount_format
            CouponBenefitType.POINT -> R.string.coupon_benefit_point_format
            CouponBenefitType.PERCENT_DISCOUNT -> R.string.coupon_benefit_percent_format
        }
}
