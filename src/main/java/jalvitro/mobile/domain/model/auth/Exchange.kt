/*
 * Request and response models for a token exchange. The request sends a token with a type that
 * defaults to V1. The response payload pairs a dormant flag with a TokenTemplate.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate
object Exchange {
    data class RQ(
        @SerializedName("type") var type: String = "V1",
        @SerializedName("token") var token: String
    )

    data class RS(
        @SerializedName("payload") var payload: Payload
    ): BaseModel() {
        data class Payload(
            @SerializedName("dormant") var dormant: Boolean,
            @SerializedName("token") var token: TokenTemplate
        )
    }
}
