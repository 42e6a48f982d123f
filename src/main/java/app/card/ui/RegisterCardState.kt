package app.card.ui

/**
 * UI 상태를 나타내는 데이터 클래스
 */
data class RegisterCardState(
    val registerCardTitle: String,
    val registerCardSubTitle: String,
    val notExistPasswordTitle: String,
    val notExistPasswordSubTitle: String,
) {
    // The payment-card screen's names for these texts (PaymentCardBindingImpl).
    val title get() = registerCardTitle
    val subTitle get() = registerCardSubTitle
    val notExistTitle get() = notExistPasswordTitle
    val notExistSubTitle get() = notExistPasswordSubTitle
}
