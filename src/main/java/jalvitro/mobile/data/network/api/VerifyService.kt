/*
 * Retrofit endpoints for verification in request-and-check pairs: SMS, email and identity each
 * have a call that starts a check and a /check call that confirms it. The SMS and email calls
 * carry an optional app-check token header, the identity pair sends none, and the identity check
 * answers with a profile response.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.network.verify.Email
import jalvitro.mobile.domain.model.network.verify.EmailCheck
import jalvitro.mobile.domain.model.network.verify.IdentityDanal
import jalvitro.mobile.domain.model.network.verify.Sms
import jalvitro.mobile.domain.model.network.verify.SmsCheck
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface VerifyService {
    /**
     * Retrofit skips a null header value, so a null appCheckToken sends the request without that
     * header.
     */
    @POST("sms")
    suspend fun sms(
        @Header("X-TERRA-FIREBASE-APPCHECK-TOKEN") appCheckToken: String?,
        @Body model: Sms.RQ
    ): Response<Sms.RS>

    @POST("sms/check")
    suspend fun smsCheck(
        @Header("X-TERRA-FIREBASE-APPCHECK-TOKEN") appCheckToken: String?,
        @Body model: SmsCheck.RQ
    ): Response<SmsCheck.RS>

    @POST("email")
    suspend fun email(
        @Header("X-TERRA-FIREBASE-APPCHECK-TOKEN") appCheckToken: String?,
        @Body model: Email.RQ
    ): Response<Email.RS>

    @POST("email/check")
    suspend fun emailCheck(
        @Header("X-TERRA-FIREBASE-APPCHECK-TOKEN") appCheckToken: String?,
        @Body model: EmailCheck.RQ
    ): Response<EmailCheck.RS>

    @POST("identity-danal")
    suspend fun requestIdentityDanal(
        @Body model: IdentityDanal.RQ
    ): Response<IdentityDanal.RS>

    @POST("identity-danal/check")
    suspend fun requestIdentityDanalCheck(
        @Body model: IdentityDanal.RQ
    ): Response<Profiles.RS>
}
