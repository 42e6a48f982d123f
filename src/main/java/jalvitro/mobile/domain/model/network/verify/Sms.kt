/*
 * Pairs an SMS request addressed by country, calling code and phone with a response of optional
 * expiry and retry timings.
 */
package jalvitro.mobile.domain.model.network.verify

import jalvitro.mobile.domain.model.network.common.BaseModel

object Sms {

    data class RQ (
        val type: String,
        val to: ToPayload
    ) {
        data class ToPayload (
            val countryCode : String,
            val countryCallingCode : String,
            val cellPhone: String,
            val token : String?,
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
