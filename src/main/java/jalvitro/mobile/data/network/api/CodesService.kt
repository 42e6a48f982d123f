/*
 * Retrofit suspend lookups for code tables. Each table has a call that returns the full list as
 * Codes.RSs and a call that returns one entry as Codes.RS.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.codes.Codes
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface CodesService {

    @GET("api-response")
    suspend fun apiResponse(): Response<Codes.RSs>

    /**
     * The code fills the path segment, so "X" requests api-response/X.
     */
    @GET("api-response/{code}")
    suspend fun apiResponse(@Path("code") code: String): Response<Codes.RS>

    @GET("auth-resign-reason")
    suspend fun authResignReason(): Response<Codes.RSs>

    @GET("auth-resign-reason/{code}")
    suspend fun authResignReason(@Path("code") code: String): Response<Codes.RS>

}
