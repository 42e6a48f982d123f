/*
 * Pairs a request naming an email recipient with a response whose payload holds optional expiry
 * and retry timings.
 */
package jalvitro.mobile.domain.model.network.verify

import jalvitro.mobile.domain.model.network.common.BaseModel

object Email {

    data class RQ (
        val type: String,
        val to: To
    ) {
        data class To (
            val email: String,
            val name : String? = null,
            val id : String? = null
        )
    }

    class RS(
        val payload: Payload = Payload()
    ) : BaseModel() {
        class Payload(
            val expiresInSeconds: Int? = null,
            val retryAfterSeconds: Int? = null,
        )
    }
}
