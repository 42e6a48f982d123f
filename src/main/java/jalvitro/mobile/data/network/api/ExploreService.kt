package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.explore.Radius
import jalvitro.mobile.domain.model.network.explore.RadiusHospital
import jalvitro.mobile.domain.model.network.explore.Ranking
import jalvitro.mobile.domain.model.network.explore.RankingCategory
import jalvitro.mobile.domain.model.network.explore.RankingEvent
import jalvitro.mobile.domain.model.network.home.Home
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 둘러보기 서비스 REST API 인터페이스
 */
interface ExploreService {

    /**
     * 둘러보기 랭킹 카테고리 조회 API
     */
    @GET("explorers/rankings/searchable")
    suspend fun rankingCategory(): Response<RankingCategory.RS>

    /**
     * 둘러보기 랭킹 추천 이벤트 조회 API
     */
    @GET("recommends/explorer/rankings/sales-events-by-treatments")
    suspend fun rankingEvent(@Query("id") id: Long): Response<RankingEvent.RS>

    /**
     * 둘러보기 랭킹 조회 API
     */
    @GET("explorers/rankings/treatments/search")
    suspend fun ranking(
        @Query("solution-tag") solutionTag: List<Long>,
        @Query("sort") sort: SortType
    ): Response<Ranking.RS>

    /**
     * 둘러보기 랭킹 무한 스크롤 조회 API
     */
    @GET("explorers/rankings/treatments/search/next")
    suspend fun rankingMore(
        @Query("solution-tag") solutionTag: List<Long>,
        @Query("sort") sort: SortType,
        @Query("next") next: String?
    ): Response<Ranking.RS>

    /**
     * 둘러보기 테마 이벤트 목록 조회 API
     */
    @GET("recommends/explorer/sales-events-by-themes")
    suspend fun recommendsThemeEvents(@Query("id") id: Long): Response<Home.RecommendsEvent>

    /**
     * 둘러보기 테마 상세 이벤트 목록 조회 API
     */
    @GET("recommends/explorer/themes/sales-events-by-treatments")
    suspend fun recommendsThemeDetailEvents(@Query("id") id: Long): Response<Home.RecommendsEvent>

    /**
     * 둘러보기 이벤트 추천 병원 목록 조회 API
     */
    @GET("recommends/explorer/sales-events-by-hospitals")
    suspend fun recommendEventByHospital(@Query("id") id: Long): Response<Home.RecommendsEvent>

    // Begin - 둘러보기 기둥 리스트 조회 API

    /**
     * 둘러보기 기둥 가능한 카테고리 목록 조회 API
     */

    @GET("explorers/radius/searchable")
    suspend fun getRadiusSearchable(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Response<Radius.RS>


    /**
     * 둘러보기 기둥 병원 목록 조회 API
     */
    @GET("explorers/radius/hospitals/search")
    suspend fun getRadiusHospitalList(
        @Query("sort") sort: SortType?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("distance") distance: Int?,
        @Query("distance-unit") distanceUnit: String?
    ): Response<RadiusHospital.RS>


    /**
     * 둘러보기 기둥 병원 무한 스크롤 조회 API
     */
    @GET("explorers/radius/hospitals/search/next")
    suspend fun getRadiusHospitalListMore(
        @Query("sort") sort: SortType?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?,
        @Query("distance") distance: Int?,
        @Query("distance-unit") distanceUnit: String?,
        @Query("next") next: String?
    ): Response<RadiusHospital.RS>

    // End - 둘러보기 기둥 리스트 조회 API

}
