/*
 * Declares Retrofit suspend calls for scraps of reviews, sales events, videos and hospitals, plus
 * a count per domain. Each kind follows one pattern: POST on kind/{id} adds a scrap, and DELETE on
 * the same path removes it. GET on the kind lists the scraps, and GET on kind/next pages with a
 * next value. Adding and removing return only BaseModel.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.domain.model.network.scrap.ScrapCount
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.review.Review
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * scrapSalesEvents/scrapSalesEventsNext and scrapEvents/scrapEventsNext map the same sales-events
 * paths. The reply is parsed as BaseModel or EventSearch.RS, depending on which pair the caller
 * uses.
 */
interface ScrapService {

    /**
     * The domain string is sent as is in the query, and this declaration does not limit which
     * values may be passed.
     */
    @GET("count")
    suspend fun count(
        @Query(value = "domain") domain: String
    ): Response<ScrapCount.RS>

    //******* 후기 관련
    @POST("treatment-reviews/{reviewId}")
    suspend fun reviewPostScrap(
        @Path(value = "reviewId") reviewId: Long
    ): Response<BaseModel>

    /**
     * Mirrors reviewPostScrap: the same path and id, but DELETE removes the scrap.
     */
    @DELETE("treatment-reviews/{reviewId}")
    suspend fun reviewDeleteScrap(
        @Path(value = "reviewId") reviewId: Long
    ): Response<BaseModel>

    /**
     * 스크랩한 안전한정보 ( 이벤트 )
     */
    @GET("sales-events")
    suspend fun scrapSalesEvents(): Response<BaseModel>

    /**
     * 스크랩한 안전한정보 ( 이벤트 ) 페이징
     */
    @GET("sales-events/next")
    suspend fun scrapSalesEventsNext(
        @Query(value = "next") next: String,
    ): Response<BaseModel>

    /**
     * 스크랩한 후기 목록 조회
     */
    @GET("treatment-reviews")
    suspend fun scrapReviews(): Response<Review.RS>

    /**
     * 스크랩한 후기 목록 페이징
     */
    @GET("treatment-reviews/next")
    suspend fun scrapReviewsNext(
        @Query(value = "next") next: String,
    ): Response<Review.RS>


    //******* 이벤트 ( 안전한 정보 ) 관련
    @POST("sales-events/{eventId}")
    suspend fun eventItemPostScrap(
        @Path(value = "eventId") eventId: Long
    ): Response<BaseModel>

    /**
     * Removes an event scrap and pairs with eventItemPostScrap on the same sales-events/{eventId}
     * path.
     */
    @DELETE("sales-events/{eventId}")
    suspend fun eventItemDeleteScrap(
        @Path(value = "eventId") eventId: Long
    ): Response<BaseModel>

    /**
     * 스크랩한 이벤트 목록 조회
     */
    @GET("sales-events")
    suspend fun scrapEvents(): Response<EventSearch.RS>

    /**
     * 스크랩한 이벤트 목록 페이징
     */
    @GET("sales-events/next")
    suspend fun scrapEventsNext(
        @Query(value = "next") next: String,
    ): Response<EventSearch.RS>


    //******* 동영상 관련
    @POST("tvs/{tvsId}")
    suspend fun tvPostScrap(
        @Path(value = "tvsId") tvsId: Long
    ): Response<BaseModel>

    @DELETE("tvs/{tvsId}")
    suspend fun tvDeleteScrap(
        @Path(value = "tvsId") tvsId: Long
    ): Response<BaseModel>

    /**
     * 스크랩한 동영상 목록 조회
     */
    @GET("tvs")
    suspend fun scrapTvs(): Response<Tv.RS>

    /**
     * 스크랩한 동영상 목록 페이징
     */
    @GET("tvs/next")
    suspend fun scrapTvsNext(
        @Query(value = "next") next: String,
    ): Response<Tv.RS>


    //******* 병원 관련
    @POST("hospitals/{hospitalId}")
    suspend fun hospitalPostScrap(
        @Path(value = "hospitalId") hospitalId: Long
    ): Response<BaseModel>

    /**
     * Removes a hospital scrap. The paged list below requires a non-null next, so the first page
     * must come from scrapHospitals.
     */
    @DELETE("hospitals/{hospitalId}")
    suspend fun hospitalDeleteScrap(
        @Path(value = "hospitalId") hospitalId: Long
    ): Response<BaseModel>

    /**
     * 스크랩한 병원 목록 조회
     */
    @GET("hospitals")
    suspend fun scrapHospitals(): Response<HospitalSearch.RS>

    /**
     * 스크랩한 병원 목록 페이징
     */
    @GET("hospitals/next")
    suspend fun scrapHospitalsNext(
        @Query(value = "next") next: String,
    ): Response<HospitalSearch.RS>
}
