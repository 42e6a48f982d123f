/*
 * Posts a Validate.RQ body; the leading slash resolves the path from the host root, ignoring any
 * base URL path.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.validate.Validate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ValidateService {
    @POST("/validate")
    suspend fun validation(
        @Body model: Validate.RQ,
    ): Response<Validate.RS>
}
