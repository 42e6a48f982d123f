/*
 * Declares the account-area endpoints: saved places, trouble categories, interests, skin settings,
 * coupons, points, the user's own questions and replies, and order checkout. Paged lists come in
 * pairs, a first call and a /next call that takes the `next` cursor; getQuestions uses one name
 * for both, told apart only by its parameter. Deletions and checkouts identify their target only
 * by path ids.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.CouponStatus
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.my.Coupons
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.network.my.Order
import jalvitro.mobile.domain.model.network.my.PlacesAdd
import jalvitro.mobile.domain.model.network.my.PlacesDelete
import jalvitro.mobile.domain.model.network.my.Point
import jalvitro.mobile.domain.model.network.my.Promotion
import jalvitro.mobile.domain.model.network.my.Question
import jalvitro.mobile.domain.model.network.my.RegisteredCoupon
import jalvitro.mobile.domain.model.network.my.Reply
import jalvitro.mobile.domain.model.network.my.SkinsSetting
import jalvitro.mobile.domain.model.network.my.TroubleCategoriesAdd
import jalvitro.mobile.domain.model.network.my.TroubleCategoriesDelete
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MyService {

    @POST("places")
    suspend fun addPlaces(
        @Body model: PlacesAdd.RQ
    ): Response<PlacesAdd.RS>

    @POST("trouble-categories")
    suspend fun addTrouble(
        @Body model: TroubleCategoriesAdd.RQ
    ): Response<TroubleCategoriesAdd.RS>

    /**
     * The Kotlin name replyId maps to the path placeholder promotionReplyId. The annotation value,
     * not the parameter name, must match the template.
     */
    @DELETE("promotions/{promotionId}/replies/{promotionReplyId}")
    suspend fun deletePromotionReply(
        @Path("promotionId") promotionId: Long,
        @Path("promotionReplyId") replyId: Long,
    ): Response<Promotion.DeleteRs>

    @DELETE("sales-events/{salesEventId}/questions/{questionId}")
    suspend fun deleteQuestion(
        @Path("salesEventId") salesEventId: Long,
        @Path("questionId") questionId: Long,
    ): Response<Question.DeleteRs>

    @DELETE("tvs/{tvId}/replies/{replyId}")
    suspend fun deleteYeoshinTvReply(
        @Path("tvId") tvId: Long,
        @Path("replyId") replyId: Long,
    ): Response<Reply.DeleteRs>

    /**
     * The status enum is written into the query through toString unless a registered converter
     * handles it.
     */
    @GET("coupons")
    suspend fun getCoupons(
        @Query("status") status: CouponStatus,
    ): Response<Coupons.RS>

    /**
     * days is a plain integer query value, so 30 gives days=30.
     */
    @GET("points/extinction-points")
    suspend fun getExtinctionPoint(
        @Query("days") days: Int,
    ): Response<Point.ExtinctionRS>

    @GET("interestings/properties")
    suspend fun getInterestingProperties(): Response<Interesting.RS>

    @GET("interestings")
    suspend fun getMyInteresting(): Response<Interesting.MyRS>

    @GET("points")
    suspend fun getPoints(): Response<Point.RS>

    /**
     * If next is null, Retrofit leaves the parameter out and requests points/next with no cursor.
     * The same holds for every nullable next in this interface.
     */
    @GET("points/next")
    suspend fun getPointsMore(
        @Query("next") next: String?,
    ): Response<Point.RS>

    @GET("promotions/replies-by-me")
    suspend fun getPromotionReplies(): Response<Promotion.RS>

    @GET("promotions/replies-by-me/next")
    suspend fun getPromotionRepliesMore(
        @Query("next") next: String?,
    ): Response<Promotion.RS>

    @GET("sales-events/questions-by-me")
    suspend fun getQuestions(): Response<Question.RS>

    /**
     * Unlike the no-argument overload above, this overload targets the /next path.
     */
    @GET("sales-events/questions-by-me/next")
    suspend fun getQuestions(
        @Query("next") next: String?,
    ): Response<Question.RS>

    @GET("tvs/replies-by-me")
    suspend fun getTvReplies(): Response<Reply.RS>

    @GET("tvs/replies-by-me/next")
    suspend fun getTvRepliesMore(
        @Query("next") next: String?,
    ): Response<Reply.RS>

    /**
     * This is a DELETE on places/{id}. Adding a place goes through addPlaces with a body instead.
     */
    @DELETE("places/{id}")
    suspend fun places(
        @Path("id") id: Long
    ): Response<PlacesDelete.RS>

    @POST("coupons")
    suspend fun registeredCoupon(
        @Body model: RegisteredCoupon.RQ
    ): Response<RegisteredCoupon.RS>

    @PUT("interestings")
    suspend fun requestMyInteresting(
        @Body model: Interesting.RQ
    ): Response<ResultRS>

    /**
     * Both checkout calls post only the order id. With no declared body, Retrofit sends an empty
     * one, and the two calls differ only in the checkout-system path suffix.
     */
    @POST("orders/{orderId}/checkout-system-easy")
    suspend fun requestOrder(
        @Path("orderId") orderId: Long,
    ): Response<Order.RS>

    @POST("orders/{orderId}/checkout-system-cash")
    suspend fun requestSelsaDexOrder(
        @Path("orderId") orderId: Long,
    ): Response<Order.RS>

    @PUT("skins")
    suspend fun skins(
        @Body model: SkinsSetting.RQ
    ): Response<SkinsSetting.RS>

    /**
     * A DELETE keyed by trouble category id, the counterpart of addTrouble.
     */
    @DELETE("trouble-categories/{troubleId}")
    suspend fun trouble(
        @Path("troubleId") troubleId: Long
    ): Response<TroubleCategoriesDelete.RS>
}
