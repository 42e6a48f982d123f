/*
 * Holds only a request shape, RQ, carrying one secret string, with no response type.
 */
package jalvitro.mobile.domain.model.network.payments

object VerifySecret {
    data class RQ(
        val secret: String,
    )
}
