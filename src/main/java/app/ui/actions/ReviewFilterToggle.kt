/*
 * Handles a tap on the photo filter of a review list. It flips the filter LiveData, copies the new
 * review type into the request kept for that list position, logs an attribution event and reloads
 * that position.
 */
package app.ui.actions

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.review.Review

import kotlin.Unit

class ReviewFilterToggle(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val position = (p1 as Number).toInt()
        val filter = p2 as androidx.lifecycle.MutableLiveData<Review.RQ?>
        // The bound receiver must be a ReviewListViewModel, p1 the list position and p2 the filter
        // holder, or the casts throw.
        val viewModel = this.receiver as ReviewListViewModel
        // Switches between all reviews and photo reviews only.
        if (filter.value?.review == SearchReviewType.ALL) {
            filter.value = filter.value!!.copy(review = SearchReviewType.PHOTO)
        } else {
            filter.value = filter.value!!.copy(review = SearchReviewType.ALL)
        }
        val request = viewModel.reviewRequests.get(position) as Review.RQ
        val review = filter.value?.review
        // The request, the event and the reload are touched only when the toggled filter holds a
        // review type.
        if (review != null) {
            request.review = review
            viewModel.trackEvent(AttributionKeys.REVIEW_PhotoReviewFilterClick)
            viewModel.loadReviews(position, true)
        }
        return Unit
    }
}
