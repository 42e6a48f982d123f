/*
 * Deletes the review behind a card through the review service and turns the reply into a
 * BaseModel, taken from the body on HTTP 200 or parsed from the error body as ResultRS otherwise.
 * A success logs the completion and emits DELETE_COMPLETE on the view model's actions, and a
 * failure shows the server's message as an alert.
 */
package app.review.detail

import app.ui.actions.ReviewAction
import app.ui.actions.ReviewSingleEvent as ReviewDetailEvent
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.ui.component.review.ReviewContentCard

class ReviewDeleter(private val viewModel: ReviewDetailViewModel, private val card: ReviewContentCard) {
    suspend fun run() {
        val response = viewModel.deleteReviewUseCase.repository.reviewService.deleteReview(card.reviewContent.id)
        val model: BaseModel? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, ResultRS::class.java)
                }
            }
        } catch (e: Exception) { null }

        // A null model, from an empty body or a parse error, ends the call without any alert.
        if (model != null) {
            if (model.isSuccess) {
                viewModel.logEvent(AttributionKeys.MY_DeleteMyReviewComplete, null, null, false)
                viewModel.actions.value = ReviewDetailEvent(ReviewAction.DELETE_COMPLETE, 0, true)
                // Clearing the event right away means the event handler, which returns early on
                // null, sees the completion only once.
                viewModel.actions.value = null
            } else {
                viewModel.showAlert(message = model.message)
            }
        }
    }
}
