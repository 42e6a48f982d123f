/*
 * Uploads the picked files under a loading indicator. Each file is compressed and uploaded in
 * turn, and every successful upload is appended as an image template with the remaining slot count
 * recomputed. Completion is logged only after every file's job has finished.
 */
package review.write.support

import androidx.lifecycle.viewModelScope
import app.imagepicker.AppUtils
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import jalvitro.mobile.domain.model.template.ImageTemplate
import java.io.File
import java.net.HttpURLConnection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun WriteReviewViewModel.uploadPhotos(
    files: ArrayList<File>,
) {

    showLoading()
    for (file in files) {
        // Each job is joined before the next file starts, so uploads run one at a time in list
        // order.
        viewModelScope.launch(workContext) {
            val compressedFile = AppUtils.compressFile(file, appContext)
            val requestModel = Images.RQ(compressedFile, MediaDomainType.TREATMENT_REVIEW)
            val result = uploadImagesUseCase.getImages(requestModel)

            // Non-200 bodies are parsed as Images.RS so isSuccess can still be checked. Any
            // exception yields null and the file is skipped.
            val rs = try {
                when (result.code()) {
                    HttpURLConnection.HTTP_OK -> result.body()
                    else -> result.errorBody()?.string()?.let { Gson().fromJson(it, Images.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            if (rs?.isSuccess == true) {
                val imageTemplate = ImageTemplate(
                    1L,
                    rs.payload.endpoint.url, false
                )
                val list = attachImagesState.value ?: emptyList()
                attachImagesState.value = list.plus(imageTemplate)
                // at most 5 images can be attached
                imageCountState.value = 5 - (attachImagesState.value?.size ?: 0)
                // This emission is not joined and fires about 100 ms later, possibly after
                // hideLoading.
                viewModelScope.launch { delay(100); typeFlow.emit(Unit) }

            }
        }.join()
    }
    // This runs even when no upload succeeded.
    logAttributionEvent(AttributionKeys.MY_UploadPhotoComplete)
    hideLoading()
}
