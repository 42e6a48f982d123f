package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.brisavel.FaceAnalysesRecommend
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The ids list is sent as a repeated id query parameter. For example, [3, 7] gives id=3&id=7, and
 * an empty list adds none.
 */
interface RecommendsService {

    /**
     * 시술 라이브러리 > 추천 라이브러리 > 추천 이벤트
     */
    @GET("face-analyses/sales-events-by-treatments")
    suspend fun getFaceAnalysesSalesEventsByTreatments(
        @Query(value = "id") id: Long
    ): Response<FaceAnalysesRecommend.RecommendRS>


   /**
     * 분석 리포트 / 관리 솔루션, 사용 성분 등에 포함된 라이브러리
     */
    @GET("face-analyses/treatment-libraries-by-solution-tags")
    suspend fun getTreatmentLibrariesBySolutionTags(
        @Query(value = "id") ids: List<Long>
    ): Response<FaceAnalysesRecommend.LibrariesRs>


}
