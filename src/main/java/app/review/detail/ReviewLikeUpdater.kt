/*
 * Sends a like or unlike for the card's review and passes the requested state, plus the reply's
 * success flag, to the card.
 */
package app.review.detail

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

class ReviewLikeUpdater(
    private val viewModel: ReviewDetailViewModel,
    private val card: ReviewContentCard,
    private val like: Boolean
) {
    suspend fun run() {
        val response = viewModel.reviewLikeUseCase.updateLike(card.reviewContent.id, like)
        val model = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, BaseModel::class.java)
                }
            }
        } catch (e: Exception) { null }

        // The flag is null when the body is empty or the error body cannot be parsed, so the card
        // must handle an unknown outcome.
        card.updateReviewLike(like, model?.isSuccess)
    }
}
