package app.receipt.upload

import androidx.lifecycle.viewModelScope
import app.imagepicker.AppUtils
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import java.io.File
import kotlinx.coroutines.launch
import reservation.UiEventHandler

class UploadAllPhotos(private val model: WebViewModel, private val files:List<File>, private val options: UiEventHandler) {
    suspend fun upload() {
        val uris = model.pendingUris
        model.showLoading();
        // uris is the same list as pendingUris, so clearing it drops URLs from any earlier batch.
        uris.clear();
        // Every file is compressed before the first upload starts.
        files
            .map { AppUtils.compressFile(it, model.appContext) }
            .forEach { file->
                // each upload runs in the view model scope and is awaited before the next one starts
                model.viewModelScope.launch {
                    val rq = Images.RQ(file, MediaDomainType.TREATMENT_REVIEW)
                    val response = model.uploadImagesUseCase.getImages(rq)
                    val rs = try {
                        if (response.code() == 200) response.body() else response.errorBody()?.string()?.let { Gson().fromJson(it, Images.RS::class.java) }
                    } catch (e: Exception) {
                        null
                    }
                    rs?.let {
                        // Failed or unreadable replies add nothing, so the list can be shorter
                        // than files; its order follows files.
                        if(rs.isSuccess) {
                            model.pendingUris.add(android.net.Uri.parse(rs.payload.endpoint.url))
                        }
                    }
                }.join()
            }
        val images = uris.joinToString(",")
        // The callback and the page get the uploaded images' addresses, joined, as a single photo's
        // upload hands the page its image (UploadReceiptPhoto).
        options(images)
        model.actionEvent.value = WebViewSingleEvent(type = CollectionSizes.IMAGE_UPLOAD_SUCCESS, value = images)
        model.actionEvent.value = null
        model.hideLoading()
    }
}
