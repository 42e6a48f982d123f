/*
 * Retrofit endpoints for TV content: a sorted list by category, a sorted text search, each with a
 * next page that takes only a cursor, and the category list.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.domain.model.network.tv.TvCategory
import jalvitro.mobile.domain.model.network.tv.TvList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TvService {
    /**
     * categoryIds goes out as a single string parameter, so joining several ids is up to the
     * caller; SortType is converted to text by Retrofit.
     */
    @GET("tvs/")
    suspend fun tvsList(
        @Query("sort") sort: SortType,
        @Query("category-id") categoryIds: String,
    ): Response<TvList.RS>

    @GET("tvs/next")
    suspend fun tvsListNext(
        @Query("next") next: String,
    ): Response<TvList.RS>

    @GET("tvs/search")
    suspend fun searchTvs(
        @Query("sort") sort: SortType,
        @Query("query") query: String,
    ): Response<Tv.RS>

    @GET("tvs/search/next")
    suspend fun searchTvsNext(
        @Query("next") next: String,
    ): Response<Tv.RS>

    @GET("tvs/categories")
    suspend fun tvsCategories(): Response<TvCategory.RS>
}
