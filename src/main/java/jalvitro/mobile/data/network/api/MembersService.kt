/*
 * Reads and updates the member profile, the linked SNS accounts and the summary. Overloads are
 * split by HTTP method: profiles() is a GET, while profiles(model) is a PUT sending the same
 * Profiles.RQ body that requestPatchProfiles sends as a PATCH.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.members.HomeCountryCode
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.network.members.Sns
import jalvitro.mobile.domain.model.network.members.SnsDelete
import jalvitro.mobile.domain.model.network.members.Summary
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.PUT

interface MembersService {

    @PATCH("profiles/home-country-code")
    suspend fun patchProfileHomeCountryCode(
        @Body model: HomeCountryCode.RQ
    ): Response<Profiles.RS>

    @GET("profiles")
    suspend fun profiles(): Response<Profiles.RS>

    @PUT("profiles")
    suspend fun profiles(
        @Body model: Profiles.RQ
    ): Response<Profiles.RS>

    @PATCH("profiles")
    suspend fun requestPatchProfiles(
        @Body model: Profiles.RQ
    ): Response<Profiles.RS>

    @GET("sns")
    suspend fun sns(): Response<Sns.RS>

    @DELETE("sns/{accountId}")
    suspend fun snsDelete(@Path("accountId") accountId: String?): Response<SnsDelete.RS>

    @GET("summary")
    suspend fun summary(): Response<Summary.RS>

    /**
     * No body is declared, so Retrofit sends an empty request body with the PUT.
     */
    @PUT("summary/languages")
    suspend fun updateSummaryLanguage(): Response<BaseModel>
}
