/*
 * Declares Retrofit suspend calls for treatment reviews: detail and source lookups, category
 * pickers, filtered search with paging, the caller's own and writable reviews, writing, editing
 * and deleting, and receipt uploads. Writing posts to "." which resolves to the base URL itself,
 * while edit and delete put the review id on that same base, so all three differ only by method
 * and id. Each call returns a Response and leaves status checks to the caller.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.review.Category
import jalvitro.mobile.domain.model.review.Receipt
import jalvitro.mobile.domain.model.review.Review
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Null query arguments are dropped from the URL. List arguments repeat the key for each element,
 * so treatmentId listOf(3, 7) gives treatment-id=3&treatment-id=7. Enum arguments become strings
 * through the configured converters, by default toString().
 */
interface ReviewService {

    /**
     * 후기 object
     */
    @GET("{reviewId}")
    suspend fun reviewDetail(
        @Path(value = "reviewId") reviewId: Long,
        @Query(value = "translate") translate: Boolean
    ): Response<Review.RSDetail>

    /**
     * Fetches the sources for the same review id that reviewDetail uses, without the translate
     * flag.
     */
    @GET("{reviewId}/sources")
    suspend fun reviewContentSources(
        @Path(value = "reviewId") reviewId: Long
    ): Response<Review.RSContent>

    /**
     * 후기 picker_item
     */
    @GET("treatment-searchable")
    suspend fun reviewTreatmentCategory(
    ): Response<Category.RS>

    /**
     * Returns the same Category.RS shape as the treatment picker, read from the trouble-searchable
     * path.
     */
    @GET("trouble-searchable")
    suspend fun reviewTroubleCategory(
    ): Response<Category.RS>

    /**
     * 후기 list>content
     */
    @GET("search")
    suspend fun searchReviews(
        @Query(value = "sort") sort: SortType, //정렬기준
        @Query(value = "review") review: SearchReviewType, //후기형태
        @Query(value = "age") age: String?, //나이대
        @Query(value = "skin") skin: String?, //피부타입
        @Query(value = "sex") sex: MemberSexType?, //성별유형
        @Query(value = "trouble-id") troubleId: List<Long>?, //트러블 검색
        @Query(value = "treatment-id") treatmentId: List<Long>?, //시술 검색
        @Query(value = "query") query: String? //문자쿼리
    ): Response<Review.RS>

    /**
     * Sends only the next value and does not repeat the filters given to searchReviews.
     */
    @GET("search/next")
    suspend fun searchReviewsNext(
        @Query(value = "next") next: String, //페이지 정보
    ): Response<Review.RS>

    /**
     * 작성가능한 리스트
     */
    @GET("writeable")
    suspend fun writableReviews(): Response<Review.WritableReviewRS>

    /**
     * 작성가능한 카운트 (총 값)
     */
    @GET("writeable/count")
    suspend fun writableReviewsCount(): Response<Review.WritableReviewCountRS>

    /**
     * 내가 조회하는 후기 리스트
     */
    @GET("me")
    suspend fun myReviews(): Response<Review.MyReviewRS>

    /**
     * 내가 조회하는 후기 리스트 Next
     */
    @GET("me/next")
    suspend fun myReviewsNext(
        @Query(value = "next") next: String?,
    ): Response<Review.MyReviewRS>

    /**
     * 후기 작성 가능한 상태 조회
     */
    @GET("writeable-status")
    suspend fun isWriteableStatus(
        @Query(value = "home-country-code") homeCountryCode: Boolean
    ): Response<ResultRS>

    /**
     * Hits the same writeable-status path as isWriteableStatus but sends no home-country-code
     * parameter.
     */
    @GET("writeable-status")
    suspend fun writeableStatus(): Response<ResultRS>

    /**
     * 후기 작성하기
     */
    @POST(".")
    suspend fun requestWriteReview(
        @Body model: Review.WriteRQ
    ): Response<ResultRS>

    /**
     * 후기 작성하기 수정
     *
     * @param reviewId 후기ID
     */
    @PUT("{reviewId}")
    suspend fun requestModifyReview(
        @Path(value = "reviewId") reviewId: Long,
        @Body model: Review.WriteRQ
    ): Response<ResultRS>

    /**
     * 후기 삭제
     */
    @DELETE("{reviewId}")
    suspend fun deleteReview(
        @Path(value = "reviewId") reviewId: Long,
    ): Response<ResultRS>


    /**
     * 영수증 등록
     */
    @POST("receipts")
    suspend fun requestWriteReceipt(
        @Body model: Receipt.ReceiptRQ
    ): Response<ResultRS>


    /**
     * 이벤트 영수증 등록
     */
    @POST("sales-event-receipts")
    suspend fun requestWriteReceiptEvent(
        @Body model: Receipt.ReceiptRQ
    ): Response<ResultRS>

}
