/*
 * Wraps a list of nested card records, each with issuer details, masked number, name and secret
 * flags.
 */
package jalvitro.mobile.domain.model.template

data class PaymentCardTemplate(
    val paymentCards: List<PaymentCard>,
) {
    data class PaymentCard(
        val id: Long,
        val issuer: IssuerTemplate,
        val maskedCardNumber: String,
        val cardName: String,
        val hasSecret: Boolean,
        val skipSecret: Boolean,
    )
}
