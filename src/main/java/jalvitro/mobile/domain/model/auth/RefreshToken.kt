/*
 * Holds the JSON exchange for refreshing a token. The request sends the refresh token, and the
 * response returns a new TokenTemplate with a dormant flag.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate
object RefreshToken {

    data class RQ(
            @SerializedName("refreshToken")
            val refreshToken: String
    )

    data class RS(
            @SerializedName("payload")
            val payload: Payload
    ): BaseModel() {
        /**
         * This has the same shape as SignIn.RS.Payload, but its fields are read-only.
         */
        data class Payload(
                @SerializedName("token")
                val token: TokenTemplate,
                @SerializedName("dormant")
                val dormant: Boolean
        )
    }
}
