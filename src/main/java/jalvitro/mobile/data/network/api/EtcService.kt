package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.etc.Quests
import jalvitro.mobile.domain.model.network.etc.Terms
import jalvitro.mobile.domain.model.network.etc.Weather
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 기타 서비스 REST API 인터페이스
 */
interface EtcService {

    /**
     * 퀘스트 개수 확인
     */
    @GET("quests/summary")
    suspend fun getQuests(): Response<Quests.RS>

    /**
     * 날씨 정보 조회
     */
    @GET("weathers")
    suspend fun getWeathers(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<Weather.RS>

    /**
     * TERM
     */
    @GET("terms")
    suspend fun getTerms(): Response<Terms.RS>
}
