/*
 * Toggles a like on treatment reviews and TV items: a POST to the item path adds the like, and a
 * DELETE on the same path removes it. Each call answers with a bare BaseModel.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.common.BaseModel
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface LikeService {

    @DELETE("treatment-reviews/{reviewId}")
    suspend fun reviewDeleteLike(
        @Path("reviewId") reviewId: Long
    ): Response<BaseModel>

    @POST("treatment-reviews/{reviewId}")
    suspend fun reviewPostLike(
        @Path("reviewId") reviewId: Long
    ): Response<BaseModel>

    @DELETE("tvs/{tvsId}")
    suspend fun tvsDeleteLike(
        @Path("tvsId") tvsId: Long
    ): Response<BaseModel>

    @POST("tvs/{tvsId}")
    suspend fun tvsPostLike(
        @Path("tvsId") tvsId: Long
    ): Response<BaseModel>
}
