/*
 * Compresses one image, uploads it as a treatment-review media request and posts the result to the
 * web page through the model's action event. A parsed failure response still produces an event,
 * carrying its message. An unreadable response produces none.
 */
package app.receipt.upload
import app.ui.logAttributionEvent

import app.ui.logAttributionEvent
import app.imagepicker.AppUtils
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import java.io.File

class UploadReceiptPhoto(private val model: WebViewModel, private val imageFile:File) {
    suspend fun upload() {
        model.showLoading()
        try {
        val file = AppUtils.compressFile(imageFile, model.appContext)
        val rq = Images.RQ(file, MediaDomainType.TREATMENT_REVIEW)
        val response = model.uploadImagesUseCase.getImages(rq)
        // A non-200 reply's error body is parsed with Gson into the same response type, so server
        // failures still carry a message; any exception leaves null.
        val rs = try {
            if (response.code() == 200) response.body() else response.errorBody()?.string()?.let { Gson().fromJson(it, Images.RS::class.java) }
        } catch (e: Exception) {
            null
        }

        rs?.let {
            // Logged for every parsed response, failed or not.
            model.logAttributionEvent(AttributionKeys.MY_UploadReiceptPhotoComplete)
            model.actionEvent.value =
                WebViewSingleEvent(
                    type=if(it.isSuccess) CollectionSizes.IMAGE_UPLOAD_SUCCESS else CollectionSizes.IMAGE_UPLOAD_FAIL,
                    value=if(it.isSuccess) it.payload.image else it.message)
            // Reset to null right after posting.
            model.actionEvent.value = null
        }
        } finally {
            // Runs even when compression or the upload call throws.
            model.hideLoading()
        }
    }
}
