/*
 * Retrofit endpoints for listing themes by type, paging onward with a cursor, and fetching one
 * theme by id.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.theme.Theme
import jalvitro.mobile.domain.model.network.theme.ThemeDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ThemeService {
    @GET("themes")
    suspend fun themes(
        @Query("type") type: String,
    ): Response<Theme.RS>

    /**
     * Retrofit leaves out a null query value, so a null next sends only type.
     */
    @GET("themes/next")
    suspend fun themesMore(
        @Query("type") type: String,
        @Query("next") next: String?,
    ): Response<Theme.RS>

    @GET("themes/{themeId}")
    suspend fun themeDetail(
        @Path("themeId") themeId: Long,
    ): Response<ThemeDetail.RS>
}
