/*
 * Sign-in request and response bodies; the response nests a token and a dormant flag inside its
 * payload.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate

object SignIn {

    /**
     * Plain class, not a data class, so instances compare by identity.
     */
    class RQ(
        val provider: Constants.Provider,
        val accessKey: String,
        val secretKey: String,
        val appsflyerId: String,
    )

    class RS(
        val payload: Payload
    ) : BaseModel() {
        data class Payload(
            val token: TokenTemplate,
            val dormant: Boolean
        )
    }
}
