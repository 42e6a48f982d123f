/*
 * Forwards an image request to the repository's upload call and returns its result unchanged.
 */
package app.usecase

import app.api.MediaRepository as ImageRepository
import jalvitro.mobile.domain.model.network.media.Images

/**
 * 이미지
 */
class ImagesUseCase(private val repository: ImageRepository) {
    suspend fun getImages(rq: Images.RQ) = repository.uploadImage(rq)
}
