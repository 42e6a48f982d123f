/*
 * Groups a request that sends a user token and a response returning a jwt, plus a BaseModel
 * response with an optional TokenTemplate.
 */
package jalvitro.mobile.domain.model.network.zendesk

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate

object Zendesk {

    data class RQ(
        @SerializedName("user_token")
        val user_token: String
    )

    data class RS(val jwt: String)

    class WebRS(val token: TokenTemplate?): BaseModel()
}
