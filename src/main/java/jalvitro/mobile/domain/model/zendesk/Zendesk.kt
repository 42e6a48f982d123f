/*
 * Gson-mapped request and response shapes: the request carries a user token, one response a JWT
 * string, and a BaseModel response an optional token template.
 */
package jalvitro.mobile.domain.model.zendesk

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate
object Zendesk {
    data class RQ(
        @SerializedName("user_token")
        val user_token: String,
    )

    class RS(
        @SerializedName("jwt")
        var jwt: String,
    )

    class WebRS(
        @SerializedName("token")
        var token: TokenTemplate?,
    ) : BaseModel()
}
