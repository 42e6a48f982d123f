package jalvitro.mobile.domain.model.enums

/**
 * Condition kinds attached to a coupon issue.
 */
enum class CouponConditionType {
    MINIMUM_PAYMENT,
    MAXIMUM_DISCOUNT,
    FRAY_HOSPITAL_ID,
}
