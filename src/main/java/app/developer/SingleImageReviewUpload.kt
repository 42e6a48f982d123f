/*
 * Uploads one image, uncompressed, as a treatment-review image behind the loading indicator. It
 * then asks whether to check the upload in the photo viewer.
 */
package app.developer

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.media.Images
import jalvitro.mobile.domain.model.network.media.MediaDomainType
import java.io.File
import retrofit2.Response

/** 이미지 한 장을 업로드하고, 응답이 있으면 확인 다이얼로그를 띄운다. */
internal suspend fun DeveloperMenuViewModel.singleImageReviewUpload(file: File) {
    showLoading()

    val rawResponse =
        uploadImagesUseCase(
            Images.RQ(
                files = file,
                domainType = MediaDomainType.TREATMENT_REVIEW
            )
        )
    val response: Response<*> = rawResponse as Response<*>

    // 실패 응답은 에러 본문을 같은 응답 형식으로 파싱한다.
    val rawBody: Any? = try {
        when (response.code()) {
            200 -> {
                response.body()
            }
            else -> {
                response.errorBody()
                    ?.string()
                    ?.let { Gson().fromJson(it, Images.RS::class.java) }
            }
        }
    } catch (e: Exception) {
        // A read or parse failure gives null, so no dialog is shown.
        null
    }
    val body = rawBody as Images.RS?

    if (body != null) {
        showTwoButtonDialog(
            content = "포토뷰어로 업로드를 확인하시겠습니까?",
            noText = "아니오",
            yesText = "네",
            yesAction = {
                registerReview(body = body)
            }
        )
    }

    // This runs whether or not a dialog was shown.
    hideLoading()
}
