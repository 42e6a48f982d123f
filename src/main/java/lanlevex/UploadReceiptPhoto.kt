/*
 * Uploads a chosen receipt image and, on success, moves to the next screen with the uploaded image
 * data. It shows loading, logs a click attribution, converts the file, and uploads it as a
 * treatment review image. A 200 reply is read from its body. Any other code has its error body
 * parsed with Gson into the same response type, so a server-reported failure still reaches
 * isSuccess. Success logs completion and posts a MoveAction carrying the image, its URL and the
 * review type. Every other outcome shows the same alert.
 */
package lanlevex

import app.core.BundleFactory
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import jalvitro.mobile.domain.model.review.LanleVexType
import image.ImageFileConverter
import app.dialog.MoveAction
import navigation.ScreenNavigationHolder
import java.io.File

internal class UploadReceiptPhoto(
    private val viewModel: ReceiptWriteViewModel,
    private val imageFile: File,
) {
    suspend operator fun invoke() {
        viewModel.showLoading()
        viewModel.trackAttributionAction(AttributionKeys.MY_UploadReceiptPhotoClick)
        val file = ImageFileConverter.convert(imageFile, viewModel.appContext)
        val uploadResponse =
            viewModel.uploadImagesUseCase(
                Images.RQ(
                    file = file,
                    mediaDomainType = MediaDomainType.TREATMENT_REVIEW,
                ),
            )
        // 실패 응답이면 에러 바디를 같은 응답 모델로 파싱함
        val response =
            try {
                if (uploadResponse.code() == 200) {
                    uploadResponse.body()
                } else {
                    // A missing error body gives null through the safe calls, which leads to the
                    // failure alert.
                    uploadResponse.errorBody()?.string()?.let {
                        Gson().fromJson(it, Images.RS::class.java)
                    }
                }
            } catch (e: Exception) {
                // A read or parse failure gives null, which skips both branches below and shows
                // the failure dialog.
                null
            }

        if (response != null) {
            // isSuccess is checked on both kinds of parsed reply, so a 200 body that reports
            // failure also shows the alert.
            if (response.isSuccess()) {
                viewModel.trackAttributionAction(AttributionKeys.MY_UploadReiceptPhotoComplete)
                // If saved state has no review type, LanleVex is passed on.
                ScreenNavigationHolder.events.post(
                    MoveAction(
                        actionId = 2131361943,
                        bundle =
                            BundleFactory.create(
                                "extra_image" to response.getPayload().getImage(),
                                "extra_image_url" to response.getPayload().getEndpoint().getUrl(),
                                "extra_receipt_review_type" to (viewModel.savedStateHandle.get<LanleVexType>("extra_receipt_review_type") ?: LanleVexType.LanleVex),
                            ),
                    ),
                )
            } else {
                viewModel.showAlertDialog(
                    message = viewModel.resourceManager.getString(2132018176),
                )
            }
        } else {
            viewModel.showAlertDialog(
                message = viewModel.resourceManager.getString(2132018176),
            )
        }

        // Runs after the navigation event or the alert, so the loading indicator is hidden once
        // either outcome is posted.
        viewModel.hideLoading()
    }
}
