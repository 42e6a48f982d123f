package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.BannerCodeType
import jalvitro.mobile.domain.model.enums.BannerLocationType
import jalvitro.mobile.domain.model.network.banner.Banners
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Path values are turned into strings and encoded into a single segment, so the whole codes list
 * occupies one segment.
 */
interface BannerService {

    /**
     * 배너 정보 조회
     * @param bannerLocationType 배너 위치 유형
     * @return BannerRS
     */
    @GET("locations/{location}")
    suspend fun banners(@Path("location") bannerLocationType: BannerLocationType): Response<Banners.BannerRS>

    /**
     * 배너 정보 조회
     * @return BannerRS
     */
    @GET("codes/{codes}")
    suspend fun banner(@Path("codes") codes: List<BannerCodeType>): Response<Banners.BannerRS>
}
