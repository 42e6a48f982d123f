package app.ui.actions

import app.usecase.SearchReviewsUseCase
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewContent

/**
 * Runs the review search for [rq]: success holds the mapped review contents; a failed call or a
 * response without a body is a failure, so the review tab keeps the items it shows.
 */
suspend fun SearchReviewsUseCase.execute(rq: Review.RQ): Result<List<ReviewContent>> = runCatching {
    val response = searchReviews(rq)
    val body = response.body() ?: error("review search failed: HTTP ${response.code()}")
    DataModelMapper.convert(body.payload)
}

/** Submits review cards built as a nullable list (ReviewViewModel.insertBannerCard); nulls are dropped. */
fun app.list.DiffListManager.submitList(items: List<Any?>, commitCallback: Runnable?) =
    submitList(items.filterNotNull(), commitCallback)
