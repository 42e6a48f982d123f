/*
 * Declares Retrofit suspend calls for reporting members and content, and for managing the list of
 * reported members. A member report carries only the id in the path. A content report sends a
 * ContentReport.RQ body plus the target id and, for replies and questions, the id of its parent.
 * The reported-member list has a first-page call and a paging call that sends only the next value.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.my.ContentReport
import jalvitro.mobile.domain.model.network.my.MemberReport
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The same members/{id} path serves both reporting (POST) and removing a report (DELETE), and only
 * the HTTP method tells them apart. A null next is left out of the query.
 */
interface ReportService {

    /**
     * 회원 신고하기
     *
     * @param reportedMemberId 신고한 회원 ID
     */
    @POST("members/{reportedMemberId}")
    suspend fun postReportMembers(
        @Path(value = "reportedMemberId") reportedMemberId: Long
    ): Response<BaseModel>

    /**
     * 신고한 회원 목록 조회
     */
    @GET("members")
    suspend fun reportMembers(): Response<MemberReport.RS>

    /**
     * 신고한 회원 목록 조회 페이징
     */
    @GET("members/next")
    suspend fun reportMembersNext(
        @Query(value = "next") next: String?,
    ): Response<MemberReport.RS>

    /**
     * 신고한 회원 삭제
     */
    @DELETE("members/{reportedMemberId}")
    suspend fun deleteReportMembers(
        @Path(value = "reportedMemberId") reportedMemberId: Long
    ): Response<ResultRS>

    /**
     * 리뷰 신고하기
     */
    @POST("treatment-reviews/{treatmentReviewId}")
    suspend fun reportTreatmentReview(
        @Body body: ContentReport.RQ,
        @Path(value = "treatmentReviewId") treatmentReviewId: Long
    ): Response<ContentReport.RS>

    /**
     * 동영상 답글 신고하기
     */
    @POST("tvs/{tvId}/replies/{replyId}")
    suspend fun reportTvsReplies(
        @Body body: ContentReport.RQ,
        @Path(value = "tvId") tvId: Long,
        @Path(value = "replyId") replyId: Long,
    ): Response<ContentReport.RS>

    /**
     * 이벤트 질문하기>상담 신고하기
     */
    @POST("sales-events/{salesEventId}/questions/{questionId}")
    suspend fun reportEventQuestions(
        @Body body: ContentReport.RQ,
        @Path(value = "salesEventId") salesEventId: Long,
        @Path(value = "questionId") questionId: Long,
    ): Response<ContentReport.RS>

}
