/*
 * Declares Retrofit suspend calls that each POST a request for a share URL and return Share.RS.
 * Most take only an id in the path, one call per kind of shared content. contexts sends a
 * Share.ShareContextsBody instead, and externals passes its input as a referer header.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.share.Share
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 공유 URL 요청
 */
interface ShareService {

    /**
     * The referer value goes in a request header rather than the body or path, so this call takes
     * no content id. The parameter is non-null, so a value must be given on every call.
     */
    @POST("externals")
    suspend fun requestExternalShareUrl(
        @Header(value = "referer") referer: String
    ): Response<Share.RS>

    /**
     * 나의 피부분석 공유하기
     */
    @POST("face-analyses/{faceAnalyseId}")
    suspend fun requestFaceAnalyseIdShareUrl(
        @Path(value = "faceAnalyseId") id: Long
    ): Response<Share.RS>

    // 공유 URL (Contexts)
    @POST("contexts")
    suspend fun requestContextShareUrl(
        @Body model: Share.ShareContextsBody
    ): Response<Share.RS>

    // 이벤트 공유
    @POST("sales-events/{salesEventId}")
    suspend fun requestEventShareUrl(
        @Path(value = "salesEventId") id: Long
    ): Response<Share.RS>

    // 병원 공유
    @POST("hospitals/{hospitalId}")
    suspend fun requestHospitalShareUrl(
        @Path(value = "hospitalId") id: Long
    ): Response<Share.RS>

    // 의료관광 안전 ( Promotions ) 정보
    @POST("promotions/{promotionId}")
    suspend fun requestPromotionShareUrl(
        @Path(value = "promotionId") id: Long
    ): Response<Share.RS>

    // 관련 상담 정보 ( Notify/관련상담 정보 )
    @POST("hospital-doctors/{hospitalDoctorId}")
    suspend fun requestHospitalDoctorShareUrl(
        @Path(value = "hospitalDoctorId") id: Long
    ): Response<Share.RS>

    // 시술 후기
    @POST("treatment-reviews/{treatmentReviewId}")
    suspend fun requestReviewShareUrl(
        @Path(value = "treatmentReviewId") id: Long
    ): Response<Share.RS>

    // 상담 영상 ( TV )
    @POST("tvs/{tvId}")
    suspend fun requestTvShareUrl(
        @Path(value = "tvId") id: Long
    ): Response<Share.RS>
}
