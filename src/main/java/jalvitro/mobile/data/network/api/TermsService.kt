/*
 * Declares Retrofit suspend endpoints for terms: one reads terms info for a type, and three share
 * the path {termsType}/agreements and differ only by HTTP method (read, record, remove). Each
 * returns a Response, so callers check status and body themselves.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.terms.AgreementTermsType
import jalvitro.mobile.domain.model.network.terms.Term
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TermsService {
    /**
     * A relative URL of "." resolves to the base URL itself, with termsType sent as a query
     * parameter.
     */
    @GET(".")
    suspend fun getTermsInfo(
        @Query("termsType") agreementTermsType: AgreementTermsType,
    ): Response<Term.InfoRS>

    @GET("{termsType}/agreements")
    suspend fun getAgreementsTerms(
        @Path("termsType") agreementTermsType: AgreementTermsType,
    ): Response<Term.RS>

    @POST("{termsType}/agreements")
    suspend fun requestAgreementTerms(
        @Path("termsType") agreementTermsType: AgreementTermsType,
    ): Response<ResultRS>

    @DELETE("{termsType}/agreements")
    suspend fun deleteAgreementTerms(
        @Path("termsType") agreementTermsType: AgreementTermsType,
    ): Response<ResultRS>
}
