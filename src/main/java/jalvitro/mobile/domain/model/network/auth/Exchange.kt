/*
 * Shapes the token exchange: the request sends a token whose type defaults to V1, and the response
 * returns a dormant flag with a TokenTemplate.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate

object Exchange {
    data class RQ(
        val type: String = "V1",
        val token: String
    )

    data class RS(
        val payload: Payload
    ) : BaseModel() {
        data class Payload(
            val dormant: Boolean,
            val token: TokenTemplate
        )
    }
}
