/*
 * Retrofit endpoints that obtain tokens: one posts a user token as a query parameter, the other
 * posts a request body and gets a web response.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.zendesk.Zendesk
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ZendeskService {
    @POST("token")
    suspend fun token(
        @Query("user_token") userToken: String,
    ): Response<Zendesk.RS>

    @POST("web-token")
    suspend fun webToken(
        @Body model: Zendesk.RQ,
    ): Response<Zendesk.WebRS>
}
