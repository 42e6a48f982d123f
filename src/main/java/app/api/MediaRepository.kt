/*
 * Wraps MediaService for Hilt injection and exposes it as both api and mediaService. It turns an
 * image upload request into a multipart call, and the UserSession goes to BaseRepository.
 */
package app.api

import android.content.Context
import app.remoteconfig.UserSession
import base.BaseRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.data.network.api.MediaService
import jalvitro.mobile.domain.model.network.media.Images
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MediaRepository @Inject constructor(
    @ApplicationContext applicationContext: Context,
    val api: MediaService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val mediaService get() = api
    suspend fun uploadImage(rq: Images.RQ) = api.uploadImage(
        file = MultipartBody.Part.createFormData(
            "file",
            rq.files.name,
            rq.files.asRequestBody("image/*".toMediaType())
        ),
        domainType = rq.domainType
    )
}
