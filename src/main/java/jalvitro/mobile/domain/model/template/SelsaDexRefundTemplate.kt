package jalvitro.mobile.domain.model.template

data class SelsaDexRefundTemplate(
    /* 보유 예치금 ID */
    val id: Long,
    /* 전일 기준 보유 예치금 */
    val selsaDex: Int,
    /* 전일 기준 환불 가능 예치금 */
    val refundableSelsaDex: Int,
    /* 전일 기준 환불 수수료 */
    val refundFee: Int,
    /* 전일 기준 환불 예정 예치금 */
    val refundExpectSelsaDex: Int,
) {
    companion object {
        /**
         * Adds a minus sign unless amount is zero, so a fee of 500 shown as "500" becomes "-500",
         * while zero stays unsigned.
         */
        fun formatFeePrefix(amount: Int, formatAmount: String): String =
            (
                if (amount == 0) {
                    ""
                } else {
                    "-"
                }
            ) + formatAmount
    }
}
