/*
 * Declares Retrofit suspend calls for one registered card under easy-checkout/cards, plus setting
 * and verifying a secret. Each call returns a Response, so HTTP error codes arrive as data while
 * connection failures still throw.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.payments.Card
import jalvitro.mobile.domain.model.network.payments.CardDelete
import jalvitro.mobile.domain.model.network.payments.CardSecret
import jalvitro.mobile.domain.model.network.payments.VerifySecret
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * 카드등록
 */
interface PaymentService {

    @GET("easy-checkout/cards")
    suspend fun getMyCard(): Response<Card.RS>

    /**
     * Create and update send the same Card.RQ body to the same path, and only POST versus PUT
     * tells them apart.
     */
    @POST("easy-checkout/cards")
    suspend fun createCard(@Body model: Card.RQ): Response<Card.RS>

    @PUT("easy-checkout/cards")
    suspend fun updateCard(@Body model: Card.RQ): Response<Card.RS>

    @DELETE("easy-checkout/cards")
    suspend fun deleteCard(): Response<CardDelete.RS>

    @PUT("easy-checkout/secret")
    suspend fun requestCardSecret(@Body model: CardSecret.RQ): Response<CardSecret.RS>

    /**
     * The body type is declared nullable, so callers must cope with an empty reply.
     */
    @DELETE("easy-checkout/skip-secret")
    suspend fun deleteSkipSecret(): Response<CardSecret.RS?>

    @POST("easy-checkout/verify-secret")
    suspend fun requestVerifySecret(@Body model: VerifySecret.RQ): Response<ResultRS>

}
