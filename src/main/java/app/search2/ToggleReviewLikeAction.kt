/*
 * Posts a like or unlike for a review, then passes the requested state and the server's outcome to
 * the card.
 */
package app.search2

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

suspend fun SearchViewModel.toggleReviewLikeAction(reviewContentCard: ReviewContentCard, like: Boolean) {
  val response = reviewLikeUseCase.postReviewLike(reviewContentCard.reviewContent.id, like)
  // Error bodies are parsed as BaseModel as well; any failure yields null
  val reviewLikeRS: BaseModel? = try {
    if (response.code() == 200) {
      response.body()
    } else {
      response.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
    }
  } catch (e: Exception) {
    null
  }
  // The outcome is null when no success body or readable error body was obtained, so the card
  // receives true, false or null.
  reviewContentCard.updateReviewLike(like, reviewLikeRS?.isSuccess)
}
