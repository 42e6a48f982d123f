package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Status and report calls put token in the query string, so it is part of the request URL. Reading
 * and saving a report share analyze/{analyzeId}/reports and differ only by GET and POST.
 */
interface FaceAnalysesService {

    /**
     * 요청 피부 분석 결과 조회 call
     */
    @GET("analyze/{analyzeId}/status")
    suspend fun getAnalyzedStatus(
        @Path("analyzeId") analyzeId: Long,
        @Query("token") token: String
    ): Response<FaceAnalyses.RS>

    /**
     * 요청 피부 분석 결과 리포트 조회 call
     */
    @GET("analyze/{analyzeId}/reports")
    suspend fun getAnalyzedReport(
        @Path("analyzeId") analyzeId: Long,
        @Query("token") token: String
    ): Response<FaceAnalyses.AnalysesReportRS>

    /**
     * Fetches a report by id alone, with no token, unlike getAnalyzedReport. In getReports, size
     * goes only on the first request; getReportsNext sends just the cursor.
     */
    @GET("reports/{analysisId}")
    suspend fun getReport(
        @Path("analysisId") analysisId: Long
    ): Response<FaceAnalyses.AnalysesReportRS>

    /**
     * 피부 분석 목록 조회 API
     */
    @GET("reports")
    suspend fun getReports(
        @Query("sort") sort: SortType,
        @Query("size") size: Int
    ): Response<FaceAnalyses.AnalysesReportsRS>

    /**
     * 피부 분석 목록 무한 스크롤 조회 API
     */
    @GET("reports/next")
    suspend fun getReportsNext(
        @Query("next") next: String?
    ): Response<FaceAnalyses.AnalysesReportsRS>

    /**
     * 피부 분석 요청 API
     */
    @POST("analyze")
    suspend fun requestAnalyze(@Body model: FaceAnalyses.RQ): Response<FaceAnalyses.RS>

    /**
     * 피부 분석 서버 예열 현재 상태 api
     * @return ResultRS
     */
    @POST("analyze/dry-run")
    suspend fun getAnalyzeDryRun(): Response<ResultRS>

    /**
     * 요청 피부 분석 결과 리포트 저장 call
     */
    @POST("analyze/{analyzeId}/reports")
    suspend fun requestSaveReports(
        @Path("analyzeId") analyzeId: Long,
        @Query("token") token: String,
        @Body model: FaceAnalyses.SaveRQ
    ): Response<ResultRS>
}
