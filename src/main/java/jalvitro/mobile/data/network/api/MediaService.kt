/*
 * Declares the media calls: a multipart image upload per domain type, a JSON video request, a
 * signatures request, a job status lookup by media id and job id, and endpoint lookups for images
 * and videos by media id. Only uploadImage is multipart; the others send a body model or nothing.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.ImagesEndpoints
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import jalvitro.mobile.domain.model.network.media.Signatures
import jalvitro.mobile.domain.model.network.media.Status
import jalvitro.mobile.domain.model.network.media.Videos
import jalvitro.mobile.domain.model.network.media.VideosEndpoints
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface MediaService {

    @GET("images/{mediaId}/endpoints")
    suspend fun imagesEndpoints(
        @Path("mediaId") mediaId: String
    ): Response<ImagesEndpoints.RS>

    @POST("signatures")
    suspend fun signatures(
        @Body model: Signatures.RQ
    ): Response<Signatures.RS>

    @GET("status/{mediaId}/{jobId}")
    suspend fun status(
        @Path("mediaId") mediaId: String,
        @Path("jobId") jobId: String
    ): Response<Status.RS>

    /**
     * The caller builds the file part, which carries its own content-disposition and type.
     * domainType fills the path through its toString unless a registered converter handles the
     * enum.
     */
    @Multipart
    @POST("images/{domainType}")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Path("domainType") domainType: MediaDomainType,
    ): Response<Images.RS>

    @POST("videos")
    suspend fun videos(
        @Body model: Videos.RQ
    ): Response<Videos.RS>

    @GET("videos/{mediaId}/endpoints")
    suspend fun videosEndpoints(
        @Path("mediaId") mediaId: String
    ): Response<VideosEndpoints.RS>
}
