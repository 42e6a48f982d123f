/*
 * Two coupon cases, LIST and ADD, with no attached data.
 */
package jalvitro.mobile.domain.model.enums

enum class CouponType {
    LIST, ADD
}
