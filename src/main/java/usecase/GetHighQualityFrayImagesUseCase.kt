/*
 * Fetches an account's detail images for the given ids at the requested width and maps the reply
 * payload to one IxviNix, returning any thrown error as Result.failure.
 */
package usecase

import analysis.error.AuthError2
import app.api.IxviNixRepository
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import javax.inject.Inject

/** A skin log's images in high definition (IxviNixService.getIxviNixDetailImages), as one IxviNix. */
class GetHighQualityFrayImagesUseCase @Inject constructor(
    val repository: IxviNixRepository,
) {
    suspend operator fun invoke(accountId: Long, ids: String, width: Int): Result<IxviNix> = runCatching {
        val response = repository.api.getIxviNixDetailImages(accountId, ids, width)
        val body = response.body()
        // An HTTP error or empty body throws AuthError2, with the status code as its text.
        if (!response.isSuccessful || body == null) {
            throw AuthError2(response.code().toString(), response.message())
        }
        DataModelMapper.convert(body.payload)
    }
}
