package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.search.DeleteRecentKeywords
import jalvitro.mobile.domain.model.network.search.Hospital
import jalvitro.mobile.domain.model.network.search.KeywordRankings
import jalvitro.mobile.domain.model.network.search.RecentKeywords
import jalvitro.mobile.domain.model.network.search.RecommendKeywords
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 검색관련
 */
interface SearchService {

    /**
     * 검색 추천검색어 목록
     */
    @GET("recommends/keywords")
    suspend fun recommendKeywords(
        @Query(value = "query") keywords: String
    ): Response<RecommendKeywords.RS>

    /**
     * 병원 이름 검색
     */
    @GET("hospitals/search-by-name")
    suspend fun searchHospital(
        @Query(value = "query") keywords: String
    ): Response<Hospital.RS>

    /**
     * 최근 검색어 목록
     */
    @GET("searches/recent-keywords")
    suspend fun recentKeywords(): Response<RecentKeywords.RS>

    /**
     * 최근 검색어 삭제
     */
    @DELETE("searches/recent-keywords/{ids}")
    suspend fun deleteRecentRewords(
        @Path(value = "ids") ids: String
    ): Response<DeleteRecentKeywords.RS>

    /**
     * 검색어 순위 목록
     */
    @GET("searches/keyword-rankings")
    suspend fun keywordRankings(): Response<KeywordRankings.RS>
}
