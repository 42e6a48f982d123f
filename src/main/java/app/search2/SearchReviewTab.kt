package app.search2

import jalvitro.mobile.domain.model.review.Review
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The review tab of the shown search, or null while no search result is shown. */
fun SearchViewModel.findReviewTab(): SearchTab? = currentSearchTab?.review

/** The request the review tab was loaded with (a Review.RQ), as a read-only state. */
val SearchTab.reviewRequest: StateFlow<Any?> get() = MutableStateFlow(requestFilter)

/** Reloads the review tab with [request] (photo-only toggle, sort). */
fun SearchViewModel.updateReviewRequest(request: Review.RQ) = searchReviews(request)

/** Asks the screen to open the bottom sheet of [type] holding [items]. */
fun SearchViewModel.showBottomSheet(type: SearchEventType, items: Any?) = emitAction(type, items)
