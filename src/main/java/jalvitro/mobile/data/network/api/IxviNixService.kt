package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.fray.FrayAuth
import jalvitro.mobile.domain.model.network.fray.FrayHighQualityImage
import jalvitro.mobile.domain.model.network.fray.FrayHospital
import jalvitro.mobile.domain.model.network.fray.FrayImage
import jalvitro.mobile.domain.model.network.fray.FrayMember
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * ixviNix  request
 */
interface IxviNixService {

    /**
     * ixviNix 지원여부
     */
    @GET("accounts")
    suspend fun isFrayAuthorized(): Response<FrayAuth.RS>

    /**
     * ixviNix 인증
     */
    @POST("accounts")
    suspend fun registerAuthCode(
        @Body body: FrayMember.RQ
    ): Response<FrayMember.RS>

    /**
     * ixviNix 리스트업
     */
    @GET("hospitals")
    suspend fun getFrayHospitals(): Response<FrayHospital.RS>

    /**
     * ixviNix 이미지 조회
     */
    @GET("images")
    suspend fun getIxviNixImages(
        @Query(value = "types") type: String?,
        @Query(value = "sort") sort: String,
    ): Response<FrayImage.RS>

    /**
     * ixviNix 이미지 조회 페이징
     */
    @GET("images/next")
    suspend fun getIxviNixImagesNext(
        @Query(value = "next") next: String?,
    ): Response<FrayImage.RS>


    /**
     * ixviNix 이미지 상세
     */
    @GET("accounts/{accountId}/high-definition-images")
    suspend fun getIxviNixDetailImages(
        @Path(value = "accountId") accountId: Long,
        @Query(value = "ids") ids: String,
        @Query(value = "width") width: Int
    ): Response<FrayHighQualityImage.RS>

    /**
     * ixviNix 리스트업 페이징
     */
    @GET("hospitals/next")
    suspend fun getFrayHospitalsNext(
        @Query(value = "next") next: String,
    ): Response<FrayHospital.RS>
}
