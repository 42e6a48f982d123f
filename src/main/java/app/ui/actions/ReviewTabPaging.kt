package app.ui.actions

import app.usecase.SearchReviewsUseCase
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.PayloadReviewMap
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewContent

/**
 * A tab's first-page review search with the whole payload (its reviews and its pageable); a failed
 * call or a response without a body is a failure, so the tab keeps what it shows.
 */
suspend fun SearchReviewsUseCase.searchPage(rq: Review.RQ): Result<PayloadReviewMap> = runCatching {
    val response = searchReviews(rq)
    checkNotNull(response.body()) { "review search failed: HTTP ${response.code()}" }.payload
}

/**
 * Keeps tab [tabIndex]'s first page as the tab's paging state, as ReviewPageLoadContinuation does
 * (the pageable whose next cursor the load-more, ActionDispatcher kind 8, asks for; the query;
 * the reviews), and returns the page's reviews.
 */
fun ReviewViewModel.keepFirstPage(tabIndex: Int, payload: PayloadReviewMap): List<ReviewContent> {
    val reviews = DataModelMapper.convert(payload)
    cellStates[tabIndex] = ReviewListTab(payload.pageable, reviewRequests[tabIndex], reviews)
    return reviews
}
