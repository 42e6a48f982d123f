/*
 * Loads one review's detail, requesting it with the second flag set to the negation of whether
 * this is the user's own review. It then maps the payload to a single card and submits it as the
 * whole list. A non-success code shows an alert. The page visit is logged after the request,
 * whether it succeeded or not.
 */
package app.review.detail

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import core.ViewUtils
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.component.review.ReviewContentCard
import kotlin.coroutines.cancellation.CancellationException

class ReviewDetailLoader(private val viewModel: ReviewDetailViewModel, private val reviewId: Long) {
    suspend fun run() {
        val isMyReview = viewModel.viewType == Constants.ReviewDetailViewType.MY
        val ratingDetail = try {
            val response = viewModel.reviewDetailUseCase.repository.reviewService.reviewDetail(reviewId, !isMyReview)
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, Review.RSDetail::class.java)
                }
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
        ratingDetail?.let { rd ->
            if (rd.getCode() == "SUCCESS") {
                // The mapped model is copied so it carries the view model's current view type, not
                // whatever the mapper set.
                DataModelMapper.convert(rd.getPayload(), isMyReview)
                    .copy(detailViewType = viewModel.viewType)
                    .let { rr ->
                        listOf(rr)
                    }.let { rl ->
                        val loginRequiredState = viewModel.createLoginRequiredState()
                        // A new view pool is made on every load and passed as the cards' shared
                        // pool.
                        val recycledViewPool = RecyclerView.RecycledViewPool()
                        // A missing point model gives an empty treatment string, not null.
                        val likePointTreatment = viewModel.pointHolder.pointModel?.treatmentReviewLikePoint ?: ""
                        val cards = ReviewContentCard.createReviewCards(
                            0L,
                            rl = rl,
                            loginRequiredState = loginRequiredState,
                            sharedPool = recycledViewPool,
                            likePointTreatment = likePointTreatment,
                            isRoundImageView = ViewUtils.isRoundImageView(viewModel.appContext),
                            isCollapseContent = true,
                            viewModel = viewModel
                        )
                        // The submitted list always holds exactly one card, replacing whatever was
                        // shown.
                        viewModel.reviewContentList.submit(cards, null)
                    }
            } else {
                // A null server message falls back to the common error string.
                viewModel.showAlert(message = rd.getMessage() ?: viewModel.resourceManager.getString(R.string.common_normal_error_message))
            }
        }

        viewModel.logEvent(AttributionKeys.REVIEW_ReviewPageVisit)
    }
}
