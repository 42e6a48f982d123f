/*
 * Sends an edited review to the server and reacts to the parsed result. The current write request
 * is copied with the attached image names and trimmed contents, then sent for the review id from
 * the content state. A ResultRS is read from the body or the error body. A failed result shows its
 * message in a one-button dialog, and a successful one logs the modify-complete event and
 * completes the draft with MODIFY_COMPLETE.
 */
package review.write.support

import app.listsheet.writeRequestLiveData
import app.api.ReviewRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.common.ResultRS

class ModifyReviewCoroutine(
    private val viewModel: WriteReviewViewModel,
) {
    suspend fun run() {
        val rq = viewModel.writeRequestLiveData.value ?: return
        val requestWithImages = rq.copy(
            images = viewModel.getAttachedImageNames()
        )
        val content = viewModel.reviewContentState.value
        // With no content state or no required part, -1 is sent as the review id.
        val reviewId = content?.require?.reviewId ?: -1L
        val resolvedResult = (
                viewModel.requestModifyReviewUseCase.repository as ReviewRepository
                ).reviewService.requestModifyReview(
                reviewId,
                requestWithImages.copy(
                    contents = requestWithImages.contents.trim().toString()
                )
            )
        // A non-200 response still carries a ResultRS in its error body
        val resultRS = try {
            if (resolvedResult.code() == 200) resolvedResult.body() else resolvedResult.errorBody()
                ?.let {
                    it.string()?.let { str ->
                        Gson().fromJson<ResultRS>(
                            str,
                            ResultRS::class.java
                        )
                    }
                }
        } catch (e: Exception) {
            // A read or parse exception leaves no result, so no dialog is shown and the draft is
            // not completed.
            null
        }
        val baseModel: BaseModel? = resultRS
        if (baseModel != null) {
            if (baseModel.isFailed) {
                viewModel.showOneButtonDialog(
                    message = baseModel.message
                )
                return
            }
            viewModel.logAttributionEvent(
                AttributionKeys.MY_ModifyMyReviewComplete,
                isOnce = false
            )
            viewModel.requestComplete(ReviewDraftState.MODIFY_COMPLETE, false)
        }
    }
}
