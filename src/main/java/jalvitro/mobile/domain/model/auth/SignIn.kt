/*
 * Holds the JSON sign-in exchange. The request names a Constants.Provider with access and secret
 * keys and an appsflyerId, and the response returns a TokenTemplate with a dormant flag.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate
object SignIn {

    class RQ(
        @SerializedName("provider")
        val provider: Constants.Provider,
        @SerializedName("accessKey")
        val accessKey: String,
        @SerializedName("secretKey")
        val secretKey: String,
        @SerializedName("appsflyerId")
        val appsflyerId: String,
    )

    class RS(
            @SerializedName("payload")
            var payload: Payload
    ): BaseModel() {
        /**
         * Unlike RefreshToken.RS.Payload, these fields are var, so they can be reassigned after
         * parsing.
         */
        data class Payload(
                @SerializedName("token")
                var token: TokenTemplate,
                @SerializedName("dormant")
                var dormant: Boolean
        )
    }
}
