/*
 * Sends a like or unlike for one review card and passes the outcome back to the card. A 200 reply
 * uses the body, any other code parses the error JSON into BaseModel, and a read or parse failure
 * gives null, so the card receives isSuccess or null.
 */
package app.mypage

import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

class ReviewLikeUpdateCoroutine(
    private val reviewApi: MyScrapViewModel,
    private val card: ReviewContentCard,
    private val isLiked: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reviewContentId = card.reviewContent.id
        val response = reviewApi.reviewLikeUseCase.updateLike(reviewContentId, isLiked)
        val resultRS = try {
            when (response.code()) {
                200 -> response.body()
                else -> response.errorBody()?.string()
                    ?.let { Gson().fromJson(it, BaseModel::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        card.updateReviewLike(isLiked , (resultRS as BaseModel?)?.isSuccess)
    }
}
