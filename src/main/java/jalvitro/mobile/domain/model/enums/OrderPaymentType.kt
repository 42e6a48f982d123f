/*
 * Payment kinds, looked up by constant name regardless of letter case.
 */
package jalvitro.mobile.domain.model.enums

enum class OrderPaymentType {
    FastPay,
    Cash,
    ;

    companion object {
        fun findPaymentType(value: String?): OrderPaymentType? {
            // Matching ignores case, so "fastpay" gives FastPay. Null or unmatched input gives
            // null.
            return entries.firstOrNull { it.name.lowercase() == value?.lowercase() }
        }
    }
}
