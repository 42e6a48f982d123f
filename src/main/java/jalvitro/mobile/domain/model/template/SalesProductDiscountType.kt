/*
 * Turns a raw discount type string into one of the constants.
 */
package jalvitro.mobile.domain.model.template

enum class SalesProductDiscountType {
    NONE,
    COUPON,
    UNDEFINED_DISCOUNT;

    companion object {
        /**
         * Exact names match; null gives NONE, and any other unknown string gives
         * UNDEFINED_DISCOUNT.
         */
        fun findOf(type: String?): SalesProductDiscountType {
            return entries.find { it.name == type }
                ?: if (type != null) UNDEFINED_DISCOUNT else NONE
        }
    }
}
