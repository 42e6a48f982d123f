package jalvitro.mobile.domain.model.enums

/**
 * What a coupon gives: points, a fixed discount or a percent discount.
 */
enum class CouponBenefitType {
    POINT,
    DISCOUNT,
    PERCENT_DISCOUNT,
}
