/*
 * Sends a like or unlike for a review card, updates the card with the server's success flag, and
 * then logs a like-click attribution event with the review's common properties.
 */
package app.ui.actions

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

suspend fun requestReviewLike(
    reviewViewModel: ReviewViewModel,
    card: ReviewContentCard,
    isLike: Boolean,
    ) {
    val reviewId = card.reviewContent.id
    val likeResponse = reviewViewModel.reviewLikeUseCase.postReviewLike(reviewId, isLike)
    // A 200 response uses its body. Any other code has its error body parsed as a BaseModel by
    // Gson. Any exception here yields null, so the card receives a null success flag.
    val body = try {
        if (likeResponse.code() == 200) likeResponse.body() else Gson().fromJson(
            likeResponse.errorBody()?.string(),
            BaseModel::class.java
        )
    } catch (e: Exception) {
        null
    }
    card.updateReviewLike(isLike, body?.isSuccess)
    reviewViewModel.logAttributionEvent(
        AttributionKeys.REVIEW_LikeReviewClick,
        commonEventProperty = card.reviewContent.commonReviewProperty,
    )
}
